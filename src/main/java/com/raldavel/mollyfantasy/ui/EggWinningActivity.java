/*
 * Shows a prize result passed in the launch intent: a line with the points spent and one inflated
 * row per prize with a thumbnail, a name and a count, added in list order to prizesPanel.
 * getIntent writes the result under the same key the injected field reads. clickAgain just closes
 * the screen, and clickMyLotter opens MyLotteryActivity on top of it.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.EggPrizesResult;
import com.raldavel.mollyfantasy.api.result.entity.EggPrizesItem;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.net.image.ImageFetcher;

public class EggWinningActivity extends CustomTitleBarActivity {

	/**
	 * Filled from the "winning_result" extra that getIntent writes; if it is absent, onCreate
	 * leaves the text and the panel unfilled.
	 */
	@InjectBundleExtra(key = "winning_result")
	private EggPrizesResult result;

	@InjectDependency
	private ImageFetcher imageFetcher;

	@InjectView(id = R.id.tv_use_scores)
	private TextView mTvUseScores;

	@InjectView(id = R.id.prizes_panel)
	private LinearLayout prizesPanel;

	/**
	 * Only builds the intent; the caller must start it.
	 */
	public static Intent getIntent(Context ctx, EggPrizesResult result) {
		Intent intent = new Intent(ctx, EggWinningActivity.class);
		intent.putExtra("winning_result", result);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (result != null) {
			// The points value is put in with %s; for example useScores 20 puts "20" into the
			// message.
			mTvUseScores.setText(String.format("本次消耗%s积分", result.useScores));
			for (EggPrizesItem item : result.prizes) {
				// Each row is inflated with no parent and then added to prizesPanel, so rows
				// appear in the order of result.prizes.
				View view = LayoutInflater.from(this).inflate(
						R.layout.item_egg_winning, null);
				ImageView ivThumb = (ImageView) view
						.findViewById(R.id.iv_thumb);
				TextView tvName = (TextView) view.findViewById(R.id.tv_name);
				TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
				imageFetcher.attachImage(item.img, ivThumb);
				tvName.setText(item.name);
				// A count of 3 is shown as "×3".
				tvCount.setText(String.format("×%s", item.count));
				prizesPanel.addView(view);
			}
		}
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_egg_winning);
	}

	public void clickAgain(View view) {
		finish();
	}

	public void clickMyLotter(View view) {
		startActivity(MyLotteryActivity.getIntent(mActivity));
	}
}
