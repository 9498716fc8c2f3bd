// Stand-in for the router library's ActivityHelper: builds "scheme://key?extras" and opens it
// through Router.
package com.rallaria.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityHelper {
    private final String key;
    private final Map<String, String> params = new LinkedHashMap<>();

    public ActivityHelper(String key) {
        this.key = key;
    }

    protected ActivityHelper put(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    protected ActivityHelper put(String name, int value) {
        return put(name, String.valueOf(value));
    }

    protected ActivityHelper put(String name, boolean value) {
        return put(name, String.valueOf(value));
    }

    protected ActivityHelper put(String name, double value) {
        return put(name, String.valueOf(value));
    }

    String getUrl() {
        Uri.Builder builder = new Uri.Builder().scheme(Router.getScheme()).authority(key);
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }

    public void start(Context context) {
        Router.startActivity(context, getUrl());
    }

    public void startForResult(Activity activity, int requestCode) {
        Router.startActivityForResult(activity, getUrl(), requestCode);
    }
}
