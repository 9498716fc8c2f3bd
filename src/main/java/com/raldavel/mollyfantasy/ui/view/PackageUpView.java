/*
 * Draws a dashed line along the bottom edge of this layout, with a circle of radius 8dp centred on
 * each bottom corner. onSizeChanged derives how many dashes fit the width, and onDraw paints them
 * using one shared Paint.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.raldavel.mollyfantasy.R;

public class PackageUpView extends LinearLayout {
    private int lengthNum;   //循环次数
    private float gap = SizeUtils.dp2px(3);       //线条之间的距离
    private float length = SizeUtils.dp2px(5);     //线条长度
    private Paint mPaint;
    private float radius = SizeUtils.dp2px(8);  //圆圈的半径

    public PackageUpView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Every constructor creates mPaint.
     */
    public PackageUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PackageUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(getResources().getColor(R.color.border));
        mPaint.setStrokeWidth(3);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // gap is overwritten with length, so each dash and each space are 5dp. For example, if 5dp
        // is 10px and w is 1000, lengthNum is 100.
        gap = length;
        lengthNum = (int) (w / (gap));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < lengthNum; i++) {
            // Dash i spans from gap + (length + gap) * i for one length; with 10px values, dash 0
            // covers 10 to 20 and dash 1 covers 30 to 40. The corner circles are drawn inside the
            // loop, so a lengthNum of 0 draws neither dashes nor circles.
            float start = gap + (length + gap) * i;
            float stop = start + length;
            canvas.drawCircle(0, getHeight(), radius, mPaint);
            canvas.drawCircle(getWidth(), getHeight(), radius, mPaint);
            canvas.drawLine(start, getHeight() - 3f, stop, getHeight() - 3f, mPaint);
        }
    }

}
