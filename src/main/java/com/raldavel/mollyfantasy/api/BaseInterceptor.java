/*
 * Rewrites each outgoing OkHttp request before it is sent. It adds fixed client headers, device
 * and app-version headers, a device id and an Authorization header built from the stored token. It
 * then appends appkey, apptime and appsign query parameters. appsign is an MD5 over the request's
 * own query values plus the current time, taken in sorted parameter-name order.
 */
package com.raldavel.mollyfantasy.api;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.ta.utdid2.device.UTDevice;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.cache.UserCenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        // When UserCenter holds no token, the Authorization header is still added, with an empty
        // value.
        Request.Builder builder =
                oldRequest
                        .newBuilder()
                        .addHeader("clientType", "Android")
                        .addHeader("appType", "Mollyfantasy")
                        .addHeader("osVersion", String.valueOf(DeviceUtils.getSDKVersion()))
                        .addHeader("version", AppUtils.getAppInfo().getVersionName())
                        .addHeader("versionCode", String.valueOf(AppUtils.getAppInfo().getVersionCode()))
                        .addHeader("clientModel", DeviceUtils.getModel())
                        .addHeader("manufacturer", DeviceUtils.getManufacturer())
                        .addHeader("uuid", UTDevice.getUtdid(AppContext.getInstance()))
                        .addHeader(
                                "Authorization",
                                EmptyUtils.isNotEmpty(UserCenter.getInstance().getToken()) ? "Bearer " + UserCenter.getInstance().getToken() : "");

        // 签名
        long nowtime = System.currentTimeMillis();
        // Names come from the original URL only, so appkey and appsign, which are appended later,
        // never enter the signed string; apptime is added by name so that it sorts among the
        // others.
        List<String> list1 = new ArrayList<>();
        for (String key : oldRequest.url().queryParameterNames()) {
            list1.add(key);
        }
        list1.add("apptime");
        // Example: the query page=1&size=20 gives the sorted names apptime, page, size, so the
        // signed string is the timestamp followed by 1 and then 20.
        Collections.sort(list1);

        String appsign = "";
        for (String key : list1) {
            if (key.equals("apptime")) {
                appsign += nowtime;
            } else {
                // Only the first value of a repeated parameter is signed.
                appsign += oldRequest.url().queryParameterValues(key).get(0);
            }
        }
        // A fixed suffix is appended before hashing, and the hex digest is lowercased.
        appsign = EncryptUtils.encryptMD5ToString(appsign + "123").toLowerCase();

        // The original query stays as it is and the three parameters are appended after it;
        // apptime carries the same nowtime that was signed.
        HttpUrl.Builder commonParamsUrlBuilder =
                oldRequest
                        .url()
                        .newBuilder()
                        .scheme(oldRequest.url().scheme())
                        .host(oldRequest.url().host())
                        .addQueryParameter("appkey", "12311")
                        .addQueryParameter("apptime", nowtime + "")
                        .addQueryParameter("appsign", appsign);

        builder.url(commonParamsUrlBuilder.build());

        Request request = builder.build();
        return chain.proceed(request);
    }
}
