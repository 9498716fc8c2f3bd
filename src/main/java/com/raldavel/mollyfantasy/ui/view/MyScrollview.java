/*
 * Turns touch events and scroll position into a scroll state for an OnScrollListener. A finger
 * move sets touch-scroll. Lifting or cancelling after a drag sets fling and starts polling the
 * position every IDLE_CHECK_MS, and the state becomes idle once the position stops changing.
 * Separately, every position change is forwarded, with a bottom-arrived call when scrolling down
 * reaches the end of the child. setScrollState notifies only on a real change, so a drag with many
 * moves gives one callback.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.raldavel.mollyfantasy.myinterface.OnScrollListener;

/**
 * Scroll view that reports its scrolling: every position change, the state (dragged by the finger,
 * flinging after release, idle once the position has held still for IDLE_CHECK_MS), and arrival
 * at the bottom.
 */
public class MyScrollview extends ScrollView {
    private static final long IDLE_CHECK_MS = 50;

    private OnScrollListener onScrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private int lastCheckedY;
    /**
     * Compares the position with the one seen one interval earlier; if it moved, the poll stores
     * the new position and runs again. Idle is therefore reported at least IDLE_CHECK_MS after
     * motion stops.
     */
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == lastCheckedY) {
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, IDLE_CHECK_MS);
            }
        }
    };

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A new drag cancels any pending idle check, so a fling caught by the finger does
                // not report idle in the middle of the drag.
                removeCallbacks(idleCheck);
                setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap with no movement leaves the state idle, so no fling is reported and no
                // polling starts.
                if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                    lastCheckedY = getScrollY();
                    postDelayed(idleCheck, IDLE_CHECK_MS);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
            // Example: with a child 2000 tall and a view 800 tall, each downward change that
            // leaves t at 1200 or more calls onBottomArrived. Nothing is reported unless a
            // listener is set, and nothing is reported while moving up.
            if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight() && t > oldt) {
                onScrollListener.onBottomArrived();
            }
        }
    }
}
