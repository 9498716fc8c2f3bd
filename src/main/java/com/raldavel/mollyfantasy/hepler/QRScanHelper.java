/*
 * Dispatches a scanned QR code string by its prefix. Router links open in-app screens and web
 * links open a browser intent. Links to one API host are first resolved over HTTP into another
 * link, and store links are posted on the EventBus. getScheme does that resolution asynchronously
 * and applies the same router-or-web choice to the response body.
 */
package com.raldavel.mollyfantasy.hepler;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.ta.utdid2.device.UTDevice;
import com.rallaria.router.Router;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.utils.IntentUtil;

import java.io.IOException;
import java.net.URI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class QRScanHelper {
    public static final String HTTP = "http";

    /**
     * Null or empty codes are ignored. The router scheme is tested before "http", so it wins when
     * both prefixes match, and any unmatched prefix shows a toast.
     */
    public static void scanResult(Context ctx, String code) {
        if (!EmptyUtils.isEmpty(code)) {
            if (code.startsWith(Router.getScheme())) {
                Router.startActivity(ctx, code);
            } else if (code.startsWith(HTTP)) {
                try {
                    URI uri = new URI(code);
                    // Only this host is resolved through getScheme, and any other host opens
                    // directly as a web link. A code that fails URI parsing is caught and dropped.
                    if ("api.app.example".equalsIgnoreCase(uri.getHost())) {
                        getScheme(ctx, code);
                    } else {
                        IntentUtil.startWebIntent(ctx, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code.startsWith("webmall_molihuanxiang://")) {
                // Two posts in order: first the event that switches to the store, then the raw
                // code so a subscriber can act on the link itself.
                EventBus.getDefault().post(BaseEvent.CommonEvent.GO_STORE);
                EventBus.getDefault().post(code);
            } else {
                Toast.makeText(ctx, "二维码不规范,请检查二维码！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void getScheme(Context ctx, String url) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("clientType", "Android")
                .addHeader("appType", "Mollyfantasy")
                .addHeader("osVersion", String.valueOf(DeviceUtils.getSDKVersion()))
                .addHeader("version", AppUtils.getAppInfo().getVersionName())
                .addHeader("versionCode", String.valueOf(AppUtils.getAppInfo().getVersionCode()))
                .addHeader("clientModel", DeviceUtils.getModel())
                .addHeader("manufacturer", DeviceUtils.getManufacturer())
                .addHeader("uuid", UTDevice.getUtdid(AppContext.getInstance()))
                .addHeader("Authorization", url.regionMatches(true, 0, "https://", 0, 8) && EmptyUtils.isNotEmpty(UserCenter.getInstance().getToken()) ? "Bearer " + UserCenter.getInstance().getToken() : "")
                .url(url)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once, and OkHttp runs the callbacks on a background thread rather
        // than the main thread. Network failures are only printed.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read as the target link. Router links open in-app, http or https
                    // links open a web intent, and anything else is ignored.
                    String url = response.body().string();
                    if (url.startsWith(Router.getScheme())) {
                        Router.startActivity(ctx, url);
                    } else if (url.startsWith("http://") || url.startsWith("https://")) {
                        IntentUtil.startWebIntent(ctx, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
