package com.raldavel.mollyfantasy.model;

/**
 * 兑奖券
 */
public class TicketItemEntity extends Entity {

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
    /**
     * Beans needed to get it
     */
    private int condition;
    private int goodsId;
    private int stock;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * This is text, so parse it according to type before using it as a number.
     */
    public String getValue() {
        return value;
    }

    /**
     * In cents: 10000 means the ticket applies only from 100.00 up, and 0 removes the threshold.
     */
    public int getUsePrice() {
        return usePrice;
    }

    /**
     * In cents: 2000 caps the discount at 20.00, and 0 means no cap.
     */
    public int getMaxPrice() {
        return maxPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getSmartImageUrl() {
        return smartImageUrl;
    }

    /**
     * This is the bean cost of getting the ticket.
     */
    public int getCondition() {
        return condition;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getStock() {
        return stock;
    }
}
