package com.raldavel.mollyfantasy.model;

/**
 * 签到获得的额外奖励
 */
public class CheckInPrizeEntity extends Entity {

    /**
     * 0 when this check-in earned no extra prize
     */
    private int prizeId;
    /**
     * num and name are only meaningful when prizeId is non-zero.
     */
    private int num;
    private String name;

    public int getPrizeId() {
        return prizeId;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
