/*
 * One usage note line for a ticket, holding only its description.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 兑奖券使用说明
 */
public class TicketExplain extends Entity {

    private String description;

    public String getDescription() {
        return description;
    }
}
