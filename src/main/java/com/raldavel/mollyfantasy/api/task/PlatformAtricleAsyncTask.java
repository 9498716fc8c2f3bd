/*
 * Loads one page of platform articles for a category from ArticleApi.platformInformationList and
 * parses the reply into an ArticleResult. The public constants are the category ids callers can
 * pass as categoryId.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ArticleApi;
import com.raldavel.mollyfantasy.api.result.ArticleResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取资讯列表
 */
public class PlatformAtricleAsyncTask extends BaseAsyncTask<ArticleResult> {
	// 1资讯分类活动
	// 2游戏资讯
	// 3、游游资讯
	public static final int CATEGORY_ID_ACTIVITY=1;
	public static final int CATEGORY_ID_GAME_INFORMATION=2;
	public static final int CATEGORY_ID_YYINFORMATION=3;
	/**
	 * Values 4 and 5 extend the numbered categories listed above; like the others they are only
	 * suggested values, since the constructor accepts any int.
	 */
	public static final int CATEGORY_ID_KNOWLEDGE=4;
	public static final int CATEGORY_ID__SYSTEM_MESSAGE=5;	
	
	private ArticleApi api;
	/**
	 * Sent first to platformInformationList, before page and num, and not checked against the
	 * constants above.
	 */
	private int categoryId;
	private int page;
	private int num;

	public PlatformAtricleAsyncTask(Context ctx,
			AsyncTaskResultListener<ArticleResult> resultListener, 
			int categoryId,
			int page, int num) {
		super(ctx, resultListener);
		api = new ArticleApi(ctx);
		this.categoryId = categoryId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected ArticleResult onExecute() throws Exception {
		String jsonResult = api.platformInformationList(categoryId, page, num);
		ArticleResult result = JSONUtils.fromJson(jsonResult,
				ArticleResult.class);
		return result;
	}

}
