/*
 * Keeps one shared Retrofit built over OkHttp with BaseInterceptor, a Gson converter and RxJava2
 * call adapters. getInstance compares the cached host with UserCenter's current host, and rebuilds
 * when it differs.
 */
package com.raldavel.mollyfantasy.api;

import com.raldavel.mollyfantasy.cache.UserCenter;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client on UserCenter's host; every request passes BaseInterceptor (common headers,
 * token and signature). Built again when the host has changed since the last build.
 */
public class RetrofitWrapper {

    /**
     * Shared cache; it is replaced whenever the host changes.
     */
    private static RetrofitWrapper instance;

    private final String host;
    private final Retrofit retrofit;

    private RetrofitWrapper(String host) {
        this.host = host;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(host.endsWith("/") ? host : host + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads seeing a changed host do not both build a client.
     */
    public static synchronized RetrofitWrapper getInstance() {
        String host = UserCenter.getInstance().getHost();
        // Services made from an earlier instance keep its old host; only later create calls use
        // the new one.
        if (instance == null || !instance.host.equals(host)) {
            instance = new RetrofitWrapper(host);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
