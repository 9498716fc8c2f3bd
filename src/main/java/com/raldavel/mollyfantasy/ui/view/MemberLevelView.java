/*
 * Displays a five-step member level track made of five icons, five labels and six line segments,
 * inflated from member_level_view and bound by ButterKnife. Construction fills parallel arrays, so
 * index i ties together the i-th icon view, its normal and arrival drawables, its label and a line
 * segment. setLevel walks these arrays. It paints reached steps with arrival icons and highlight
 * colours, and the remaining steps with normal icons and muted colours.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavel.mollyfantasy.R;

public class MemberLevelView extends RelativeLayout{
    @BindView(R.id.iv_expend_one)
    ImageView ivExpendOne;
    @BindView(R.id.iv_expend_tow)
    ImageView ivExpendTow;
    @BindView(R.id.iv_expend_three)
    ImageView ivExpendThree;
    @BindView(R.id.iv_expend_four)
    ImageView ivExpendFour;
    @BindView(R.id.iv_expend_five)
    ImageView ivExpendFive;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    /**
     * Both drawable arrays follow the same order as iconViews, so entry i of each belongs to step
     * i+1.
     */
    private int[] iconNormalResources;
    private int[] iconCheckedResources;
    private ImageView[] iconViews;
    private TextView[] textViews;
    /**
     * Holds six segments, one more than the steps; the loop in setLevel colours entries 0 to 4,
     * and only the top level touches entry 5.
     */
    private ImageView[] linesViews;

    public MemberLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    public MemberLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public MemberLevelView(Context context) {
        super(context);
        initWithContext(context);
    }

    private void initWithContext(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.member_level_view,this,true);
        // The layout is inflated with attachToRoot true first, so the bound ids are already
        // children of this view when bind looks them up.
        ButterKnife.bind(this);
        iconNormalResources = new int[]{
            R.drawable.ic_expend_one,
                R.drawable.ic_expend_tow,
                R.drawable.ic_expend_three,
                R.drawable.ic_expend_four,
                R.drawable.ic_expend_five};
        iconCheckedResources = new int[]{
                R.drawable.ic_expend_one_arrival,
                R.drawable.ic_expend_two_arrival,
                R.drawable.ic_expend_three_arrival,
                R.drawable.ic_expend_four_arrival,
                R.drawable.ic_expend_five_arrival};
        iconViews = new ImageView[5];
        iconViews[0] = ivExpendOne;
        iconViews[1] = ivExpendTow;
        iconViews[2] = ivExpendThree;
        iconViews[3] = ivExpendFour;
        iconViews[4] = ivExpendFive;
        linesViews = new ImageView[6];
        linesViews[0] = iv1;
        linesViews[1] = iv2;
        linesViews[2] = iv3;
        linesViews[3] = iv4;
        linesViews[4] = iv5;
        linesViews[5] = iv6;
        textViews = new TextView[5];
        textViews[0] = tv1;
        textViews[1] = tv2;
        textViews[2] = tv3;
        textViews[3] = tv4;
        textViews[4] = tv5;
    }

    /**
     * Levels of zero or below leave the view unchanged, and levels above 5 are clamped to 5. For
     * example, level 3 gives steps 0 to 2 the arrival icon, the tv1 text colour and yellow_line.
     * Steps 3 and 4 get the normal icon, tv3 and divide_line.
     */
    public void setLevel(int level) {
        if (level>0) {
            if (level>5) {
                level = 5;
            }
            for (int i = 0;i<5;i++) {
                if (i<level) {
                    iconViews[i].setImageResource(iconCheckedResources[i]);
                    textViews[i].setTextColor(getResources().getColor(R.color.tv1));
                    linesViews[i].setBackgroundColor(getResources().getColor(R.color.yellow_line));
                }else {
                    iconViews[i].setImageResource(iconNormalResources[i]);
                    textViews[i].setTextColor(getResources().getColor(R.color.tv3));
                    linesViews[i].setBackgroundColor(getResources().getColor(R.color.divide_line));
                }
            }
            // Only level 5 turns the sixth segment yellow; below that, the segment keeps whatever
            // colour the layout or an earlier call gave it.
            if (level == 5) {//顶级
                linesViews[5].setBackgroundColor(getResources().getColor(R.color.yellow_line));
            }
        }
    }
}
