/*
 * Loads a page of lottery records through ServerApi.myPlatformLottery, sending only the token,
 * page and page size, and maps the JSON text to a MyLotteryResult. Unlike the package and
 * gift-order tasks, it sends no store id or sort value.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.MyLotteryResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyPlatformLotterysAsyncTask extends
            BaseAsyncTask<MyLotteryResult> {
      private ServerApi api;
      private String token;
      private int page;
      private int num;
     
      public MyPlatformLotterysAsyncTask(Context ctx,
                  AsyncTaskResultListener<MyLotteryResult> resultListener,
                  String token,int page,int num) {
            super(ctx, resultListener);
            api = new ServerApi(ctx);
            this.token = token;
            this.page=page;
            this.num=num;
      }

      @Override
      protected MyLotteryResult onExecute() throws Exception {
            // The three fields are private and have no setters, so this call always sends the
            // values the task was built with.
            String jsonResult = api.myPlatformLottery(token,page,num);
            MyLotteryResult result = JSONUtils.fromJson(jsonResult,
            		MyLotteryResult.class);
            return result;
      }

}
