/*
 * Read-only line of points history: a title, the integral amount, and createTime as a long time
 * value.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 积分记录
 */
public class IntegralRecordEntity extends Entity {

    private String title;
    private int integral;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public int getIntegral() {
        return integral;
    }

    public long getCreateTime() {
        return createTime;
    }
}
