/*
 * Queries a filtered, sorted page of games through GameApi.getGameList and parses the reply into
 * GameListResult. Six values shape the query: category id, the isRec flag, a keyword, page, page
 * size and a sort code. All six are stored unchanged until onExecute forwards them in constructor
 * order.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.GameListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 游戏列表
 */
public class GameListAsyncTask extends BaseAsyncTask<GameListResult> {
    private GameApi api;

    private int categoryId;
    private boolean isRec;
    private String keyword;
    private int page;
    private int num;
    /**
     * sort is an int code that is not validated or mapped here. It goes to GameApi as given.
     */
    private int sort;

    public GameListAsyncTask(Context ctx, AsyncTaskResultListener<GameListResult> resultListener,
            int categoryId, boolean isRec, String keyword, int page, int num, int sort) {
        super(ctx, resultListener);
        this.api = new GameApi(ctx);
        this.categoryId = categoryId;
        this.isRec = isRec;
        this.keyword = keyword;
        this.page = page;
        this.num = num;
        this.sort = sort;
    }

    @Override
    protected GameListResult onExecute() throws Exception {
        // keyword is passed on without trimming or a null check.
        String jsonResult = api.getGameList(categoryId, isRec, keyword, page, num, sort);
        GameListResult result = JSONUtils.fromJson(jsonResult, GameListResult.class);
        return result;
    }
}
