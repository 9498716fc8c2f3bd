/*
 * Reads a page of game money log entries through the inherited serverApi and parses the JSON into
 * GameMoneyLogResult. Unlike the tasks built on GameApi, it creates no API object of its own.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.GameMoneyLogResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 游戏币记录
 */
public class GameMoneyAsyncTask extends BaseAsyncTask<GameMoneyLogResult> {

    private String token;
    private int page;
    private int num;

    public GameMoneyAsyncTask(Context ctx, AsyncTaskResultListener<GameMoneyLogResult> resultListener,
            String token,
            int page,
            int num) {
        super(ctx, resultListener);
        this.token = token;
        this.page = page;
        this.num = num;
    }

    @Override
    protected GameMoneyLogResult onExecute() throws Exception {
        // serverApi comes from BaseAsyncTask. The token, page and num go through in that order.
        String jsonResult = serverApi.getGameMoneyLog(token, page, num);
        GameMoneyLogResult result = JSONUtils.fromJson(jsonResult, GameMoneyLogResult.class);
        return result;
    }
}
