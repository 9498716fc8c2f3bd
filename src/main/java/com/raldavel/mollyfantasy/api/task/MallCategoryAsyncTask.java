/*
 * Loads a page of mall gift categories. The constructor keeps the token, page and page size, along
 * with a new MallApi. onExecute calls mallCategoryList and parses the JSON into a
 * StoreGiftCategoryResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.StoreGiftCategoryResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MallCategoryAsyncTask extends
		BaseAsyncTask<StoreGiftCategoryResult> {

	private MallApi api;
	private String token;
	private int page;
	private int num;

	public MallCategoryAsyncTask(Context ctx,
			AsyncTaskResultListener<StoreGiftCategoryResult> resultListener,
			String token, int page, int num) {
		super(ctx, resultListener);
		this.api = new MallApi(ctx);
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected StoreGiftCategoryResult onExecute() throws Exception {
		// page and num are forwarded unchanged, and any exception from the call or the parsing
		// leaves onExecute uncaught.
		String jsonResult = api.mallCategoryList(token, page, num);
		StoreGiftCategoryResult result = JSONUtils.fromJson(jsonResult,
				StoreGiftCategoryResult.class);
		return result;
	}

}
