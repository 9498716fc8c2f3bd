/*
 * Route helper for key "integral_out" (IntegralOutActivity) that carries a card number string, an
 * int amount and a double ratio.
 */
package com.rallaria.router;

/**
 * 积分兑换
 */
public class IntegralOutActivityHelper extends ActivityHelper {
    public IntegralOutActivityHelper() {
        super("integral_out");
    }

    /**
     * api卡号
     */
    public IntegralOutActivityHelper withCardMemberNo(String cardMemberNo) {
        this.put("card_member_no", cardMemberNo);
        return this;
    }

    /**
     * integral
     */
    public IntegralOutActivityHelper withIntegral(int integral) {
        this.put("integral", integral);
        return this;
    }

    /**
     * 转换比例
     */
    public IntegralOutActivityHelper withScale(double scale) {
        // The ratio keeps its double type under "scale". LotteryOutActivityHelper uses the same
        // "scale" and "card_member_no" keys.
        this.put("scale", scale);
        return this;
    }
}
