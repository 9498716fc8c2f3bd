/*
 * Hosts two gift fragments in one container and switches between them with a pair of radio
 * buttons. It also sends gift-claim requests with the member token for gifts tapped in those
 * lists. The claim path starts in clickGet, which reads the gift entity from the tapped view's tag
 * and passes its id on.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.entity.GameGiftItemEntity;
import com.raldavel.mollyfantasy.api.task.ReceiveGameGiftAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.ui.fragment.GameGiftFragment;
import com.raldavel.mollyfantasy.ui.fragment.MyGameGiftFragment;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class GameGiftActivity extends CustomTitleBarActivity implements CompoundButton.OnCheckedChangeListener {

	@InjectView(id = R.id.rb_gift)
	private RadioButton mRbGift;
	@InjectView(id = R.id.rb_my_gift)
	private RadioButton mRbMyGift;

	/**
	 * Both fragments are created in each onCreate and reused for every switch, so switching back
	 * shows the same instance.
	 */
	private GameGiftFragment gameGiftFragment;
	private MyGameGiftFragment myGameGiftFragment;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, GameGiftActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		gameGiftFragment = new GameGiftFragment();
		myGameGiftFragment = new MyGameGiftFragment();

		// After recreation the fragment manager restores the previous fragment itself, so the
		// first fragment is added only on a fresh start.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_view, gameGiftFragment).commit();
		}

		mRbGift.setOnCheckedChangeListener(this);
		mRbMyGift.setOnCheckedChangeListener(this);
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_game_gift);
	}

	public void receiveGameGift(int giftId) {

		showLoadingMessage("请稍候...", true);
		new ReceiveGameGiftAsyncTask(mActivity, new AsyncTaskResultListener<BaseResult>() {

			@Override
			public void onAsyncTaskSuccess(BaseResult result) {

				if (result.isSuccess()) {
					showSuccessMessage("领取成功");
				} else {
					showInfoMessage(result.getRetString());
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showErrorMessage("网络异常");
			}
		}, appContext.getMemberInfo().getToken(), giftId).execute();
	}

	/**
	 * The public single-View signature matches XML onClick handlers; the view's tag must hold a
	 * GameGiftItemEntity, or the cast throws ClassCastException.
	 */
	public void clickGet(View view) {
		GameGiftItemEntity gameGift = (GameGiftItemEntity) view.getTag();
		receiveGameGift(gameGift.gameGiftId);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The listener fires for both the button being checked and the one being unchecked, so
		// filtering on isChecked makes each switch do exactly one replace.
		if (isChecked) {
			if (buttonView == mRbGift) {
				getSupportFragmentManager().beginTransaction().replace(R.id.content_view, gameGiftFragment).commit();
			} else if (buttonView == mRbMyGift) {
				getSupportFragmentManager().beginTransaction().replace(R.id.content_view, myGameGiftFragment).commit();
			}
		}
	}
}
