/*
 * Records a share of one article for the user behind token and returns the generic BaseResult. The
 * fields are fixed at construction and read once, when onExecute runs.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ArticleApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreArticleShareAsyncTask extends BaseAsyncTask<BaseResult> {

	private String token;
	private int articleId;
	private ArticleApi api;
	
	public StoreArticleShareAsyncTask(Context ctx, 
			AsyncTaskResultListener<BaseResult> resultListener,
			String token, int articleId) {
		super(ctx, resultListener);
		this.api = new ArticleApi(ctx);
		
		this.token = token;
		this.articleId = articleId;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		// token and articleId go to storeInformationShare in that order; any exception from the
		// call or the parsing propagates out of onExecute.
		String jsonResult = api.storeInformationShare(token, articleId);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}

}
