package com.raldavel.mollyfantasy.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a grid placed inside a scroll view: every row is measured, so a
 * wrap_content RecyclerView shows all rows and the outer view does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Vertical scrolling is off, so touch scrolling goes to the enclosing scroll view and this
     * grid never scrolls itself.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
