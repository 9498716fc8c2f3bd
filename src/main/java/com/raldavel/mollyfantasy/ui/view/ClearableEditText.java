/*
 * Adds a clear button to an edit text by swapping the right compound drawable between the button
 * and nothing as focus and text change. An ACTION_UP touch that falls inside the button's
 * horizontal span empties the field. clearDrawable keeps the button even while it is hidden, so
 * the touch test and the visibility changes both use the same drawable.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Text field with a clear button at its right end, shown while the field has focus and text; a tap
 * on it empties the field. The button is the layout's drawableRight, or a system "clear" icon.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is any
        // drawableRight set in the layout.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables draws a drawable at its own bounds, so the fallback icon needs
            // them set by hand: 20dp, for example 60 px at density 3.
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // The button starts hidden, and focus and text changes show it later.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The test reads the current right drawable, so while the button is hidden a tap in its
        // area falls through to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: width 400, right padding 10 and an icon 60 wide give taps from x 330 to 390
            // that clear the field, at any height.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // Returning true consumes the up event, so the base handler never sees it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the button; gaining focus shows it only if there is text.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called while the view is being built, before the button exists.
        if (clearDrawable != null && isFocused()) {
            setClearIconVisible(text.length() > 0);
        }
    }
}
