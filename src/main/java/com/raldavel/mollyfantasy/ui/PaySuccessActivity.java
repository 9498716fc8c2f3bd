/*
 * After a payment, sends the user on according to the product type that PayActivity left in the
 * app context. On create it starts the main screen and then the screen listing what was bought:
 * member card, package, gift or game coin. For some types it also finishes itself. The return
 * button opens the same destination screens without first starting the main screen. A type that
 * matches no case falls to default and leaves this screen showing.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;

public class PaySuccessActivity extends CustomTitleBarActivity implements View.OnClickListener {
	@InjectView(id = R.id.iv_pay_status)
	private ImageView ivPayStatus;

	@InjectView(id = R.id.tv_msg)
	private TextView tvMsg;

	@InjectView(id = R.id.btn_return, click = true)
	private Button btnReturn;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, PaySuccessActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent mainIntent = MainActivity.getIntent(mActivity);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 这样才能清空Activity栈
		// A switch on a String throws NullPointerException when the value is null, which happens
		// if no payment set the type first.
		switch (appContext.payProductType) {
		case PayActivity.PAY_PRODUCT_TYPE_MEMBER_CARD:
			// Main is started first so that the destination screen opens above it.
			startActivity(mainIntent);
			startActivity(MyMemberCardActivity.getIntent(mActivity));
			break;
		case PayActivity.PAY_PRODUCT_TYPE_STORE_PACKAGE:
			startActivity(mainIntent);
			startActivity(MyPackageActivity.getIntent(mActivity));
			break;
		case PayActivity.PAY_PRODUCT_TYPE_PLATOFRM_GIFT:
			startActivity(mainIntent);
			startActivity(MyGiftActivity.getIntent(mActivity));
			mActivity.finish();
			break;
		case PayActivity.PAY_PRODUCT_TYPE_GAME_RECHARGE:
			startActivity(mainIntent);

			Intent intent2 = MyGameMoneyActivity.getIntent(mActivity);
			// CLEAR_TOP reuses a game-money screen already in the task and closes the screens
			// above it.
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			mActivity.finish();
			break;
		// "Shop" has no constant in PayActivity; it opens the same gift list as the platform-gift
		// case.
		case "Shop":// 商城
			startActivity(mainIntent);
			startActivity(MyGiftActivity.getIntent(mActivity));
			mActivity.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_pay_success);
	}

	@Override
	public void onClick(View v) {
		if (v == btnReturn) {
			switch (appContext.payProductType) {
			case PayActivity.PAY_PRODUCT_TYPE_MEMBER_CARD:
				startActivity(MyMemberCardActivity.getIntent(mActivity));
				break;
			case PayActivity.PAY_PRODUCT_TYPE_STORE_PACKAGE:
				startActivity(MyPackageActivity.getIntent(mActivity));
				break;
			case PayActivity.PAY_PRODUCT_TYPE_PLATOFRM_GIFT:
				startActivity(MyGiftActivity.getIntent(mActivity));
				mActivity.finish();
				break;
			case PayActivity.PAY_PRODUCT_TYPE_GAME_RECHARGE:
				Intent intent2 = MyGameMoneyActivity.getIntent(mActivity);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent2);
				mActivity.finish();
				break;
			case "Shop":// 商城
				startActivity(MyGiftActivity.getIntent(mActivity));
				mActivity.finish();
				break;
			default:
				break;
			}
		}
	}
}
