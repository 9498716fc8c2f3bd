/*
 * Searches stores by area, keyword, location and brand, one page at a time, through
 * StoreApi.searchStore, and maps the reply into SearchStoreResult. No token is sent with this
 * request.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.SearchStoreResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 搜索店铺
 * 
 */
public class SearchStoreAsyncTask extends
		BaseAsyncTask<SearchStoreResult> {

	private StoreApi api;
	
	private int areaId, brandId, page, num;
	
	/**
	 * location is kept as a String and forwarded without any parsing.
	 */
	private String keyword, location;

	/**
	 * Arguments arrive as areaId, keyword, location, brandId, page, num and are passed to
	 * searchStore in that same order, which differs from how the fields are grouped.
	 */
	public SearchStoreAsyncTask(Context ctx,
			AsyncTaskResultListener<SearchStoreResult> resultListener,
			int areaId, String keyword, String location, int brandId,
			int page, int num) {
		super(ctx, resultListener);
		api = new StoreApi(ctx);
		this.areaId = areaId;
		this.keyword = keyword;
		this.location = location;
		this.brandId = brandId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected SearchStoreResult onExecute() throws Exception {
		String jsonResult = api.searchStore(areaId, keyword, location,
				brandId, page, num);
		SearchStoreResult result = JSONUtils.fromJson(jsonResult,
				SearchStoreResult.class);
		return result;
	}
}
