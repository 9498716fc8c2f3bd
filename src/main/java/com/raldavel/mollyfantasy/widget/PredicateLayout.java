/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule: one to size the
 * layout, the other to place each child. Any change to the rule must be made in both. Gone
 * children take no space, and the 8 dp spacing goes between children on a line and between lines,
 * never at the edges.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import org.droidparts.util.ResourceUtils;

/**
 * Lays its children out left to right, starting a new line when the next child no longer fits,
 * with a small gap between children and between lines.
 */
public class PredicateLayout extends ViewGroup {
    private int spacing;

    public PredicateLayout(Context context) {
        super(context);
        spacing = ResourceUtils.dpToPx(context, 8);
    }

    public PredicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = ResourceUtils.dpToPx(context, 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width a line may use inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every child goes on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 puts a child wider than the line on a line of its own, with no empty line
            // before it. With maxWidth 100 and spacing 8, a child of 50 brings x to 58. Then 58 +
            // 40 = 98 fits, and x becomes 106. A third child of 10 gives 116, which is over 100,
            // so it wraps.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing gap after each child, so that gap is taken off to get the
            // line's real width.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line's height is added here, because the loop only adds a line's height when it
        // moves to the next one.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same test as in onMeasure, with x counted from the left padding and maxRight as
            // the edge.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
