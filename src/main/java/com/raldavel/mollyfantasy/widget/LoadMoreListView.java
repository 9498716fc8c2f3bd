/*
 * The footer, made in code once per list, holds a small spinner and a grey label inside a wrapper
 * that stays attached. isLoading is the only guard. onScrollStateChanged sets it and shows the
 * spinner before calling onLoad, and only onLoadComplete clears it. The owner must therefore call
 * onLoadComplete after every load, whether it succeeds or fails, or no further page is ever
 * requested.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.droidparts.util.ResourceUtils;

/**
 * List that asks its listener for the next page when scrolling stops at the last row, showing a
 * "loading" footer until onLoadComplete().
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private View footerContent;
    /**
     * True from the onLoad call until onLoadComplete; while it is true, further stops at the
     * bottom are ignored.
     */
    private boolean isLoading;
    private OnLoadListener onLoadListener;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        int padding = ResourceUtils.dpToPx(context, 10);
        content.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        content.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setPadding(padding, 0, 0, 0);
        content.addView(textView);
        content.setVisibility(View.GONE);
        footerContent = content;
        // A list footer cannot be hidden itself, so the wrapper stays and its content comes and goes.
        FrameLayout footer = new FrameLayout(context);
        footer.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Added as not selectable and with no data, so taps on the spinner row do nothing.
        addFooterView(footer, null, false);
        // A ListView keeps one scroll listener. If the owner later calls setOnScrollListener, it
        // replaces this one and loading stops.
        setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Ends the current load: hides the footer, and the next stop at the bottom loads again.
     */
    public void onLoadComplete() {
        isLoading = false;
        footerContent.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked only when scrolling comes to rest, not on each scroll frame. The count test
        // needs at least one real row besides headers and the footer, so an empty list never
        // loads. With 20 rows, no header and the footer, getCount() is 21, and position 20 (the
        // footer) must be visible.
        if (scrollState == SCROLL_STATE_IDLE && !isLoading && onLoadListener != null
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() >= getCount() - 1) {
            isLoading = true;
            // Shown before onLoad, so a listener that calls onLoadComplete from inside onLoad
            // leaves the footer hidden again.
            footerContent.setVisibility(View.VISIBLE);
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
