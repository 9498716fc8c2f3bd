/*
 * Fetches the address for a platform gift order through PlatformStoreApi.orderAddress, using the
 * token and a String order id, and maps the reply to a PlatformGiftAddressResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PlatformStoreApi;
import com.raldavel.mollyfantasy.api.result.PlatformGiftAddressResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PlatformGiftAddressAsyncTask  extends
      BaseAsyncTask<PlatformGiftAddressResult> {
private PlatformStoreApi api;
private String orderId;
private String token;


public PlatformGiftAddressAsyncTask(Context ctx,
            AsyncTaskResultListener<PlatformGiftAddressResult> resultListener,
            String token,String orderId) {
      super(ctx, resultListener);
      api = new PlatformStoreApi(ctx);
      this.token = token;
      this.orderId=orderId;
}

@Override
protected PlatformGiftAddressResult onExecute() throws Exception {
      // orderAddress takes token before orderId, the reverse of the field declaration order but
      // the same order as the constructor.
      String jsonResult = api.orderAddress(token,orderId);
      PlatformGiftAddressResult result = JSONUtils.fromJson(jsonResult,
            PlatformGiftAddressResult.class);
      return result;
}

}
