/*
 * Route helper for key "lottery_out" (LotteryOutActivity) that carries a card number string, an
 * int amount under "lottery" and a double ratio.
 */
package com.rallaria.router;

/**
 * 积分兑换币
 */
public class LotteryOutActivityHelper extends ActivityHelper {
    public LotteryOutActivityHelper() {
        super("lottery_out");
    }

    /**
     * 卡号
     */
    public LotteryOutActivityHelper withCardMemberNo(String cardMemberNo) {
        this.put("card_member_no", cardMemberNo);
        return this;
    }

    /**
     * 娃娃机币
     */
    public LotteryOutActivityHelper withLottery(int lottery) {
        this.put("lottery", lottery);
        return this;
    }

    /**
     * 转换比例
     */
    public LotteryOutActivityHelper withScale(double scale) {
        // Uses the same "scale" key and double type as IntegralOutActivityHelper.
        this.put("scale", scale);
        return this;
    }
}
