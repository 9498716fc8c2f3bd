/*
 * Extends ActivityHelper with vip_card_buy_record; withCardMemberNo puts its string under
 * card_member_no and returns this for chaining.
 */
package com.rallaria.router;

public class VipCardBuyRecordActivityHelper extends ActivityHelper {
    public VipCardBuyRecordActivityHelper() {
        super("vip_card_buy_record");
    }

    public VipCardBuyRecordActivityHelper withCardMemberNo(String cardMemberNo) {
        put("card_member_no", cardMemberNo);
        return this;
    }
}
