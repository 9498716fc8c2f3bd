/*
 * Loads one page of game categories from GameApi.getGameCategory and parses it into
 * GameCategoryResult. No token is sent, so the request carries only the paging values.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.GameCategoryResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 游戏类别列表
 */
public class GameCategoryAsyncTask extends BaseAsyncTask<GameCategoryResult> {
    private GameApi api;

    /**
     * page and num are passed straight through without being checked or adjusted here.
     */
    private int page;
    private int num;

    public GameCategoryAsyncTask(Context ctx, AsyncTaskResultListener<GameCategoryResult> resultListener, int page, int num) {
        super(ctx, resultListener);
        this.api = new GameApi(ctx);

        this.page = page;
        this.num = num;
    }

    @Override
    protected GameCategoryResult onExecute() throws Exception {
        String jsonResult = api.getGameCategory(page, num);
        GameCategoryResult result = JSONUtils.fromJson(jsonResult, GameCategoryResult.class);
        return result;
    }
}
