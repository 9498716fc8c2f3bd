/*
 * Loads the detail of one mall goods item for a store. The constructor keeps the token, storeId
 * and goodsId, along with a new MallApi. onExecute calls goodsDetail and parses the JSON into a
 * MallGoodsDetailResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.MallGoodsDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MallGoodsDetailAsyncTask extends
		BaseAsyncTask<MallGoodsDetailResult> {

	private MallApi api;
	private String token;
	private int storeId;
	private int goodsId;

	public MallGoodsDetailAsyncTask(Context ctx,
			AsyncTaskResultListener<MallGoodsDetailResult> resultListener,
			String token, int storeId, int goodsId) {
		super(ctx, resultListener);
		this.api = new MallApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.goodsId = goodsId;
	}

	@Override
	protected MallGoodsDetailResult onExecute() throws Exception {
		// storeId comes before goodsId here, as in the constructor; both are ints, so the compiler
		// would not catch a swap.
		String jsonResult = api.goodsDetail(token, storeId, goodsId);
		MallGoodsDetailResult result = JSONUtils.fromJson(jsonResult,
				MallGoodsDetailResult.class);
		return result;
	}

}
