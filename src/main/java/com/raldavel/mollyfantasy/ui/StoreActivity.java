/*
 * Shows the current store's gift shop: a header with the store's logo, brand and name, the
 * member's points at that store, and a GiftStoreFragment in the content area. Points are fetched
 * on every resume, while the header is filled only on a fresh creation. A category picked in
 * ProductCategoryActivity comes back through onActivityResult, and its id is handed to the
 * fragment's refreshByCategoryId. Tapping the logo opens the store's detail page.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftCategoryEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.StoreIntegralAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;
import com.raldavel.mollyfantasy.ui.fragment.GiftStoreFragment;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.net.image.ImageFetcher;

public class StoreActivity extends BaseActivity {

	public static Intent getIntent(Context ctx){
		Intent intent = new Intent(ctx, StoreActivity.class);
		return intent;
	}
	
	@InjectDependency
	private ImageFetcher imageFetcher;
	
	@InjectView(id = R.id.iv_title_logo)
	private ImageView mIvTitleLogo;
	@InjectView(id = R.id.tv_title_brand_name)
	private TextView mTvBrandName;
	@InjectView(id = R.id.tv_title_store_name)
	private TextView mTvTitleStoreName;
	@InjectView(id = R.id.tv_store_integral)
	private TextView mTvStoreIntegral;  //积分
	
	private GiftStoreFragment giftStoreFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The header is filled and the fragment created only on a fresh start. On a restore,
		// giftStoreFragment is taken from the fragment manager.
		if (savedInstanceState == null) {
			// With no current store the header stays empty and onResume fetches no points.
			if (appContext.getCurrentStoreInfoModel() != null) {
				// The injected ImageFetcher loads the store logo from its logo field into the
				// title image.
				imageFetcher.attachImage(appContext
						.getCurrentStoreInfoModel().logo, mIvTitleLogo);
				mTvBrandName.setText(appContext.getCurrentStoreInfoModel().brandName);
				mTvTitleStoreName.setText(appContext.getCurrentStoreInfoModel().name);
				mIvTitleLogo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The store id is read again at click time, so it follows whichever store
						// is current then.
						startActivity(StoreDetailActivity
								.getIntent(
										mActivity,
										appContext.getCurrentStoreInfoModel().storeId));
					}
				});
			}
			
			// Adding into R.id.content_view lets a later restore find the fragment by that
			// container id.
			giftStoreFragment = new GiftStoreFragment();
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.content_view, giftStoreFragment);
			ft.show(giftStoreFragment);
			ft.commit();
		} else {
			FragmentManager fm = getSupportFragmentManager();
			giftStoreFragment = (GiftStoreFragment) fm.findFragmentById(R.id.content_view);
			// If the restored state holds no fragment in the container, a new one is added, so
			// giftStoreFragment is set for onActivityResult.
			if (giftStoreFragment == null) {
				giftStoreFragment = new GiftStoreFragment();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(R.id.content_view, giftStoreFragment);
				ft.show(giftStoreFragment);
				ft.commit();
			}
		}
	}
	
	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_store);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Points are refreshed each time the screen returns, including after any screen opened
		// from here closes. Without a current store the call is skipped, because it needs storeId.
		if (appContext.getCurrentStoreInfoModel() != null) {
			getStoreIntegral();
		}
	}
	
	/**
	 * Sends the member token and store id with the fixed arguments 1 and 1. A refused or failed
	 * request shows 0 points instead of leaving the old value.
	 */
	private void getStoreIntegral() {
		new StoreIntegralAsyncTask(
				mActivity,
				new BaseAsyncTaskResultListener<GetIntegralLogResult>(mActivity) {

					@Override
					public void onAsyncTaskSuccess(GetIntegralLogResult result) {
						if (result.isSuccess()) {
							mTvStoreIntegral.setText(String.valueOf(result.integral));
						} else {
							mTvStoreIntegral.setText("0");
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						mTvStoreIntegral.setText("0");
					}
				}, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, 1, 1).execute();
	}
	
	/**
	 * The View parameter matches the click-handler signature, and request code 1 ties this launch
	 * to the check in onActivityResult.
	 */
	public void clickType(View view){
		startActivityForResult(ProductCategoryActivity.getIntent(mActivity), 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only a successful return for request 1 is used. Then data must carry a
		// StoreGiftCategoryEntity under selected_category, and its categoryId goes to the
		// fragment.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			StoreGiftCategoryEntity entity = (StoreGiftCategoryEntity)data.getSerializableExtra("selected_category");
			giftStoreFragment.refreshByCategoryId(entity.categoryId);
		}
	}
	
	/**
	 * Started without expecting a result; on return, onResume refreshes the points label.
	 */
	public void clickChangeStore(View view){
		startActivity(ChooseStoreActivity.getIntent(mActivity));
	}
}
