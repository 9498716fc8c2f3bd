/*
 * Pages through game gifts with GameApi.gameGifts and the caller's token, then parses the JSON
 * into GameGiftListResult. Token, page and page size are fixed per task, so loading another page
 * needs a new task built with a different page value.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.GameGiftListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 游戏礼物列表
 */
public class GameGiftListAsyncTask extends BaseAsyncTask<GameGiftListResult> {
    private GameApi api;

    private String token;
    private int page;
    private int num;

    public GameGiftListAsyncTask(Context ctx,
            AsyncTaskResultListener<GameGiftListResult> resultListener,
            String token, int page, int num) {
        super(ctx, resultListener);
        this.api = new GameApi(ctx);

        this.token = token;
        this.page = page;
        this.num = num;
    }

    @Override
    protected GameGiftListResult onExecute() throws Exception {
        // Arguments go in the order token, page, num. page and num are both ints, so swapping them
        // would still compile.
        String jsonResult = api.gameGifts(token, page, num);
        GameGiftListResult result = JSONUtils.fromJson(jsonResult, GameGiftListResult.class);
        return result;
    }
}
