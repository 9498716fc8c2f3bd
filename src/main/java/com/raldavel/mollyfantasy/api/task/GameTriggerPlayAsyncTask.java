/*
 * Reports a play action for one game through GameApi.triggerPlay with the token and game id, and
 * parses the reply as a generic BaseResult. No game-specific data is parsed from the reply.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 触发玩游戏
 */
public class GameTriggerPlayAsyncTask extends BaseAsyncTask<BaseResult> {
    private GameApi api;

    private String token;
    private String gameId;

    public GameTriggerPlayAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener,
            String token,
            String gameId) {
        super(ctx, resultListener);
        this.api = new GameApi(ctx);

        this.token = token;
        this.gameId = gameId;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // Running two task instances sends two separate calls, because nothing here guards against
        // duplicates.
        String jsonResult = api.triggerPlay(token, gameId);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
