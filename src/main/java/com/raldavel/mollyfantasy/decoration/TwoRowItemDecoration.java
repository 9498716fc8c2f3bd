/*
 * Gives items in a two-column grid mirrored horizontal insets, plus optional top and bottom insets
 * of space2.
 */
package com.raldavel.mollyfantasy.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TwoRowItemDecoration extends RecyclerView.ItemDecoration {
    private int space1;
    private int space2;
    private boolean top;

    private boolean bottom;

    public TwoRowItemDecoration(int space1, int space2, boolean top, boolean bottom) {
        this.space1 = space1;
        this.space2 = space2;

        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view, RecyclerView parent, RecyclerView.State state) {


        // With space1 4 and space2 16, position 0 gets left 16 and right 4, and position 1 gets
        // left 4 and right 16. The inner gap is then 8 and both outer edges 16.
        if (parent.getChildPosition(view) % 2 == 0) {
            outRect.right = space1;
            outRect.left = space2;
        } else {
            outRect.right = space2;
            outRect.left = space1;
        }

        if (top) {
            outRect.top = space2;
        }
        if (bottom) {
            outRect.bottom = space2;
        }
    }

}
