/*
 * Fetches one page of articles in a category for a store, with page number and page size supplied
 * by the caller, and parses the JSON list into an ArticleResult through a task-owned ArticleApi.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ArticleApi;
import com.raldavel.mollyfantasy.api.result.ArticleResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreAtricleAsyncTask extends BaseAsyncTask<ArticleResult>{
	/**
	 * Category ids, 1 to 4, that a caller can pass as categoryId; the task forwards whatever int
	 * it receives without checking it against these.
	 */
	public static final int CATEGORY_ID_ACTIVITY = 1;
	public static final int CATEGORY_ID_GAME_INFORMATION = 2;
	public static final int CATEGORY_ID_YYINFORMATION = 3;
	public static final int CATEGORY_ID_KNOWLEDGE = 4;
	
	private int categoryId;
	private int storeId;
	private int page;
	private int num;
	private ArticleApi api;

	public StoreAtricleAsyncTask(Context ctx, 
			AsyncTaskResultListener<ArticleResult> resultListener,
			int categoryId, int storeId, int page, int num) {
		super(ctx, resultListener);
		this.api = new ArticleApi(ctx);
		
		this.categoryId = categoryId;
		this.storeId = storeId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected ArticleResult onExecute() throws Exception {
		// Arguments go in the order categoryId, storeId, page, num. All four are ints, so the
		// compiler cannot catch a swap, for example page 2 passed where storeId belongs.
		String jsonResult = api.storeInformationList(categoryId, storeId, page, num);
		ArticleResult result = JSONUtils.fromJson(jsonResult, ArticleResult.class);
		return result;
	}

}
