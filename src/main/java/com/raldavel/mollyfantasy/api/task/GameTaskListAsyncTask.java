/*
 * Lists game tasks through GameApi.gameTasks and parses the reply into GameTaskResult. The token
 * and paging values come from the caller, and onExecute adds a fixed string argument.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.GameTaskResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 游戏任务列表
 */
public class GameTaskListAsyncTask extends BaseAsyncTask<GameTaskResult> {
    private GameApi api;

    private String token;
    private int page;
    private int num;

    public GameTaskListAsyncTask(Context ctx,
            AsyncTaskResultListener<GameTaskResult> resultListener,
            String token, int page, int num) {
        super(ctx, resultListener);

        this.api = new GameApi(ctx);
        this.token = token;
        this.page = page;
        this.num = num;
    }

    @Override
    protected GameTaskResult onExecute() throws Exception {
        // The literal "android" is always sent as the second argument. Requesting any other value
        // means changing this line.
        String jsonResult = api.gameTasks(token, "android", page, num);
        GameTaskResult result = JSONUtils.fromJson(jsonResult, GameTaskResult.class);
        return result;
    }
}
