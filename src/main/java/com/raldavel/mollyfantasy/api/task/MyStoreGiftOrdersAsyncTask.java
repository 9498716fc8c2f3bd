/*
 * Fetches a page of gift orders for one store from StoreApi.myGiftList, passing token, store id,
 * page, page size and sort code in that order, and parses the JSON into a MyStoreGiftOrdersResult.
 * It follows the same steps as the platform gift-order task, but it adds the store id and uses
 * StoreApi.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.MyStoreGiftOrdersResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyStoreGiftOrdersAsyncTask extends
            BaseAsyncTask<MyStoreGiftOrdersResult> {
      private StoreApi api;
      private String token;
      private int storeId;
      private int page;
      private int num;
      private int sort;
      public MyStoreGiftOrdersAsyncTask(Context ctx,
                  AsyncTaskResultListener<MyStoreGiftOrdersResult> resultListener,
                  String token,int storeId,int page,int num,int sort) {
            super(ctx, resultListener);
            api = new StoreApi(ctx);
            this.token = token;
            this.storeId=storeId;
            this.page=page;
            this.num=num;
            this.sort=sort;
      }

      @Override
      protected MyStoreGiftOrdersResult onExecute() throws Exception {
            // Argument order matters here: storeId comes before page, num and sort, the same order
            // as the constructor's parameters.
            String jsonResult = api.myGiftList(token, storeId,page,num,sort);
            MyStoreGiftOrdersResult result = JSONUtils.fromJson(jsonResult,
                        MyStoreGiftOrdersResult.class);
            return result;
      }

}
