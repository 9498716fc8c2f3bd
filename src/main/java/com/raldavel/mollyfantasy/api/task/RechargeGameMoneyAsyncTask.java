/*
 * Tops up game money by the given coin amount using the serverApi field inherited from
 * BaseAsyncTask, then parses the reply into RechargeGameMoneyResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.RechargeGameMoneyResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 扭蛋充值
 * 
 */
public class RechargeGameMoneyAsyncTask extends BaseAsyncTask<RechargeGameMoneyResult> {
	private String token;
	/**
	 * Forwarded to rechargeGameMoney as given; zero or negative values are not rejected here.
	 */
	private int coin;

	public RechargeGameMoneyAsyncTask(Context ctx,
			AsyncTaskResultListener<RechargeGameMoneyResult> resultListener, String token, int coin) {
		super(ctx, resultListener);
		this.token = token;
		this.coin = coin;
	}

	@Override
	protected RechargeGameMoneyResult onExecute() throws Exception {
		String jsonResult = serverApi.rechargeGameMoney(token, coin);
		RechargeGameMoneyResult result = JSONUtils.fromJson(jsonResult, RechargeGameMoneyResult.class);
		return result;
	}
}
