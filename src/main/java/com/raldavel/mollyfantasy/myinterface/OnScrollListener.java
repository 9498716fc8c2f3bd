/*
 * Callbacks for MyScrollview: state changes using the constants idle 0, touch-scroll 1 and fling
 * 2, plus offset changes and reaching the bottom.
 */
package com.raldavel.mollyfantasy.myinterface;

import com.raldavel.mollyfantasy.ui.view.MyScrollview;

public interface OnScrollListener {

    int SCROLL_STATE_IDLE = 0;

    int SCROLL_STATE_TOUCH_SCROLL = 1;

    int SCROLL_STATE_FLING = 2;

    void onScrollStateChanged(MyScrollview view, int scrollState);

    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onBottomArrived();
}
