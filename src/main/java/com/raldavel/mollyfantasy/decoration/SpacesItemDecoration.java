/*
 * Adds the same pixel gap to each chosen side of every RecyclerView item. The four flags pick the
 * sides and apply to all positions alike, so neighbouring items get a double gap when both facing
 * sides are on.
 */
package com.raldavel.mollyfantasy.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 *  使用场景：给RecyclerView设置分割线
 *
 */

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean left;

    private boolean right;

    private boolean top;

    private boolean bottom;

    public SpacesItemDecoration(int space, boolean left, boolean right, boolean top, boolean bottom) {

        this.space = space;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view, RecyclerView parent, RecyclerView.State state) {

        // Sides whose flag is false stay at zero, because RecyclerView passes in a cleared rect.
        if (left) {
            outRect.left = space;
        }
        if (right) {
            outRect.right = space;
        }
        if (top) {

            outRect.top = space;
        }
        if (bottom) {
            outRect.bottom = space;
        }
    }


}
