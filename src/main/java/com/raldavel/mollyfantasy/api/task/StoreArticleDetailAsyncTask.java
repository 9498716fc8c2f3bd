/*
 * Loads the detail of one article by id. Each task instance owns its own ArticleApi, created from
 * the context after the base constructor runs, and onExecute turns the string from
 * storeInformationDetail into an ArticleDetailResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ArticleApi;
import com.raldavel.mollyfantasy.api.result.ArticleDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreArticleDetailAsyncTask extends BaseAsyncTask<ArticleDetailResult> {
	private int articleId;
	private ArticleApi api;
	
	public StoreArticleDetailAsyncTask(Context ctx,
			AsyncTaskResultListener<ArticleDetailResult> resultListener,
			int articleId) {
		super(ctx, resultListener);
		api = new ArticleApi(ctx);
		
		this.articleId = articleId;
	}

	@Override
	protected ArticleDetailResult onExecute() throws Exception {
		// Only the article id is sent; this call takes no user token.
		String jsonResult = api.storeInformationDetail(articleId);
		ArticleDetailResult result = JSONUtils.fromJson(jsonResult, ArticleDetailResult.class);
		return result;
	}

}
