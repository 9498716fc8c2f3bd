/*
 * Retrieves a page of timeline entries from CircleApi.myTimeLine for the given token and decodes
 * the JSON reply as a TimeLineResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.TimeLineResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 我的消费动态Task
 */
public class MyTimeLineAsyncTask extends BaseAsyncTask<TimeLineResult> {
	private CircleApi api;
	private String token;
	private int page;
	private int num;

	public MyTimeLineAsyncTask(Context ctx,
			AsyncTaskResultListener<TimeLineResult> resultListener, String token
			, int page, int num) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected TimeLineResult onExecute() throws Exception {
		// page and num are the only paging inputs; this request has no sort value, unlike the
		// store package and gift-order lists.
		String jsonResult = api.myTimeLine(token, page, num);
		TimeLineResult result = JSONUtils.fromJson(jsonResult,
				TimeLineResult.class);
		return result;
	}

}
