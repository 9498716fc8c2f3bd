/*
 * A ticket the member may apply to an order. Every field except selected is read as sent, and
 * selected starts false until the client sets it. This lets the item carry the member's choice
 * while the server values stay untouched; note that ticketCode is a long.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 下单可用的兑奖券
 */
public class OrderAvailidTicketItemEntity extends Entity {

    private long ticketCode;
    private String name;
    private int type;
    /**
     * Discount, amount in cents or count, as text, according to type
     */
    private String value;
    private int usePrice;
    private int maxPrice;
    private String imageUrl;
    private long createTime;
    private long validTime;
    private long useEndTime;
    /**
     * Chosen on the use-ticket screen
     */
    private boolean selected;

    public long getTicketCode() {
        return ticketCode;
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

    public String getImageUrl() {
        return imageUrl;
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

    public boolean isSelected() {
        return selected;
    }

    /**
     * This sets only this item. Clearing the other items when one is chosen is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
