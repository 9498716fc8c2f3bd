/*
 * Read-only membership card, except for integral and tickBal, whose setters let those balances
 * change in place. It carries card and member numbers, card name, mobile, store name and number,
 * birthday and validity as date text, and coin balances. It also holds the ticket amount, points
 * and lottery tickets each with an enable flag and a double scale, and overdue and lost flags.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 会员卡
 */
public class VipCardEntity extends Entity {

    private String cardMemberNo;
    private String cardNo;
    private String cardName;
    private String mobile;
    private String storeName;
    private long storeNo;
    /**
     * yyyy-MM-dd HH:mm:ss or yyyy/MM/dd HH:mm:ss
     */
    private String birthday;
    /**
     * Same format as birthday
     */
    private String validate;
    private int coin;
    /**
     * xCoin is a String alongside the int coin. Its getter is spelled getxCoin, so search for that
     * name when looking for uses.
     */
    private String xCoin;
    private int ticketAmount;
    private int integral;
    /**
     * Above 1: points may not be moved out
     */
    private int integralEnable;
    private double integralScale;
    private int tickBal;
    /**
     * Above 1: lottery tickets may not be moved out
     */
    private int tickBalEnable;
    private double tickBalScale;
    /**
     * overdue and losted read false when the data omits them.
     */
    private boolean overdue;
    private boolean losted;

    public String getCardMemberNo() {
        return cardMemberNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public long getStoreNo() {
        return storeNo;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getValidate() {
        return validate;
    }

    public int getCoin() {
        return coin;
    }

    public String getxCoin() {
        return xCoin;
    }

    public int getTicketAmount() {
        return ticketAmount;
    }

    public int getIntegral() {
        return integral;
    }

    /**
     * The setters change only this object's balance; nothing here saves the new value anywhere
     * else.
     */
    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIntegralEnable() {
        return integralEnable;
    }

    public double getIntegralScale() {
        return integralScale;
    }

    public int getTickBal() {
        return tickBal;
    }

    public void setTickBal(int tickBal) {
        this.tickBal = tickBal;
    }

    public int getTickBalEnable() {
        return tickBalEnable;
    }

    public double getTickBalScale() {
        return tickBalScale;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public boolean isLosted() {
        return losted;
    }
}
