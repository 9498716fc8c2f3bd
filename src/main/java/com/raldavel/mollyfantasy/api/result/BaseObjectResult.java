package com.raldavel.mollyfantasy.api.result;

/**
 * Envelope whose data holds one object.
 */
public class BaseObjectResult<T> extends BaseResult {

    /**
     * Filled from the reply's data field. It stays null when the reply has none.
     */
    private T data;

    public T getData() {
        return data;
    }
}
