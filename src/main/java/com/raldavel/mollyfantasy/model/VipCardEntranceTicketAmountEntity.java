package com.raldavel.mollyfantasy.model;

/**
 * 会员卡票券余额
 */
public class VipCardEntranceTicketAmountEntity extends Entity {

    private String itemName;
    private String typeOrder;
    private double amount;
    private String validDate;

    public String getItemName() {
        return itemName;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public double getAmount() {
        return amount;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
