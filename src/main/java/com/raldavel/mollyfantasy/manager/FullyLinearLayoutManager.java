package com.raldavel.mollyfantasy.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for a list placed inside a scroll view: it lays out every item, so a
 * wrap_content RecyclerView takes the full height of its content and leaves the scrolling to the
 * outer view.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returning false keeps this list from scrolling vertically, so the enclosing scroll view
     * receives the gesture and moves the whole list.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
