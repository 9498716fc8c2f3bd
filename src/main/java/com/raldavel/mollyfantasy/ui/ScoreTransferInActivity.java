/*
 * Moves points in. It shows the current app points for the store, takes a whole-number amount, and
 * submits it through ScoreTransferAsyncTask with the type "card". getStoreIntegral runs at
 * startup; commit runs from the commit button. When the transfer succeeds, the screen returns
 * RESULT_OK to its caller and closes.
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
import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.ScoreTransferAsyncTask;
import com.raldavel.mollyfantasy.api.task.StoreIntegralAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

/**
 * 转入
 * 
 */
public class ScoreTransferInActivity extends CustomTitleBarActivity implements View.OnClickListener {

	// 控件
	@InjectView(id = R.id.tv_store_integral)
	private TextView mTvStoreIntegral;
	@InjectView(click = true, id = R.id.btn_commit)
	private Button mBtnCommit;
	/**
	 * Holds the amount the user types, which commit reads.
	 */
	@InjectView(id = R.id.edt_count)
	private EditText edtCount;

	public static Intent getIntent(Context ctx) {
		Intent i = new Intent(ctx, ScoreTransferInActivity.class);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getStoreIntegral();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_score_transfer_in);
	}

	private void getStoreIntegral() {
		// The balance label shows one of three states: the integral on success, 0 when the result
		// is unsuccessful, and "*" on failure.
		BaseAsyncTaskResultListener<GetIntegralLogResult> listener = new BaseAsyncTaskResultListener<GetIntegralLogResult>(mActivity) {

			@Override
			public void onAsyncTaskSuccess(GetIntegralLogResult result) {
				if (result.isSuccess()) {
					mTvStoreIntegral.setText(String.format("当前APP积分：%s", result.integral));
				} else {
					mTvStoreIntegral.setText(String.format("当前APP积分：%s", 0));
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				mTvStoreIntegral.setText("*");
			}
		};
		// Sends the token, the current store id, and the fixed arguments 1 and 1.
		new StoreIntegralAsyncTask(mActivity, listener, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, 1, 1).execute();
	}

	// 提交
	private void commit() {

		// The input is trimmed, so whitespace alone counts as empty.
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
		// For example, "0" and "-3" parse without error but are rejected here, while "12" passes
		// as 12.
		if (num < 1) {
			Toast.makeText(mActivity, "请输入数额", Toast.LENGTH_SHORT).show();
			return;
		}
		// The loading prompt gives way to a success, info or error message.
		showLoadingMessage("请稍候...", true);

		AsyncTaskResultListener<BaseResult> listener = new AsyncTaskResultListener<BaseResult>() {

			@Override
			public void onAsyncTaskSuccess(BaseResult result) {
				if (result.isSuccess()) {
					showSuccessMessage("转入成功");
					// RESULT_OK is set before finish so the launching screen can see that the
					// transfer went through.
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

		// Identical to the transfer-out call except for the type string "card".
		new ScoreTransferAsyncTask(mActivity, listener, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, "card", num).execute();
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnCommit) {
			commit();
		}
	}

}
