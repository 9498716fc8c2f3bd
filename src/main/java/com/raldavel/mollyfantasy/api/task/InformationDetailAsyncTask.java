/*
 * Loads one information item by its id. The constructor builds an InformationApi from the context
 * and keeps the id. onExecute calls informationDetail and parses the JSON reply into an
 * InformationDetailResult; no token is sent.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.InformationApi;
import com.raldavel.mollyfantasy.api.result.InformationDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class InformationDetailAsyncTask extends
		BaseAsyncTask<InformationDetailResult> {

	private InformationApi api;
	private int id;

	public InformationDetailAsyncTask(Context ctx,
			AsyncTaskResultListener<InformationDetailResult> resultListener,
			int id) {
		super(ctx, resultListener);
		this.api = new InformationApi(ctx);
		this.id = id;
	}

	@Override
	protected InformationDetailResult onExecute() throws Exception {
		// Exceptions from the request or from the parsing are not caught, so they leave onExecute.
		String jsonResult = api.informationDetail(id);
		InformationDetailResult result = JSONUtils.fromJson(jsonResult,
				InformationDetailResult.class);
		return result;
	}

}
