/*
 * Shows a party-reservation banner for the current store and lets the user dial its contact
 * number. On create it starts an async request keyed by the current store id. A successful result
 * stores the contact number in a field and loads the banner into the image view. A failed result
 * shows the server's message instead.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.PartyReceiveResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.PartyReceiveAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.net.image.ImageFetcher;
import org.droidparts.util.Strings;
import org.droidparts.util.intent.IntentFactory;

public class PartyReservationActivity extends CustomTitleBarActivity implements View.OnClickListener {
	@InjectView(id = R.id.iv_image)
	private ImageView mIvImage;

	@InjectView(id = R.id.btn_call, click = true)
	private Button mBtnCall;

	@InjectDependency
	private ImageFetcher imageFetcher;

	/**
	 * Contact number from the last successful response; it stays null until one arrives.
	 */
	private String tel;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, PartyReservationActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getDetail();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_party_reservation);
	}

	private void getDetail() {
		// The success callback dismisses this message whichever branch it takes.
		showLoadingMessage("请稍候...", true);
		new PartyReceiveAsyncTask(mActivity, new BaseAsyncTaskResultListener<PartyReceiveResult>(mActivity) {

			@Override
			public void onAsyncTaskSuccess(PartyReceiveResult result) {
				dismissMessage();
				if (result.isSuccess()) {
					tel = result.contact;
					imageFetcher.attachImage(result.banner, mIvImage);
				} else {
					showErrorMessage(result.getRetString());
				}
			}
		}, appContext.getCurrentStoreInfoModel().storeId).execute();
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnCall) {
			// Taps before the response arrives, or after a response with an empty contact, do
			// nothing.
			if (Strings.isNotEmpty(tel)) {
				startActivity(IntentFactory.getDialIntent(tel));
			}
		}
	}
}
