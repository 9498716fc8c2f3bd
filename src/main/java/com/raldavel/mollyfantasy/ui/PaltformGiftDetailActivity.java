/*
 * Shows a platform gift's detail and exchanges a chosen quantity of it for points after a
 * confirmation dialog. The caller passes the whole list entity as an intent extra. getDetail loads
 * the full detail using that entity's giftId and isSeckill, fills the views and stores the result
 * in detail. exchange does nothing until detail is set, and it sends detail's own id and flag with
 * the member token. Both requests use BaseAsyncTaskResultListener and override only the success
 * callback, so failures go through that base listener.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.ExchangePlatformGiftResult;
import com.raldavel.mollyfantasy.api.result.StoreGiftDetailResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.ExchangePlatformGiftAsyncTask;
import com.raldavel.mollyfantasy.api.task.PlatformGiftDetailAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.widget.CustomDialog;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.net.image.ImageFetcher;

public class PaltformGiftDetailActivity extends CustomTitleBarActivity implements View.OnClickListener {
	
	/**
	 * The key is named for an id, but the value written and read under it is the whole
	 * StoreGiftItemEntity.
	 */
	public static final String EXTRA_GIFT_ID = "extra_gift_id";

	@InjectBundleExtra(key = EXTRA_GIFT_ID) private StoreGiftItemEntity giftItem;

	@InjectView(id = R.id.iv_image) private ImageView mIvImage;
	@InjectView(id = R.id.tv_name) private TextView mTvName;
	@InjectView(id = R.id.tv_price) private TextView mTvPrice;
	@InjectView(id = R.id.tv_detail) private TextView mTvDetail;
	@InjectView(id = R.id.tv_date) private TextView mTvTime;
	@InjectView(id = R.id.tv_count) private TextView mTvCount;
	@InjectView(id = R.id.btn_exchange, click = true) private Button mBtnExchange;
	@InjectView(id = R.id.iv_add, click = true) private ImageView mIvAdd;
	@InjectView(id = R.id.iv_reduce, click = true) private ImageView mIvReduce;
    
	@InjectDependency private ImageFetcher imageFetcher;
	
	private StoreGiftDetailResult detail;
	

	public static Intent getIntent(Context ctx, StoreGiftItemEntity giftItem) {
		Intent intent = new Intent(ctx, PaltformGiftDetailActivity.class);
		intent.putExtra(EXTRA_GIFT_ID, giftItem);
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
		this.setContentView(R.layout.activity_paltform_gift_detail);
	}
	
	private void getDetail() {
		showLoadingMessage("加载中...", true);
		// The detail request is sent without the member token; only the exchange request carries
		// it.
		new PlatformGiftDetailAsyncTask(mActivity, new BaseAsyncTaskResultListener<StoreGiftDetailResult> (mActivity) {
            @Override
            public void onAsyncTaskSuccess(final StoreGiftDetailResult result) {
            	if (result.isSuccess()) {
            		dismissMessage();
	            	detail = result;
	            	imageFetcher.attachImage(result.image, mIvImage);
	            	mTvName.setText(result.name);
	            	mTvPrice.setText(String.format("需要积分 %s", result.integral));
	            	mTvDetail.setText(Html.fromHtml(result.introduction));
	            	try {
	            		// Long.valueOf throws NumberFormatException for a non-numeric deadline,
	            		// and the catch below falls back to showing the value as sent. A numeric
	            		// value is taken as seconds and multiplied by 1000.
	            		mTvTime.setText(String.format("兑换截止日期:%s", DateTimeHelper.toyyyyMMdd(Long.valueOf(result.exchangeDeadline) * 1000)));
	            	} catch (Exception e) {
	            		// Not a timestamp: show the raw value
	            		mTvTime.setText(String.format("兑换截止日期:%s", result.exchangeDeadline));
	            	}
            	} else {
            		showInfoMessage(result.getRetString());
            	}
            }
        }, giftItem.giftId, giftItem.isSeckill).execute();
	}
	
	private void exchange() {
		if (detail == null) {
			return;
		}
		// The quantity comes from the text that addCount and reduceCount maintain.
		int num = Integer.valueOf(mTvCount.getText().toString());
		showLoadingMessage("请稍候...", true);
		new ExchangePlatformGiftAsyncTask(mActivity, new BaseAsyncTaskResultListener<ExchangePlatformGiftResult> (mActivity) {
			@Override
            public void onAsyncTaskSuccess(final ExchangePlatformGiftResult result) {
           	if (result.isSuccess()) {
				showSuccessMessage("兑换成功");
            	} else {
            		showInfoMessage(result.getRetString());
            	}
            }
		},	appContext.getMemberInfo().getToken(), detail.giftId, num, detail.isSeckill).execute();
	}
	
	private void addCount() {
		int count = Integer.valueOf(mTvCount.getText().toString());
		// This screen has no upper limit on the count; only reduceCount keeps it at 1 or more.
		mTvCount.setText(String.valueOf(++count));
	}
	
	private void reduceCount() {
		int count = Integer.valueOf(mTvCount.getText().toString());
		// Stops at 1, so a count of 1 is left unchanged.
		if (count > 1) {
			count -= 1;
			mTvCount.setText(String.valueOf(count));
		}
	}
	
    @Override
	public void onClick(View v) {
		// The exchange runs only from the positive button, after the dialog is dismissed.
		if (v == mBtnExchange) {
			CustomDialog.Builder customBuilder = new CustomDialog.Builder(
					mActivity);
			Dialog dialog = customBuilder
					.setTitle("温馨提示")
					.setMessage("确定兑换？")
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
					.setPositiveButton("确定",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
										exchange();
									}
								}).creates();
			dialog.show();
		} else if (v == mIvAdd) {
			addCount();
		} else if (v == mIvReduce) {
			reduceCount();
		}
	}

	
}
