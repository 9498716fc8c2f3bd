/*
 * Shows a splash screen, then after three seconds sends the user to the next screen and closes
 * itself. It goes to login when there is no member info or its token is empty. It goes to the
 * store chooser when the member's shop id is below 1, there is no bound store, or the current
 * store id is not positive. Otherwise it goes to the main screen. A separate timer starts the
 * Umeng update check after nine seconds. The back key is ignored, so the splash can only end
 * through the timer.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.umeng.update.UmengUpdateAgent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.Strings;

public class WelcomeActivity extends BaseActivity {

	@InjectView(id = R.id.boot_screen)
	private ImageView mIvBootScreen;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, WelcomeActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first: BaseActivity.onCreate sets appContext and mActivity, which the delayed
		// routing reads.
		super.onCreate(savedInstanceState);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 判断是否登录（未登录则进入登录界面）
				if (appContext.getMemberInfo() != null && !Strings.isEmpty(appContext.getMemberInfo().getToken())) {
					// 判断是否绑定（未绑定则去绑定）
					if (appContext.getMemberInfo().getShopId() >= 1 && appContext.getBindStoreModel() != null) {
						// The main screen also needs a current store with a positive id; for
						// example, storeId 0 still leads to the chooser.
						if (appContext.getBindStoreModel() != null && appContext.getCurrentStoreInfoModel() != null
								&& appContext.getCurrentStoreInfoModel().storeId > 0) {
							startActivity(MainActivity.getIntent(mActivity));
						} else {
							startActivity(ChooseStoreActivity.getIntent(mActivity, false));
						}
					} else {
						startActivity(ChooseStoreActivity.getIntent(mActivity, false));
					}
				} else {
					startActivity(LoginActivity.getIntent(mActivity));
				}
				// Finishing removes the splash from the back stack, so Back on the next screen
				// does not return here.
				mActivity.finish();
			}
		}, 3000L);

		checkUpdate();
	}

	// 延迟检查更新
	private void checkUpdate() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Lets the update check run on any network type, not only Wi‑Fi.
				UmengUpdateAgent.setUpdateOnlyWifi(false);
				UmengUpdateAgent.update(WelcomeActivity.this);
			}
		}, 9000L);
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		// Android requires window features to be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);
	}

	// 禁用back键
	@Override
	public void onBackPressed() {
		// Swallows the back key, so the splash cannot be left before the routing timer fires.
		return;
	}
}
