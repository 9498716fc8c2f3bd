/*
 * Loads a page of mall goods in one category. The constructor keeps token, categoryId, page, num,
 * sort and order, along with a new MallApi. onExecute calls goodsList and parses the JSON into a
 * MallGoodsResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.MallGoodsResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MallGoodsAsyncTask extends BaseAsyncTask<MallGoodsResult> {

	private MallApi api;
	private String token;
	private int categoryId;
	private int page;
	private int num;
	private String sort;
	private String order;

	public MallGoodsAsyncTask(Context ctx,
			AsyncTaskResultListener<MallGoodsResult> resultListener,
			String token, int categoryId, int page, int num, String sort,
			String order) {
		super(ctx, resultListener);
		this.api = new MallApi(ctx);
		this.token = token;
		this.categoryId = categoryId;
		this.page = page;
		this.num = num;
		this.sort = sort;
		this.order = order;
	}

	@Override
	protected MallGoodsResult onExecute() throws Exception {
		// sort and order are forwarded as the given strings, so a null or unknown value reaches
		// goodsList unchanged.
		String jsonResult = api.goodsList(token, categoryId, page, num, sort,
				order);
		MallGoodsResult result = JSONUtils.fromJson(jsonResult,
				MallGoodsResult.class);
		return result;
	}

}
