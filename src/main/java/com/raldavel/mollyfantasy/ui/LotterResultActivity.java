/*
 * Result screen shown after a lottery draw. It displays how many points the draw used, taken from
 * an int intent extra.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;

public class LotterResultActivity extends CustomTitleBarActivity {

    @InjectView(id = R.id.tv_use_scores)
    private TextView mTvUseScores;

    /**
     * This key must match the one written by getIntent.
     */
    @InjectBundleExtra(key = "extra_use_scores")
    private int useScores;

    public static Intent getIntent(Context ctx, int useScores) {
        Intent intent = new Intent(ctx, LotterResultActivity.class);
        intent.putExtra("extra_use_scores", useScores);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boxed int is printed in decimal, so 20 gives "本次消耗20积分".
        mTvUseScores.setText(String.format("本次消耗%s积分", useScores));
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_lotter_result);
    }

    /**
     * Closing this screen is how "try again" works: it returns to whatever screen started this
     * one.
     */
    public void clickAgain(View view) {
        finish();
    }
}
