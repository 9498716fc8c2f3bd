package com.raldavel.mollyfantasy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.ui.view.ListEmptyView;

import java.util.List;

/**
 * Quick adapter that shows an "empty" message while its list has no items, unless built with
 * isEmpty false (the home page sections hide themselves instead).
 */
public abstract class BaseEmptyViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private ListEmptyView emptyView;

    public BaseEmptyViewAdapter(Context ctx, int layoutResId, List<T> data) {
        this(ctx, true, layoutResId, data);
    }

    public BaseEmptyViewAdapter(Context ctx, boolean isEmpty, int layoutResId, List<T> data) {
        super(layoutResId, data);
        // Subclasses read mContext in convert(), so it is set here from the start.
        mContext = ctx;
        if (isEmpty) {
            setEmptyMessage(ctx, "暂无数据");
        }
    }

    /**
     * The text shown while the list is empty, e.g. why loading failed.
     */
    public void setEmptyMessage(Context ctx, String message) {
        // The empty view is made once; later calls change only its text.
        if (emptyView == null) {
            emptyView = new ListEmptyView(ctx);
            setEmptyView(emptyView);
        }
        emptyView.setMessage(message);
        // Refreshes the list so the new text shows even while it is still empty.
        notifyDataSetChanged();
    }
}
