/*
 * Switches between system, platform and store message lists hosted in one container, driven by
 * three radio buttons. On first creation all three fragments are added with their class names as
 * tags, and only the store list is shown. After re-creation, the fragments are looked up by those
 * tags instead of being built again, so each tab keeps a single instance. onCheckedChanged shows
 * the fragment for the checked button and hides the other two.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.ui.fragment.PlatformMessageFragment;
import com.raldavel.mollyfantasy.ui.fragment.StoreMessageFragment;
import com.raldavel.mollyfantasy.ui.fragment.SystemMessageFragment;

import org.droidparts.annotation.inject.InjectView;

public class MessageCenterActivity extends CustomTitleBarActivity implements
		CompoundButton.OnCheckedChangeListener {

	@InjectView(id = R.id.rb_system_message)
	private RadioButton mRbSystemMessage;

	@InjectView(id = R.id.rb_platform_message)
	private RadioButton mRbPlatformMessage;

	@InjectView(id = R.id.rb_store_message)
	private RadioButton mRbStoreMessage;

	/**
	 * These three fields are set in onCreate and are used by every tab switch.
	 */
	private SystemMessageFragment systemMessageFragment;

	private PlatformMessageFragment platformMessageFragment;
	
	private StoreMessageFragment storeMessageFragment;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, MessageCenterActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.mRbSystemMessage.setOnCheckedChangeListener(this);
		this.mRbPlatformMessage.setOnCheckedChangeListener(this);
		this.mRbStoreMessage.setOnCheckedChangeListener(this);

		// On re-creation the fragment manager restores the fragments it already had. Adding new
		// ones would stack duplicates in the container, so the existing ones are looked up and the
		// method returns early.
		if (savedInstanceState != null) {
			systemMessageFragment = (SystemMessageFragment) getSupportFragmentManager()
					.findFragmentByTag(SystemMessageFragment.class.getName());
			platformMessageFragment = (PlatformMessageFragment) getSupportFragmentManager()
					.findFragmentByTag(PlatformMessageFragment.class.getName());
			storeMessageFragment = (StoreMessageFragment) getSupportFragmentManager()
					.findFragmentByTag(StoreMessageFragment.class.getName());
			return;
		}

		systemMessageFragment = new SystemMessageFragment();
		platformMessageFragment = new PlatformMessageFragment();
		storeMessageFragment = new StoreMessageFragment();

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// The tags added here are the class names that the restore branch looks up.
		ft.add(R.id.content_view, storeMessageFragment,
				StoreMessageFragment.class.getName()).add(
				R.id.content_view, platformMessageFragment,
				PlatformMessageFragment.class.getName()).add(R.id.content_view,
				systemMessageFragment, SystemMessageFragment.class.getName());
		// The store list is the initial tab; the other two are added but hidden.
		ft.show(storeMessageFragment);
		ft.hide(platformMessageFragment);
		ft.hide(systemMessageFragment);
		ft.commit();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_message_center);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Calls with isChecked false are ignored, so only the newly checked button decides which
		// fragment is shown.
		if (isChecked) {
			if (buttonView == this.mRbSystemMessage) {
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.show(systemMessageFragment);
				ft.hide(platformMessageFragment);
				ft.hide(storeMessageFragment);
				ft.commit();
			} else if (buttonView == this.mRbPlatformMessage) {
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.show(platformMessageFragment);
				ft.hide(storeMessageFragment);
				ft.hide(systemMessageFragment);
				ft.commit();
			} else if (buttonView == this.mRbStoreMessage) {
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.show(storeMessageFragment);
				ft.hide(platformMessageFragment);
				ft.hide(systemMessageFragment);
				ft.commit();
			}
		}
	}
}
