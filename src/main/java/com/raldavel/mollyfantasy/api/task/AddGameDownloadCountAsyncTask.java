/*
 * Reports one more download of a game to GameApi and returns the server's reply parsed as
 * AddGameDownloadCountResult; no token is involved, so the request carries only the game id.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.AddGameDownloadCountResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 增加游戏下载量
 */
public class AddGameDownloadCountAsyncTask extends BaseAsyncTask<AddGameDownloadCountResult> {
    private GameApi api;

    /**
     * Kept as a String and passed as given; no format or null check happens here.
     */
    private String gameId;

    public AddGameDownloadCountAsyncTask(Context ctx, AsyncTaskResultListener<AddGameDownloadCountResult> resultListener, String gameId) {
        super(ctx, resultListener);

        this.api = new GameApi(ctx);

        this.gameId = gameId;
    }

    @Override
    protected AddGameDownloadCountResult onExecute() throws Exception {

        String jsonResult = api.addGameDownloadCount(gameId);
        AddGameDownloadCountResult result = JSONUtils.fromJson(jsonResult, AddGameDownloadCountResult.class);
        return result;
    }
}
