/*
 * Fetches a single platform article by id through ArticleApi.platformInformationDetail, with no
 * token, and returns the JSON parsed as an ArticleDetailResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ArticleApi;
import com.raldavel.mollyfantasy.api.result.ArticleDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取平台资讯详情
 */
public class PlatformArticleDetailAsyncTask  extends BaseAsyncTask<ArticleDetailResult> {
	private ArticleApi api;
	/**
	 * This is the only request input; it is read in onExecute and passed unchanged, so a zero or
	 * negative id reaches the API as is.
	 */
	private int articleId;

	public PlatformArticleDetailAsyncTask(Context ctx,
			AsyncTaskResultListener<ArticleDetailResult> resultListener, 
			int articleId ) {
		super(ctx, resultListener);
		api = new ArticleApi(ctx);
		this.articleId = articleId;
	}

	@Override
	protected ArticleDetailResult onExecute() throws Exception {
		String jsonResult = api.platformInformationDetail(articleId);
		ArticleDetailResult result = JSONUtils.fromJson(jsonResult,
				ArticleDetailResult.class);
		return result;
	}

}
