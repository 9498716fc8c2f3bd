/*
 * Fetches one game's detail by its String id through GameApi.getGameDetail and returns the parsed
 * GameDetailResult. The id is the only input, and the request sends no token.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.GameDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 游戏详情
 */
public class GameDetailAsyncTask extends BaseAsyncTask<GameDetailResult> {
    private GameApi api;

    private String gameId;

    public GameDetailAsyncTask(Context ctx, AsyncTaskResultListener<GameDetailResult> resultListener, String gameId) {
        super(ctx, resultListener);
        this.api = new GameApi(ctx);

        this.gameId = gameId;
    }

    @Override
    protected GameDetailResult onExecute() throws Exception {
        // A null or empty gameId is not rejected here and goes to GameApi unchanged.
        String jsonResult = api.getGameDetail(gameId);
        GameDetailResult result = JSONUtils.fromJson(jsonResult, GameDetailResult.class);
        return result;
    }
}
