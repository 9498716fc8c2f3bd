package com.raldavel.mollyfantasy.model;

import java.util.List;

/**
 * 兑奖券详情
 */
public class TicketDetailEntity extends Entity {

    private int id;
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
    private String giftUrl;
    /**
     * Beans needed to get it; 0 means free
     */
    private int condition;
    /**
     * 1: may still be got
     */
    private int hasGet;
    private int applyStoreNum;
    private long useStartTime;
    /**
     * 0 means useValidTime applies
     */
    private long useEndTime;
    /**
     * Valid period after getting, in ms
     */
    private long useValidTime;
    /**
     * This is null when the response omits it, so check it before iterating.
     */
    private List<TicketExplain> ticketExplains;

    public int getId() {
        return id;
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

    public String getGiftUrl() {
        return giftUrl;
    }

    /**
     * Since 0 means free, compare beans only when this is non-zero.
     */
    public int getCondition() {
        return condition;
    }

    /**
     * Test == 1, because only 1 is documented as obtainable.
     */
    public int getHasGet() {
        return hasGet;
    }

    public int getApplyStoreNum() {
        return applyStoreNum;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    /**
     * This period is in ms: 604800000 is 7 days, counted from when the ticket is got, and it
     * applies only when useEndTime is 0.
     */
    public long getUseValidTime() {
        return useValidTime;
    }

    public List<TicketExplain> getTicketExplains() {
        return ticketExplains;
    }
}
