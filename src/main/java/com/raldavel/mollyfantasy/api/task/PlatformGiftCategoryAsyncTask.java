/*
 * Requests a page of store mall categories from PlatformStoreApi.storeMallCategoryList and parses
 * the JSON into a PlatformGiftCategoryResult. No token is sent, only page and num.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PlatformStoreApi;
import com.raldavel.mollyfantasy.api.result.PlatformGiftCategoryResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PlatformGiftCategoryAsyncTask  extends
      BaseAsyncTask<PlatformGiftCategoryResult> {
private PlatformStoreApi api;
private int page;
private int num;

public PlatformGiftCategoryAsyncTask(Context ctx,
            AsyncTaskResultListener<PlatformGiftCategoryResult> resultListener,
            int page,int num) {
      super(ctx, resultListener);
      api = new PlatformStoreApi(ctx);
      this.page = page;
      this.num=num;
}

@Override
protected PlatformGiftCategoryResult onExecute() throws Exception {
      // page and num are forwarded without checks, so values such as zero reach the API unchanged;
      // the task itself keeps no paging state between runs.
      String jsonResult = api.storeMallCategoryList(page,num);
      PlatformGiftCategoryResult result = JSONUtils.fromJson(jsonResult,
            PlatformGiftCategoryResult.class);
      return result;
}

}
