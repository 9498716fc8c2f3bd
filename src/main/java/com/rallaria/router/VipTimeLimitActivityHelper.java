/*
 * Extends ActivityHelper with vip_time_limit. withCardMemberNo puts a string under card_member_no,
 * and withXCoin puts a string under the camel-case key xCoin.
 */
package com.rallaria.router;

public class VipTimeLimitActivityHelper extends ActivityHelper {
    public VipTimeLimitActivityHelper() {
        super("vip_time_limit");
    }

    public VipTimeLimitActivityHelper withCardMemberNo(String cardMemberNo){
        put("card_member_no", cardMemberNo);
        return this;
    }

    public VipTimeLimitActivityHelper withXCoin(String xCoin){
        put("xCoin", xCoin);
        return this;
    }
}
