/*
 * Draws a column of 27 index labels, A to Z then '#', each in an equal band, and turns touches
 * into label picks. onTouchEvent maps the finger's y to a band, stores it in touchedIndex, tells
 * the listener once per change and redraws. onDraw then paints the band at touchedIndex in the
 * highlight colour. Lifting or cancelling the touch resets touchedIndex to -1, so no label stays
 * marked.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index beside a sorted list: A to Z and '#' from top to bottom. Touching or sliding over
 * it reports each newly touched letter to the listener, which jumps the list there.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * -1 means no label is touched; any other value is an index into LETTERS.
     */
    private int touchedIndex = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24dp by 27 × 16dp = 432dp, and resolveSize keeps that only where the parent's
        // spec allows it. onDraw divides whatever height results into the bands.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (LETTERS.length * 16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#FF9700") : Color.parseColor("#666666"));
            // ascent is negative and descent positive, so subtracting their mean moves the
            // baseline until the glyphs sit centred in band i. With a height of 432px each band is
            // 16px, and A centres at y 8.
            float y = itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with a height of 432px, y 100 gives 100/432*27 = 6.25, which truncates to 6,
        // the 'G' band. A y just above the top truncates toward zero to 0. A y at or past the
        // bottom gives 27 or more and is rejected below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touchedIndex && index >= 0 && index < LETTERS.length) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for the down event is what keeps the move events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
