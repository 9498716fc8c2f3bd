package com.raldavel.mollyfantasy.api;

import com.raldavel.mollyfantasy.api.result.BaseResult;

import io.reactivex.functions.Function;

/**
 * Passes a successful reply on and turns any other code into an ApiException carrying the
 * server's code and message.
 */
public class HttpResultFunc<T extends BaseResult> implements Function<T, T> {

    @Override
    public T apply(T result) throws Exception {
        // Used in map: the thrown ApiException ends the stream and reaches
        // SimpleDataSubscriber.onError.
        if (!result.isSuccess()) {
            throw new ApiException(result.ret, result.getRetString());
        }
        return result;
    }

    /**
     * This keeps the server's ret as code, so exception() receives it rather than a local one.
     */
    public static class ApiException extends RuntimeException {

        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
