/*
 * Builds its content in code: a vertical, centred layout with 30dp padding that holds a hidden
 * image view above a grey 14sp message. Both constructors call init, so the child views exist
 * before setImageResource or setMessage can use them.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Placeholder for an empty list: an optional picture above a grey message, centred.
 */
public class ListEmptyView extends LinearLayout {
    private ImageView ivImage;
    private TextView tvMessage;

    public ListEmptyView(Context context) {
        super(context);
        init(context);
    }

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 30dp to pixels, for example 90 px at density 3, and uses it on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        ivImage = new ImageView(context);
        // The image takes no room until setImageResource is called, and nothing in this class
        // hides it again.
        ivImage.setVisibility(View.GONE);
        addView(ivImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.parseColor("#999999"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The message sits a third of the padding below the image, for example 30 px when the
        // padding is 90.
        lp.topMargin = padding / 3;
        addView(tvMessage, lp);
    }

    public void setImageResource(int resId) {
        ivImage.setImageResource(resId);
        // Any resource makes the image visible, because no value is checked.
        ivImage.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }
}
