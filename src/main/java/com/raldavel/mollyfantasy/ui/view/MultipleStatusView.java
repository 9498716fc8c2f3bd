/*
 * Switches one container between content, loading, empty, error and no-network states, keeping
 * only the current state's view visible. Each view except content is inflated lazily on first
 * request, inserted at child index 0 with match-parent size, and reused after that. By default,
 * content is the existing child with id content_view. Every state method records viewStatus and
 * then calls showViewByStatus. The inflater is created in onFinishInflate, so no state method may
 * run before inflation finishes.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;

public class MultipleStatusView extends RelativeLayout {

    /**
     * These codes are the only values the ViewStatus annotation allows; showViewByStatus matches
     * each against one view, so any other value would hide them all.
     */
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    @IntDef({STATUS_CONTENT, STATUS_LOADING, STATUS_EMPTY, STATUS_ERROR, STATUS_NO_NETWORK})
    public @interface ViewStatus {
    }

    /**
     * Sentinel meaning no content layout id was given, which makes content() look up the
     * content_view child instead of inflating a layout.
     */
    private static final int NULL_RESOURCE_ID = -1;



    private View emptyRetryView;
    private View errorRetryView;
    private View noNetworkRetryView;
    private LayoutInflater inflater;
    private OnClickListener onRetryClickListener;
    private View emptyView;
    private View errorView;
    private View noNetworkView;

    private View loadingView;
    private View contentView;
    private int emptyViewResId;
    private int errorViewResId;

    private int loadingViewResId;
    private int contentViewResId;
    private int noNetworkViewResId;
    @ViewStatus
    private int viewStatus;
    /**
     * One shared params object, match-parent in both directions, is used for every state view this
     * class adds.
     */
    private final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        // These defaults can be replaced by the setters below, but only before the matching state
        // is first shown, since later calls reuse the already inflated view.
        emptyViewResId = R.layout.rapid_layout_empty;
        errorViewResId = R.layout.rapid_layout_error;
        loadingViewResId = R.layout.rapid_layout_loading;
        noNetworkViewResId = R.layout.rapid_layout_no_network;
        contentViewResId = NULL_RESOURCE_ID;
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflater = LayoutInflater.from(getContext());
        // Runs once inflation ends, so the view starts in STATUS_CONTENT with the XML content_view
        // child cached and visible.
        content();
    }

    public @ViewStatus
    int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /**
     * The retry listener is attached only when this view is first inflated.
     * setOnRetryClickListener must therefore be called before the first empty() for its retry view
     * to respond. The empty layout's retry view uses the error_retry_view id.
     */
    public final void empty() {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) {
            emptyView = inflater.inflate(emptyViewResId, null);
            emptyRetryView = emptyView.findViewById(R.id.error_retry_view);
            if (onRetryClickListener != null && emptyRetryView != null) {
                emptyRetryView.setOnClickListener(onRetryClickListener);
            }
            // Index 0 places the state view beneath the existing children in drawing order;
            // visibility, not stacking, decides what is seen.
            addView(emptyView, 0, layoutParams);
        }
        showViewByStatus(viewStatus);
    }

    public final void error() {
        // Uses the default error text when no message is given.
        error("加载错误");
    }

    /**
     * The message is written only when the error view is first inflated. A later call with another
     * message re-shows the existing view with the first text.
     */
    public final void error(String message) {
        viewStatus = STATUS_ERROR;
        if (errorView == null) {
            errorView = inflater.inflate(errorViewResId, null);
            errorRetryView = errorView.findViewById(R.id.error_retry_view);
            TextView errorMessageView = (TextView) errorView.findViewById(R.id.error_view_text);
            if (errorMessageView != null) {
                errorMessageView.setText(message);
            }
            if (onRetryClickListener != null && errorRetryView != null) {
                errorRetryView.setOnClickListener(onRetryClickListener);
            }
            addView(errorView, 0, layoutParams);
        }
        showViewByStatus(viewStatus);
    }

    public final void loading() {
        viewStatus = STATUS_LOADING;
        if (loadingView == null) {
            loadingView = inflater.inflate(loadingViewResId, null);
            addView(loadingView, 0, layoutParams);
        }
        showViewByStatus(viewStatus);
    }

    public final void noNetwork() {
        noNetwork("网络不可用");
    }

    /**
     * The no-network layout must contain no_network_message, since its text view is used without a
     * null check. As with error, the text is set only on first inflation.
     */
    public final void noNetwork(String errmsg) {
        viewStatus = STATUS_NO_NETWORK;
        if (noNetworkView == null) {
            noNetworkView = inflater.inflate(noNetworkViewResId, null);
            noNetworkRetryView = noNetworkView.findViewById(R.id.no_network_retry_view);
            TextView tvMesage = (TextView) noNetworkView.findViewById(R.id.no_network_message);
            tvMesage.setText(errmsg);
            if (onRetryClickListener != null && noNetworkRetryView != null) {
                noNetworkRetryView.setOnClickListener(onRetryClickListener);
            }
            addView(noNetworkView, 0, layoutParams);
        }
        showViewByStatus(viewStatus);
    }

    /**
     * With a content layout id set, the content is inflated and added like the other states.
     * Otherwise the content_view child is cached; if that child is absent, contentView stays null
     * and the lookup repeats on the next call.
     */
    public final void content() {
        viewStatus = STATUS_CONTENT;
        if (contentView == null) {
            if (contentViewResId == NULL_RESOURCE_ID) {
                contentView = findViewById(R.id.content_view);
            } else {
                contentView = inflater.inflate(contentViewResId, null);
                addView(contentView, 0, layoutParams);
            }
        }
        showViewByStatus(viewStatus);
    }

    /**
     * Each view is checked on its own, so views never created are skipped. For example, after
     * loading() and then content(), loadingView becomes GONE and contentView VISIBLE.
     */
    private void showViewByStatus(@ViewStatus int viewStatus) {
        if (loadingView != null) {
            loadingView.setVisibility(viewStatus == STATUS_LOADING ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(viewStatus == STATUS_EMPTY ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(viewStatus == STATUS_ERROR ? View.VISIBLE : View.GONE);
        }
        if (noNetworkView != null) {
            noNetworkView.setVisibility(viewStatus == STATUS_NO_NETWORK ? View.VISIBLE : View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(viewStatus == STATUS_CONTENT ? View.VISIBLE : View.GONE);
        }
    }

    public void setEmptyViewResId(int emptyLayoutResId) {
        this.emptyViewResId = emptyLayoutResId;
    }

    /**
     * Takes effect only if set before the first content() call, and onFinishInflate already makes
     * that call for instances inflated from XML.
     */
    public void setContentViewResId(int contentLayoutResId) {
        this.contentViewResId = contentLayoutResId;
    }

    public void setLoadingViewResId(int loadingLayoutResId) {
        this.loadingViewResId = loadingLayoutResId;
    }

    public void setErrorViewResId(int errorLayoutResId) {
        this.errorViewResId = errorLayoutResId;
    }

    public View getEmptyView() {
        return emptyView;
    }

}
