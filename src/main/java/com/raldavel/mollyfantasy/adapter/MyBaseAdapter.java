/*
 * Base for list adapters that need a layout inflater, an image fetcher and the context. The
 * constructor injects the inflater and fetcher from the context, so subclasses can use both as
 * soon as super returns.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import org.droidparts.Injector;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectSystemService;
import org.droidparts.net.image.ImageFetcher;

abstract class MyBaseAdapter extends BaseAdapter {
    @InjectSystemService
    private LayoutInflater layoutInflater;

    @InjectDependency
    protected ImageFetcher imageFetcher;
    protected Context ctx;

    public MyBaseAdapter(Context ctx) {
        // Injection runs before ctx is stored; it fills the annotated inflater and fetcher fields.
        Injector.inject(ctx, this);
        this.ctx = ctx;
    }

    /**
     * The inflater field is private, so subclasses reach it only through this getter.
     */
    protected LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }
}
