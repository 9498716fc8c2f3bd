package com.raldavel.mollyfantasy.api;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for the api calls: failures are reduced to a code and a message and handed to
 * exception(); -2 means no network, -1 an unreadable reply, other codes come from the server.
 */
public abstract class SimpleDataSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // The server's own failures come first, keeping their ret and retString.
        if (e instanceof HttpResultFunc.ApiException) {
            exception(((HttpResultFunc.ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            // code() is the HTTP status, e.g. 500.
            exception(((HttpException) e).code(), "服务器异常");
        } else if (e instanceof IOException) {
            // Connection and timeout failures arrive as IOException.
            exception(-2, "网络异常");
        } else if (e instanceof JsonParseException) {
            exception(-1, "数据解析异常");
        } else {
            exception(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * By default this toasts the message. Subclasses that override it should call super to keep
     * the toast.
     */
    public void exception(int code, String msg) {
        ToastUtils.showShort(msg);
    }
}
