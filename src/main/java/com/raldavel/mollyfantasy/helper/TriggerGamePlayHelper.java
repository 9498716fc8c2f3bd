/*
 * Reports to the server, via GameTriggerPlayAsyncTask with the given token and game id, that a
 * game was played. Both the success and failure callbacks take no action, so callers get no
 * feedback about the outcome.
 */
package com.raldavel.mollyfantasy.helper;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.task.GameTriggerPlayAsyncTask;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class TriggerGamePlayHelper {
	public static void triggerGamePlay(Context ctx,String token,String gameId){
		new GameTriggerPlayAsyncTask(ctx,
				new AsyncTaskResultListener<BaseResult>() {
					@Override
					public void onAsyncTaskSuccess(BaseResult result) {
						if (result.isSuccess()) {

						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
					}
				},token,gameId).execute();
	}
}
