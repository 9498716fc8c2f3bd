/*
 * Loads a page of information items for a store and category. The constructor keeps storeId,
 * categoryId, page and num, along with a new InformationApi. onExecute requests that page and
 * parses the JSON into an InformationListResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.InformationApi;
import com.raldavel.mollyfantasy.api.result.InformationListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class InformationListAsyncTask extends
		BaseAsyncTask<InformationListResult> {

	private InformationApi api;
	private int storeId;
	private int categoryId;
	private int page;
	private int num;

	/**
	 * Category ids a caller can pass as categoryId; the task sends the int to the server unchanged
	 * and does not check it against these.
	 */
	public static final int CATEGORY_ID_ACTIVITY_MESSAGE = 1;
	public static final int CATEGORY_ID_KNOWLEDGE = 2;
	public static final int CATEGORY_ID_RECOMMEND = 3;
	public static final int CATEGORY_ID_YYINFORMATION = 4;
	public static final int CATEGORY_ID_GAME_INFORMATION = 5;

	public InformationListAsyncTask(Context ctx,
			AsyncTaskResultListener<InformationListResult> resultListener,
			int storeId, int categoryId, int page, int num) {
		super(ctx, resultListener);
		this.api = new InformationApi(ctx);
		this.storeId = storeId;
		this.categoryId = categoryId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected InformationListResult onExecute() throws Exception {
		// informationList takes categoryId before storeId, the reverse of the constructor's order;
		// both are ints, so swapping them here would still compile.
		String jsonResult = api.informationList(categoryId, storeId, page, num);
		InformationListResult result = JSONUtils.fromJson(jsonResult,
				InformationListResult.class);
		return result;
	}

}
