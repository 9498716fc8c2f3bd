/*
 * Read-only member level summary: avatar, nickname and rank, the month's spend, consumption
 * points, and the list of level prizes. Nothing here sets a value, so an absent field reads as 0
 * or null.
 */
package com.raldavel.mollyfantasy.model;

import java.util.List;

/**
 * 会员等级
 */
public class ConsumeLevelEntity extends Entity {

    private String avatar;
    private String nickName;
    private int rank;
    /**
     * Amounts are in cents.
     */
    private int monthPay;
    private int consumeIntegral;
    /**
     * The list is null when the data omits it, so check it before iterating.
     */
    private List<MemberLevelPrizeEntity> consumeAchievementLevelList;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRank() {
        return rank;
    }

    public int getMonthPay() {
        return monthPay;
    }

    public int getConsumeIntegral() {
        return consumeIntegral;
    }

    public List<MemberLevelPrizeEntity> getConsumeAchievementLevelList() {
        return consumeAchievementLevelList;
    }
}
