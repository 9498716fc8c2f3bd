/*
 * Runs an egg-smashing screen in one of two modes, store or platform, chosen by the intent_type
 * extra that the two static factories set to 1 or 2. On creation it loads the breaking sound and
 * asks the matching task for the points cost of each of the four eggs, showing the costs under the
 * egg images. The user must pick a hammer first, which sets selectHammer and count. Tapping an egg
 * then marks it broken, plays the sound and sends the egg and count to the matching smash task. A
 * successful reply opens a prize screen or a no-prize result screen, and a failed one clears the
 * selection and egg images.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.EggConsumeScores;
import com.raldavel.mollyfantasy.api.result.EggPrizesResult;
import com.raldavel.mollyfantasy.api.task.PlatformEggConsumeScoresAsyncTask;
import com.raldavel.mollyfantasy.api.task.PlatformSmashEggAsyncTask;
import com.raldavel.mollyfantasy.api.task.StoreEggConsumeScoresAsyncTask;
import com.raldavel.mollyfantasy.api.task.StoreSmashAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class SmashedEggActivity extends CustomTitleBarActivity implements View.OnClickListener{

	/**
	 * Builds an intent for store mode; intentType 1 makes onCreate and smashEgg use the store
	 * tasks, which also send the current store's id.
	 */
	public static Intent getStoreIntent(Context ctx) {
		Intent intent = new Intent(ctx, SmashedEggActivity.class);
		intent.putExtra("intent_type", 1);
		return intent;
	}
	
	/**
	 * Platform mode, intentType 2, uses the platform tasks, and no store id is sent.
	 */
	public static Intent getPlatformIntent(Context ctx) {
		Intent intent = new Intent(ctx, SmashedEggActivity.class);
		intent.putExtra("intent_type", 2);
		return intent;
	}
	
	/**
	 * Only 1 and 2 are handled; with any other value no costs are fetched, and an egg tap only
	 * plays the sound and shows the broken image.
	 */
	@InjectBundleExtra(key = "intent_type")
	private int intentType;
	
	/**
	 * Each of these panels is a click target routed to onClick, which matches the clicked view
	 * against these fields by identity.
	 */
	@InjectView(id = R.id.hammer_1_panel, click = true)
	private View hammer1View;
	@InjectView(id = R.id.hammer_5_panel, click = true)
	private View hammer5View;
	@InjectView(id = R.id.hammer_10_panel, click = true)
	private View hammer10View;
	
	/**
	 * Text labels whose background and text color show which hammer is selected.
	 */
	@InjectView(id = R.id.tv_hammer_1)
	private TextView tvHammer1;
	@InjectView(id = R.id.tv_hammer_5)
	private TextView tvHammer5;
	@InjectView(id = R.id.tv_hammer_10)
	private TextView tvHammer10;
	
	@InjectView(id = R.id.golden_egg_panel, click = true)
	private View goldenEggView;
	@InjectView(id = R.id.silver_egg_panel, click = true)
	private View silverEggView;
	@InjectView(id = R.id.copper_egg_panel, click = true)
	private View copperEggView;
	@InjectView(id = R.id.color_egg_panel, click = true)
	private View colorEggView;
	
	@InjectView(id = R.id.iv_golden_egg)
	private ImageView ivGoldenEgg;
	@InjectView(id = R.id.iv_silver_egg)
	private ImageView ivSilverEgg;
	@InjectView(id = R.id.iv_copper_egg)
	private ImageView ivCopperEgg;
	@InjectView(id = R.id.iv_color_egg)
	private ImageView ivColorEgg;
	
	@InjectView(id = R.id.tv_golden_egg)
	private TextView tvGoldenEgg;
	@InjectView(id = R.id.tv_silver_egg)
	private TextView tvSilverEgg;
	@InjectView(id = R.id.tv_copper_egg)
	private TextView tvCopperEgg;
	@InjectView(id = R.id.tv_color_egg)
	private TextView tvColorEgg;
	
	private SoundPool soundPool;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Up to 10 streams may play at once on the system audio stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		// Loaded once here; onClick plays sound ID 1 on every egg tap that passes the hammer
		// check.
		soundPool.load(this, R.raw.broken, 1);
		
		// The cost fetch runs once per creation, while resetUI runs on every resume.
		if (intentType == 1) {
			getStoreEggConsumeScores();
		} else if (intentType == 2) {
			getPlatformEggConsumeScores();
		}
	}
	
	@Override
	public void onPreInject() {
		super.onPreInject();
		// The content view is set here, before droidparts injection, so the @InjectView fields can
		// find their views.
		setContentView(R.layout.activity_smashed_egg);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each return to the screen, so after a result screen closes the eggs look whole
		// again and a hammer must be picked anew.
		resetUI();
	}
	
	/**
	 * Sets hammer, egg and count back to 0 and restores all three hammer labels and all four egg
	 * images to their unselected, unbroken look. With selectHammer at 0, checkSelectHammer blocks
	 * smashing until a hammer is tapped.
	 */
	private void resetUI() {
		// 重置页面
		selectHammer = 0;
		selectedEgg = 0;
		count = 0;
		
		tvHammer1.setBackgroundResource(R.drawable.egg_integral_checked_background);
		tvHammer5.setBackgroundResource(R.drawable.egg_integral_checked_background);
		tvHammer10.setBackgroundResource(R.drawable.egg_integral_checked_background);
		
		tvHammer1.setTextColor(getResources().getColor(R.color.hammer_text_normal));
		tvHammer5.setTextColor(getResources().getColor(R.color.hammer_text_normal));
		tvHammer10.setTextColor(getResources().getColor(R.color.hammer_text_normal));
		
		ivGoldenEgg.setImageResource(R.drawable.golden_egg);
		ivSilverEgg.setImageResource(R.drawable.silver_egg);
		ivCopperEgg.setImageResource(R.drawable.copper_egg);
		ivColorEgg.setImageResource(R.drawable.color_egg);
	}
	
	// 选择锤子
	private int selectHammer = 0;
	// 选择蛋
	private int selectedEgg = 0; // 金:1,银:2,铜:3,彩:4
	// 处理参数，告诉接口使用多少次锤子
	private int count = 0; // 1:1,2:5,3:10
	
	/**
	 * Tests only for a value below 1, so any of the hammer values 1, 5 or 10 passes; on 0 it shows
	 * a toast and returns false.
	 */
	private boolean checkSelectHammer() {
		boolean isHasSelectHammer = true;
		if (selectHammer < 1) {
			Toast.makeText(mActivity, "请先选锤", Toast.LENGTH_SHORT).show();
			isHasSelectHammer = false;
		}
		return isHasSelectHammer;
	}
	
	// 获取积分兑换砸蛋比例
	private void getStoreEggConsumeScores() {
		showLoadingMessage("请稍候...", true);
		new StoreEggConsumeScoresAsyncTask(mActivity,
				new AsyncTaskResultListener<EggConsumeScores>() {

					@Override
					public void onAsyncTaskSuccess(EggConsumeScores result) {
						// A request can reach the server and still be refused; then the server's
						// message is shown and the cost labels keep their earlier text.
						if (result.isSuccess()) {
							dismissMessage();
							// egg1 to egg4 fill gold, silver, copper and color in the same order
							// as selectedEgg's values 1 to 4.
							tvGoldenEgg.setText(String.valueOf(result.egg1));
							tvSilverEgg.setText(String.valueOf(result.egg2));
							tvCopperEgg.setText(String.valueOf(result.egg3));
							tvColorEgg.setText(String.valueOf(result.egg4));
						} else {
							showInfoMessage(result.getRetString());
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						showErrorMessage("网络异常");
					}
				}, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId).execute();
	}

	/**
	 * Same handling as the store variant, but the task is built with no token or store id.
	 */
	private void getPlatformEggConsumeScores(){
		showLoadingMessage("请稍候...", true);
		new PlatformEggConsumeScoresAsyncTask(mActivity,
				new AsyncTaskResultListener<EggConsumeScores>() {

					@Override
					public void onAsyncTaskSuccess(EggConsumeScores result) {
						if (result.isSuccess()) {
							dismissMessage();
							tvGoldenEgg.setText(String.valueOf(result.egg1));
							tvSilverEgg.setText(String.valueOf(result.egg2));
							tvCopperEgg.setText(String.valueOf(result.egg3));
							tvColorEgg.setText(String.valueOf(result.egg4));
						} else {
							showInfoMessage(result.getRetString());
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						showErrorMessage("网络异常");
					}
				}).execute();
	}
	
	/**
	 * Dispatches on intentType like onCreate; with neither 1 nor 2, no request is sent.
	 */
	private void smashEgg(){
		if (intentType == 1) {
			smashStoreEgg();
		} else if(intentType == 2){
			smashPlatformEgg();
		}
	}
	
	/**
	 * Sends the token, the egg number 1 to 4 and the count code 1 to 3 (for 1, 5 or 10 hammers).
	 * Both fields are read when the task is built, so onClick must set selectedEgg before calling
	 * here.
	 */
	private void smashPlatformEgg(){
		showLoadingMessage("请稍候...", true);
		new PlatformSmashEggAsyncTask(
				mActivity,
				new AsyncTaskResultListener<EggPrizesResult>() {

					@Override
					public void onAsyncTaskSuccess(EggPrizesResult result) {
						dismissMessage();
						if (result.isSuccess()) {
							/**
							 * 判断是否有奖项
							 */
							if (result.prizes == null || result.prizes.size() <= 0) {
								// 没有奖项，跳抽奖结果页
								startActivity(LotterResultActivity.getIntent(mActivity, result.useScores));
							} else {
								// 有奖项
								startActivity(EggWinningActivity.getIntent(mActivity,
										result));
							}
						} else {
							// On a refused smash the message is shown and resetUI restores the
							// whole egg, so the broken image set in onClick does not stay.
							showInfoMessage(result
									.getRetString());
							resetUI();
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						// A network failure also resets the screen, dropping the hammer choice.
						showErrorMessage("网络异常");
						resetUI();
					}
				}, appContext.getMemberInfo().getToken(), selectedEgg, count)
				.execute();
	}
	
	// 砸蛋
	private void smashStoreEgg() {
		// Same flow as smashPlatformEgg, with the current store id added between the token and the
		// egg; unlike it, no loading message is shown first.
		new StoreSmashAsyncTask(
				mActivity,
				new AsyncTaskResultListener<EggPrizesResult>() {

					@Override
					public void onAsyncTaskSuccess(EggPrizesResult result) {
						dismissMessage();
						if (result.isSuccess()) {
							/**
							 * 判断是否有奖项
							 */
							if (result.prizes == null || result.prizes.size() <= 0) {
								// 没有奖项，跳抽奖结果页
								startActivity(LotterResultActivity.getIntent(mActivity, result.useScores));
							} else {
								// 有奖项
								startActivity(EggWinningActivity.getIntent(mActivity,
										result));
							}
						} else {
							showInfoMessage(result
									.getRetString());
							resetUI();
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						showErrorMessage("网络异常");
						resetUI();
					}
				}, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId,  selectedEgg, count)
				.execute();
	}

	@Override
	public void onClick(View v) {
		// Hammer taps only record the choice and restyle the labels. The chosen label gets the
		// checked background and color, and the other two go back to normal; for example, the 5
		// hammer sets selectHammer to 5 and count to 2.
		if (v == hammer1View) {
			selectHammer = 1;
			count = 1;
			
			tvHammer1.setBackgroundResource(R.drawable.egg_integral_checked_normal);
			tvHammer5.setBackgroundResource(R.drawable.egg_integral_checked_background);
			tvHammer10.setBackgroundResource(R.drawable.egg_integral_checked_background);
			
			tvHammer1.setTextColor(getResources().getColor(R.color.hammer_text_checked));
			tvHammer5.setTextColor(getResources().getColor(R.color.hammer_text_normal));
			tvHammer10.setTextColor(getResources().getColor(R.color.hammer_text_normal));
		} else if (v == hammer5View) {
			selectHammer = 5;
			count = 2;
			
			tvHammer1.setBackgroundResource(R.drawable.egg_integral_checked_background);
			tvHammer5.setBackgroundResource(R.drawable.egg_integral_checked_normal);
			tvHammer10.setBackgroundResource(R.drawable.egg_integral_checked_background);
			
			tvHammer1.setTextColor(getResources().getColor(R.color.hammer_text_normal));
			tvHammer5.setTextColor(getResources().getColor(R.color.hammer_text_checked));
			tvHammer10.setTextColor(getResources().getColor(R.color.hammer_text_normal));
			
		} else if (v == hammer10View) {
			selectHammer = 10;
			count = 3;
			
			tvHammer1.setBackgroundResource(R.drawable.egg_integral_checked_background);
			tvHammer5.setBackgroundResource(R.drawable.egg_integral_checked_background);
			tvHammer10.setBackgroundResource(R.drawable.egg_integral_checked_normal);
			
			tvHammer1.setTextColor(getResources().getColor(R.color.hammer_text_normal));
			tvHammer5.setTextColor(getResources().getColor(R.color.hammer_text_normal));
			tvHammer10.setTextColor(getResources().getColor(R.color.hammer_text_checked));
		} else if (v == goldenEggView) {
			if (checkSelectHammer()) {
				// Plays sound ID 1 at volume 1 on both channels, with priority 0, no loop and
				// normal rate.
				soundPool.play(1, 1, 1, 0, 0, 1);
				selectedEgg = 1;
				ivGoldenEgg.setImageResource(R.drawable.golden_egg_broken);
				smashEgg();
			}
		} else if (v == silverEggView) {
			if (checkSelectHammer()) {
				soundPool.play(1, 1, 1, 0, 0, 1);
				selectedEgg = 2;
				ivSilverEgg.setImageResource(R.drawable.silver_egg_broken);
				smashEgg();
			}
		} else if (v == copperEggView) {
			if (checkSelectHammer()) {
				soundPool.play(1, 1, 1, 0, 0, 1);
				selectedEgg = 3;
				ivCopperEgg.setImageResource(R.drawable.copper_egg_broken);
				smashEgg();
			}
		} else if (v == colorEggView) {
			if (checkSelectHammer()) {
				soundPool.play(1, 1, 1, 0, 0, 1);
				selectedEgg = 4;
				ivColorEgg.setImageResource(R.drawable.color_egg_broken);
				smashEgg();
			}
		}
	}
}
