package com.raldavel.mollyfantasy.api.result;

import java.util.List;

/**
 * Envelope whose data holds a list; totalSize is the count of all items, not only this page's.
 */
public class BaseListResult<T> extends BaseResult {

    private List<T> data;
    /**
     * Compare the items loaded so far with this to tell whether more pages remain.
     */
    private int totalSize;

    public List<T> getData() {
        return data;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
