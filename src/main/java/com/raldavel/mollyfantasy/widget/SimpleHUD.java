/*
 * Keeps at most one HUD dialog in the static field dialog and builds its content in code. Every
 * show first calls dismiss, which cancels any pending auto-close and closes the current dialog, so
 * an old timer can never close a newer message. The success, error and info entry points then post
 * autoDismiss on the main-thread handler after AUTO_DISMISS_MS. The loading one posts nothing, so
 * only an explicit dismiss, or the back key when cancelable, ends it.
 */
package com.raldavel.mollyfantasy.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;

/**
 * A small dark box in the middle of the screen with a spinner or an icon above a message. Only
 * one shows at a time: a new message replaces the old. Loading stays until dismiss(); success,
 * error and info messages go away by themselves after a second.
 */
public class SimpleHUD {
    private static final long AUTO_DISMISS_MS = 1000;

    private static Dialog dialog;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so that removeCallbacks in dismiss can find the posted one and
     * drop it.
     */
    private static final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public static void showLoadingMessage(Context context, String message, boolean cancelable) {
        show(context, message, 0, cancelable);
    }

    public static void showSuccessMessage(Context context, String message) {
        show(context, message, R.drawable.check, true);
        // Posted after show has already removed any earlier post, so only one timer is pending for
        // the message on screen.
        handler.postDelayed(autoDismiss, AUTO_DISMISS_MS);
    }

    public static void showErrorMessage(Context context, String message) {
        show(context, message, android.R.drawable.ic_dialog_alert, true);
        handler.postDelayed(autoDismiss, AUTO_DISMISS_MS);
    }

    public static void showInfoMessage(Context context, String message) {
        show(context, message, android.R.drawable.ic_dialog_info, true);
        handler.postDelayed(autoDismiss, AUTO_DISMISS_MS);
    }

    public static void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The window was already gone with its activity.
            }
            // Cleared even when the dismiss threw, so the next show never touches the old window.
            dialog = null;
        }
    }

    /**
     * iconResId 0 shows the spinner instead of an icon.
     */
    private static void show(Context context, String message, int iconResId, boolean cancelable) {
        dismiss();
        // A finishing activity can no longer show a window, so nothing is shown. A timer the
        // caller posts afterwards then finds dialog null and does nothing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth((int) (110 * density));
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        box.setBackgroundDrawable(background);

        View top;
        if (iconResId == 0) {
            top = new ProgressBar(context);
        } else {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconResId);
            top = icon;
        }
        // The spinner and the icon get the same 36dp square, so a result message that replaces a
        // loading one keeps its top part the same size.
        int iconSize = (int) (36 * density);
        box.addView(top, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        // A null or empty message hides the text, so the box holds only the spinner or icon.
        // Because the text is GONE, the 8dp gap above it disappears as well.
        text.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = padding / 2;
        box.addView(text, textParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window's own background is cleared and its dim set to zero, so only the rounded
            // box shows and the screen behind stays undimmed.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        dialog.setCancelable(cancelable);
        // Touches outside never close it; cancelable only decides whether the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
