/*
 * Shows one package by id, lets the member pick a quantity, and buys it after a confirmation
 * dialog. The id and the seckill flag come from intent extras written by getIntent. getDetail
 * fills the views and stores the result in packageDetail, along with its purchase limit.
 * buyPackage and showShare do nothing until that result is stored, and the share action is in the
 * title bar. After a buy, a zero price returns to the main screen and opens the member's packages,
 * and any other price opens the payment screen with the new order id.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BuyPackageResult;
import com.raldavel.mollyfantasy.api.result.PackageDetailResult;
import com.raldavel.mollyfantasy.api.task.BuyPackageAsyncTask;
import com.raldavel.mollyfantasy.api.task.PackageDetailAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.helper.ShareHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.URLImageGetter;
import com.raldavel.mollyfantasy.widget.CustomDialog;
import com.raldavel.mollyfantasy.widget.TimeTextView;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;

public class PackageDetailActivity extends CustomTitleBarActivity implements View.OnClickListener {

	public static final String EXTRA_PACKAGE_ID = "extra_package_id";
	public static final String EXTRA_IS_SECKILL = "extra_is_seckill";
	
	@InjectBundleExtra(key = EXTRA_PACKAGE_ID) private int packageId;
	@InjectBundleExtra(key = EXTRA_IS_SECKILL) private boolean isSeckill;
	
	@InjectView(id = R.id.iv_image) private ImageView mIvImage;
	@InjectView(id = R.id.tv_limit_num) private TextView mTvLimitNum;
	@InjectView(id = R.id.tv_name) private TextView mTvName;
	@InjectView(id = R.id.tv_price) private TextView mTvPrice;
	@InjectView(id = R.id.tv_inventory) private TextView mTvInventory;
	@InjectView(id = R.id.tv_detail) private TextView mTvDetail;
	@InjectView(id = R.id.tv_time) private TextView mTvTime;
	@InjectView(id = R.id.tv_count) private TextView mTvCount;
	@InjectView(id = R.id.btn_buy, click = true) private Button mBtnBuy;
	@InjectView(id = R.id.iv_add, click = true) private ImageView mIvAdd;
	@InjectView(id = R.id.iv_reduce, click = true) private ImageView mIvReduce;
	@InjectView(id = R.id.tv_count_down) private TimeTextView mTvSysj;
    
	@InjectDependency private ImageFetcher imageFetcher;
	
	private PackageDetailResult packageDetail;
	/**
	 * A value of 0 means no cap on the quantity; getDetail overwrites it with the server's
	 * limitNum.
	 */
	private int limitNum = 0;
	
	public static Intent getIntent(Context ctx, int packageId, boolean isSeckill) {
		Intent intent = new Intent(ctx, PackageDetailActivity.class);
		intent.putExtra(EXTRA_PACKAGE_ID, packageId);
		intent.putExtra(EXTRA_IS_SECKILL, isSeckill);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTitleBarShareListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {
				showShare();		        
		    }
		});	
		getDetail();
	}
	
	@Override
	public void onPreInject() {
		super.onPreInject();
		this.setContentView(R.layout.activity_package_detail);
	}
	
	private void getDetail() {
		// An id below 1 closes the screen without sending a request.
		if (packageId < 1) {
			finish();
			return;
		}
		showLoadingMessage("加载中...", true);
		new PackageDetailAsyncTask(mActivity, new AsyncTaskResultListener<PackageDetailResult>() {
            @Override
            public void onAsyncTaskSuccess(final PackageDetailResult result) {
            	if (result.isSuccess()) {
            		dismissMessage();
	            	packageDetail = result;
	            	limitNum = result.limitNum;
	            	imageFetcher.attachImage(result.image, mIvImage);
	            	// The limit label is shown only for a positive limit, for example 2 shows
	            	// "限2件". A limit of 0 hides it, which matches addCount treating 0 as uncapped.
	            	if (result.limitNum > 0) {
	            		mTvLimitNum.setVisibility(View.VISIBLE);
	            		mTvLimitNum.setText(String.format("限%s件", result.limitNum));
	            	} else {
	            		mTvLimitNum.setVisibility(View.GONE);
	            	}
	            	mTvName.setText(result.name);
	            	mTvPrice.setText(String.format("价值 ￥%s", result.price));
	            	// A price of 0 hides the value line.
	            	if(result.price == 0){
	            		mTvPrice.setVisibility(View.GONE);
	            	}
	            	mTvInventory.setText(String.format("库存 %s", result.count));
	            	URLImageGetter ReviewImgGetter = new URLImageGetter(mActivity,mTvDetail);
	            	// The description is HTML. URLImageGetter loads its images for mTvDetail, and
	            	// LinkMovementMethod makes its links respond to taps.
	            	Spanned spanned = Html.fromHtml(result.description, ReviewImgGetter, null);
	            	mTvDetail.setText(spanned);
	            	mTvDetail.setMovementMethod(LinkMovementMethod.getInstance());
	            	// exchangeDeadline arrives as seconds in a string and is converted to
	            	// milliseconds before formatting.
	            	mTvTime.setText(String.format("兑换截止日期:%s", DateTimeHelper.toyyyyMMdd(Long.valueOf(result.exchangeDeadline) * 1000)));
	            	if (result.isSeckill()) {
	            		mTvSysj.setVisibility(View.VISIBLE);
	            		// The countdown takes the server's time together with the start time, both
	            		// parsed from strings. It is started only if it is not already running.
	            		mTvSysj.setTimes(Long.valueOf(result.serverTime), Long.valueOf(result.startTime));
		                if (!mTvSysj.isRun()) {
		                	mTvSysj.run();
		                }
	                } else {
	                	mTvSysj.setVisibility(View.GONE);
	                }
            	} else {
            		showInfoMessage(result.getRetString());
            	}
            }

            @Override
            public void onAsyncTaskFailure(final Exception e) {
            	showErrorMessage("网络异常");
            }
        }, appContext.getMemberInfo().getToken(), packageId, isSeckill).execute();
	}
	
	private void buyPackage() {
		if (packageDetail == null) {
			return;
		}
		// The quantity is whatever integer text addCount and reduceCount left in mTvCount.
		int count = Integer.valueOf(mTvCount.getText().toString());
		showLoadingMessage("请稍候...", false);
		new BuyPackageAsyncTask(mActivity, new AsyncTaskResultListener<BuyPackageResult>() {
            @Override
            public void onAsyncTaskSuccess(final BuyPackageResult result) {
            	dismissMessage();
            	if (result.isSuccess()) {
            		// A zero price needs no payment: the main screen is brought up and the
            		// member's package list is opened on top of it.
            		if (result.price == 0) {
            			showSuccessMessage("购买成功");
            			Intent mainIntent = MainActivity.getIntent(mActivity);
            			mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                        startActivity(MyPackageActivity.getIntent(mActivity));
                    } else {                   
                    	// The order title is the store name in brackets followed by the package
                    	// name, for example "[StoreA]Gift Set".
                    	String orderTitle = String.format("[%s]%s", 
            					appContext.getCurrentStoreInfoModel().name, packageDetail.name);
                    	// The payment screen receives the order type, the new order id, the title,
                    	// a subject, the server's price and two payment notification endpoints.
                    	startActivity(PayActivity.getIntent(mActivity, "Package", result.orderId, 
                    		orderTitle, "购买套餐", result.price, 
                    		"https://shop.example/businessApi.php/goods/alipayNotice",
                    		"http://pay.example/businessApi.php/goods/wxpayNotice"));
                    }	                
            	} else {
            		showInfoMessage(result.getRetString());
            	}
            }

            @Override
            public void onAsyncTaskFailure(final Exception e) {
            	showErrorMessage("网络异常");
            }
        }, appContext.getMemberInfo().getToken(), packageId, count, packageDetail.isSeckill).execute();
	}
	
	private void addCount() {
		int count = Integer.valueOf(mTvCount.getText().toString());
		// With limitNum 3, a count of 3 stays at 3. With limitNum 0, the count grows without
		// bound.
		if (limitNum > 0 && count == limitNum) {
			return;
		}
		mTvCount.setText(String.valueOf(++count));
	}
	
	private void reduceCount() {
		int count = Integer.valueOf(mTvCount.getText().toString());
		// The quantity never drops below 1; pressing minus at 1 does nothing.
		if (count > 1) {
			count -= 1;
			mTvCount.setText(String.valueOf(count));
		}
	}
	
    private void showShare() {	    	  
	    if (packageDetail == null) {
	    	return;
	    }
	    // The share text is the package description, a newline and then the share link. The link
	    // is also passed on its own.
	    ShareHelper.doShare(mActivity,
			    packageDetail.image,
			    null,
		        packageDetail.name,
			    packageDetail.desc + "\n"+packageDetail.shareLink,
			    packageDetail.shareLink,
			    false, 
			    null, 
			    new ShareHelper.ShareListener(){
			        @Override
			        public void shareSuccess() {
			        	showSuccessMessage("分享成功");        	        
			        }

			        @Override
			        public void shareError(String msg) {
                        showErrorMessage(msg);
			        }

			        @Override
			        public void cancelShare() {
				        showInfoMessage("取消分享");  
			        }
			    });	        
	}

	@Override
	public void onClick(View v) {
		// The purchase runs only from the dialog's positive button, which dismisses the dialog
		// first.
		if (v == mBtnBuy) {
			CustomDialog.Builder customBuilder = new CustomDialog.Builder(
					mActivity);
			Dialog dialog = customBuilder
					.setTitle("购买套餐")
					.setMessage("确认购买套餐?\n凭二维码直接去现场领取")
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
					.setPositiveButton("确定",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
										buyPackage();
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
