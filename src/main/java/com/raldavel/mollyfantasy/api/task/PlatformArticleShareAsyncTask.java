/*
 * Sends an article share through ArticleApi.platformInformationShare with the token and article
 * id, and reads the reply only as a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ArticleApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 分享平台资讯
 */
public class PlatformArticleShareAsyncTask  extends BaseAsyncTask<BaseResult> {
	private ArticleApi api;
	private String token;
	private int articleId;

	public PlatformArticleShareAsyncTask(Context ctx,
			AsyncTaskResultListener<BaseResult> resultListener, 
			String token,
			int articleId) {
		super(ctx, resultListener);
		api = new ArticleApi(ctx);
		this.token = token;
		this.articleId=articleId;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		// Unlike the detail request, this one sends the token along with the article id.
		String jsonResult = api.platformInformationShare(token, articleId);
		BaseResult result = JSONUtils.fromJson(jsonResult,
				BaseResult.class);
		return result;
	}

}
