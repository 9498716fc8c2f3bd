/*
 * One online check-in, kept only as its createTime long value.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 线上签到记录
 */
public class OnlineCheckInRecoreEntity extends Entity {

    private long createTime;

    public long getCreateTime() {
        return createTime;
    }
}
