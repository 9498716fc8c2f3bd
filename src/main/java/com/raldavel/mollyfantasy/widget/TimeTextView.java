package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Counts down, once a second, to a start time given in server seconds, as
 * "距开始 1天02:03:04"; at the start time it shows "已开始" and stops.
 */
public class TimeTextView extends AppCompatTextView implements Runnable {
    private long remainingSeconds;
    private boolean run;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both times in seconds; the server's clock is the reference, not the phone's.
     */
    public void setTimes(long serverTime, long startTime) {
        // Both times come from the server, so the phone's own clock never enters. A start 90061 s
        // after server time shows 1天01:01:01.
        remainingSeconds = startTime - serverTime;
        showRemaining();
    }

    public boolean isRun() {
        return run;
    }

    /**
     * Starts the countdown, or moves it on one second while it runs.
     */
    @Override
    public void run() {
        // Removes a pending tick first, so calling run() again never leaves two ticks per second.
        removeCallbacks(this);
        if (remainingSeconds <= 0) {
            run = false;
            showRemaining();
            return;
        }
        // The first call only shows the full remaining time; each later call, posted a second
        // apart, counts one down.
        if (run) {
            remainingSeconds--;
        }
        run = true;
        showRemaining();
        postDelayed(this, 1000);
    }

    private void showRemaining() {
        if (remainingSeconds <= 0) {
            setText("已开始");
            return;
        }
        long days = remainingSeconds / 86400;
        long hours = remainingSeconds % 86400 / 3600;
        long minutes = remainingSeconds % 3600 / 60;
        long seconds = remainingSeconds % 60;
        if (days > 0) {
            setText(String.format("距开始 %d天%02d:%02d:%02d", days, hours, minutes, seconds));
        } else {
            setText(String.format("距开始 %02d:%02d:%02d", hours, minutes, seconds));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves its window; isRun() then reads false.
        removeCallbacks(this);
        run = false;
        super.onDetachedFromWindow();
    }
}
