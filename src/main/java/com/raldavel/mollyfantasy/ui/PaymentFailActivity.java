/*
 * Payment-failure screen; getIntent builds a plain intent with no extras, and the layout is set
 * before view injection so the status image, message and return button fields can be bound.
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

public class PaymentFailActivity extends CustomTitleBarActivity implements View.OnClickListener {
	@InjectView(id = R.id.iv_pay_status)
	private ImageView ivPayStatus;

	@InjectView(id = R.id.tv_msg)
	private TextView tvMsg;

	@InjectView(id = R.id.btn_return)
	private Button btnReturn;

	public static Intent getIntent(Context ctx) {
		return new Intent(ctx, PaymentFailActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Setting the content view here, before injection, is what lets the InjectView fields find
	 * their views.
	 */
	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_payment_result);
	}

	@Override
	public void onClick(View v) {
		if (v == btnReturn) {

		}
	}

}
