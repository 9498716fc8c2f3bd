/*
 * Requests a page of gift orders from PlatformStoreApi.myGiftList using the token, page, page size
 * and sort code captured at construction, then turns the JSON reply into a
 * MyPlatformGiftOrdersResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PlatformStoreApi;
import com.raldavel.mollyfantasy.api.result.MyPlatformGiftOrdersResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyPlatformGiftOrdersAsyncTask extends
            BaseAsyncTask<MyPlatformGiftOrdersResult> {
      private PlatformStoreApi api;
      private String token;
      private int page;
      private int num;
      private int sort;
     
      public MyPlatformGiftOrdersAsyncTask(Context ctx,
                  AsyncTaskResultListener<MyPlatformGiftOrdersResult> resultListener,
                  String token,int page,int num,int sort) {
            super(ctx, resultListener);
            // The API client is built from the same Context handed to the base class, and a new
            // one is made in every constructor call, so each task instance holds its own client.
            api = new PlatformStoreApi(ctx);
            this.token = token;
            this.page=page;
            this.num=num;
            this.sort=sort;
      }

      @Override
      protected MyPlatformGiftOrdersResult onExecute() throws Exception {
            String jsonResult = api.myGiftList(token,page,num,sort);
            MyPlatformGiftOrdersResult result = JSONUtils.fromJson(jsonResult,
                        MyPlatformGiftOrdersResult.class);
            return result;
      }

}
