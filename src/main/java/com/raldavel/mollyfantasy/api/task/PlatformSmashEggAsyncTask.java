/*
 * Sends a platform egg-smashing request through its own EggApi and decodes the returned prizes
 * into an EggPrizesResult. The constructor only records the token, egg and count, so no network
 * work happens until onExecute runs.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.EggApi;
import com.raldavel.mollyfantasy.api.result.EggPrizesResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 砸蛋
 * 
 *
 */
public class PlatformSmashEggAsyncTask extends BaseAsyncTask<EggPrizesResult> {
	private String token;

	private int egg, count;

	private EggApi api;

	/**
	 * 平台砸蛋
	 * 
	 * @param ctx
	 * @param resultListener
	 * @param token
	 * @param egg
	 * @param count
	 */
	public PlatformSmashEggAsyncTask(Context ctx,
			AsyncTaskResultListener<EggPrizesResult> resultListener,
			String token, int egg, int count) {
		super(ctx, resultListener);
		api = new EggApi(ctx);
		this.token = token;
		this.egg = egg;
		this.count = count;
	}

	@Override
	protected EggPrizesResult onExecute() throws Exception {
		// egg and count go to smashPlatformEgg exactly as given; neither is range-checked here.
		String jsonResult = api.smashPlatformEgg(token, egg, count);
		EggPrizesResult result = JSONUtils.fromJson(jsonResult,
				EggPrizesResult.class);
		return result;
	}
}
