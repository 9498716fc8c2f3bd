/*
 * Draws a translucent black disc and a white arc that starts at the top and runs clockwise, with a
 * sweep of 360 times remaining. A ValueAnimator takes remaining from 1 to 0 and redraws each
 * frame. onAnimationEnd also runs after cancel(), so the stopped flag tells it whether the end was
 * natural. setAnimation, stop and detaching from the window all set that flag before cancelling.
 */
package com.raldavel.mollyfantasy.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Round "skip" button whose ring runs down over DURATION ms once started; when the ring is empty
 * the finish action runs, unless stop() came first.
 */
public class CountdownView extends AppCompatTextView {
    private static final long DURATION = 3000;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    /**
     * Stroke width of 2 dp in pixels. It is also used to inset the ring so the stroke stays inside
     * the disc.
     */
    private float ringWidth;
    /** Share of the ring still shown, from 1 down to 0. */
    private float remaining = 1f;
    private ValueAnimator animator;
    private boolean stopped;
    private OnFinishAction onFinishAction;

    public CountdownView(Context context) {
        super(context);
        init();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ringWidth = 2 * getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.parseColor("#66000000"));
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setOnFinishAction(OnFinishAction onFinishAction) {
        this.onFinishAction = onFinishAction;
    }

    /**
     * Starts the countdown from a full ring.
     */
    public void setAnimation() {
        // Cancelling fires onAnimationEnd of the old animator. Setting stopped first keeps a
        // restart from running the finish action.
        if (animator != null) {
            stopped = true;
            animator.cancel();
        }
        // Cleared only after the old animator is cancelled, because that animator's end callback
        // reads the same flag.
        stopped = false;
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            // Values fall from 1 at the start to 0 at 3000 ms. At 1500 ms, remaining is 0.5 and
            // the arc spans 180 degrees.
            remaining = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!stopped && onFinishAction != null) {
                    onFinishAction.onFinish();
                }
            }
        });
        animator.start();
    }

    /**
     * Stops the countdown; the finish action will not run.
     */
    public void stop() {
        stopped = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is made square on its larger side, so text measured at 40 by 30 gives 40 by 40.
        int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, backgroundPaint);
        // The stroke is centred on the arc path, so the bounds are inset by half of it. With a 6
        // px stroke, the ring's outer edge then meets the disc's edge at radius.
        float inset = ringWidth / 2;
        ringBounds.set(getWidth() / 2f - radius + inset, getHeight() / 2f - radius + inset,
                getWidth() / 2f + radius - inset, getHeight() / 2f + radius - inset);
        // -90 puts the start at 12 o'clock. Drawing the ring before super.onDraw keeps the text on
        // top of it.
        canvas.drawArc(ringBounds, -90, 360 * remaining, false, ringPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the countdown when the view leaves the window, so no finish action runs for a
        // detached view.
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnFinishAction {
        void onFinish();
    }
}
