/*
 * Shows the user's current store in a CurrentStoreView: the layout is set in onPreInject before
 * views are injected, and onCreate fills the view from appContext.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.widget.CurrentStoreView;

import org.droidparts.annotation.inject.InjectView;

public class BindMemberCardActivity extends CustomTitleBarActivity {

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, BindMemberCardActivity.class);
		return intent;
	}

	@InjectView(id = R.id.current_store)
	private CurrentStoreView mCurrentStoreView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, by which point mCurrentStoreView has been injected from the
		// layout set in onPreInject.
		mCurrentStoreView.setCurrentStore(appContext.getCurrentStoreInfoModel());
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_bind_member_card);
	}

}
