/*
 * Read-only ticket the member holds: name, type and value, spend threshold and cap, picture, count
 * held, and four time values. type decides how value is read. usePrice and maxPrice use 0 to mean
 * "none" rather than an amount, so code that checks them must test for 0 first.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 我的兑奖券
 */
public class MyTicketItemEntity extends Entity {

    private int ticketId;
    private String name;
    private int type;
    /**
     * Discount, amount in cents or count, as text, according to type
     */
    private String value;
    /**
     * Cents; 0 means no threshold
     */
    private int usePrice;
    /**
     * Cents; 0 means no cap
     */
    private int maxPrice;
    private String description;
    private String smartImageUrl;
    private int ticketNum;
    /**
     * The four times are longs that stay 0 when absent from the data, so a 0 must not be formatted
     * as a real date.
     */
    private long createTime;
    private long validTime;
    private long useEndTime;
    private long useTime;

    public int getTicketId() {
        return ticketId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getUsePrice() {
        return usePrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getSmartImageUrl() {
        return smartImageUrl;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public long getUseTime() {
        return useTime;
    }
}
