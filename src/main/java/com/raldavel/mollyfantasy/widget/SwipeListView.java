/*
 * Splits each gesture between row swiping and normal list handling. A down event records the start
 * point, the row under it and that row's current scroll, and closes any other open row. The first
 * move that goes past touchSlop sideways, and further sideways than vertically, turns swiping on.
 * That happens in onInterceptTouchEvent when a child holds the touch, or in onTouchEvent when the
 * list does. While swiping, each move scrolls the row's content, and up or cancel snaps the row
 * open or shut and records openRow.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.droidparts.util.ResourceUtils;

/**
 * Paging list whose rows slide left to uncover a button area of getRightViewWidth() pixels at
 * their right end (the adapter lays each row out that much wider than the list). A row let go past
 * half of that width stays open, otherwise it slides back; opening or tapping another row closes
 * the open one.
 */
public class SwipeListView extends LoadMoreListView {
    private int rightViewWidth;
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private View touchedRow;
    /**
     * The row's scrollX at the down event: 0 for a closed row, rightViewWidth for an open one.
     * This lets a drag on an open row start from the open position.
     */
    private int rowStartScroll;
    private View openRow;

    public SwipeListView(Context context) {
        super(context);
        init(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        rightViewWidth = ResourceUtils.dpToPx(context, 80);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                int position = pointToPosition((int) downX, (int) downY);
                // pointToPosition gives an adapter position, while getChildAt counts only visible
                // children, hence the subtraction.
                touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                rowStartScroll = touchedRow == null ? 0 : touchedRow.getScrollX();
                if (openRow != null && openRow != touchedRow) {
                    openRow.scrollTo(0, 0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (touchedRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // Taking the gesture here makes the framework send the row's children a cancel
                    // and routes the rest of the gesture to onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping && touchedRow != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                swiping = true;
                // The list itself was already handling this gesture, so a copy of the event marked
                // as cancel makes it drop its press and scrolling. The copy is recycled because it
                // came from obtain.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (!swiping || touchedRow == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example with rightViewWidth 160px: a closed row dragged 100px left gives 0 -
                // (-100) = 100, which the clamp keeps within 0..160. Dragging right gives a
                // negative value, which stays at 0.
                int scroll = (int) (rowStartScroll - (ev.getX() - downX));
                touchedRow.scrollTo(Math.max(0, Math.min(rightViewWidth, scroll)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half the width is the cut-off. With 160px, a release at 100 opens the row to
                // 160, while a release at 60 closes it.
                if (touchedRow.getScrollX() > rightViewWidth / 2) {
                    touchedRow.scrollTo(rightViewWidth, 0);
                    openRow = touchedRow;
                } else {
                    touchedRow.scrollTo(0, 0);
                    openRow = null;
                }
                swiping = false;
                return true;
        }
        // Any other action, such as an extra pointer, is swallowed while a swipe is under way.
        return true;
    }
}
