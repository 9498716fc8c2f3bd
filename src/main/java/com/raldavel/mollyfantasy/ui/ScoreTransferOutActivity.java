/*
 * Moves points out. It shows the card balance passed in through the intent, takes a whole-number
 * amount, and submits it through ScoreTransferAsyncTask with the type "app". Amount checks and
 * result handling match ScoreTransferInActivity. A successful transfer returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.task.ScoreTransferAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

/**
 * 转出
 * 
 */
public class ScoreTransferOutActivity extends CustomTitleBarActivity implements View.OnClickListener {

	/**
	 * Private key, so the balance must be supplied through getIntent.
	 */
	private static final String EXTRA_CARD_INTEGRAL = "extra_card_integral";

	/**
	 * Read back from the extra written by getIntent.
	 */
	@InjectBundleExtra(key = EXTRA_CARD_INTEGRAL)
	private double cardIntegral;

	// 控件
	@InjectView(id = R.id.tv_store_integral)
	private TextView mTvStoreIntegral;
	@InjectView(click = true, id = R.id.btn_commit)
	private Button mBtnCommit;
	@InjectView(id = R.id.edt_count)
	private EditText edtCount;

	public static Intent getIntent(Context ctx, double integral) {
		Intent i = new Intent(ctx, ScoreTransferOutActivity.class);
		i.putExtra(EXTRA_CARD_INTEGRAL, integral);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows two decimals; for example, 120.5 is displayed as "120.50".
		mTvStoreIntegral.setText(String.format("当前会员卡积分：%.2f", cardIntegral));
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_score_transfer_out);
	}

	// 提交
	private void commit() {

		String strNum = edtCount.getText().toString().trim();
		if (Strings.isEmpty(strNum) || strNum.length() < 1) {
			Toast.makeText(mActivity, "请输入数额", Toast.LENGTH_SHORT).show();
			return;
		}
		// Non-numeric or out-of-range input gets the same prompt as an amount below one.
		int num;
		try {
			num = Integer.parseInt(strNum);
		} catch (NumberFormatException e) {
			num = 0;
		}
		// Catches both parse failures mapped to 0 and explicit values such as "0" or "-5".
		if (num < 1) {
			Toast.makeText(mActivity, "请输入数额", Toast.LENGTH_SHORT).show();
			return;
		}
		showLoadingMessage("请稍候...", true);

		AsyncTaskResultListener<BaseResult> listener = new AsyncTaskResultListener<BaseResult>() {

			@Override
			public void onAsyncTaskSuccess(BaseResult result) {
				if (result.isSuccess()) {
					showSuccessMessage("转出成功");
					// RESULT_OK is set before finish so the caller can refresh its balance.
					setResult(Activity.RESULT_OK);
					mActivity.finish();
				} else {
					showInfoMessage(result.getRetString());
				}

			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showErrorMessage("网络异常");
			}
		};

		// Differs from the transfer-in call only in the type string "app".
		new ScoreTransferAsyncTask(mActivity, listener, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, "app", num).execute();
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnCommit) {
			commit();
		}
	}

}
