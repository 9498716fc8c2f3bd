/*
 * Extends ActivityHelper with vip_card_lost and takes four strings, each put under its own key and
 * each setter returning this for chaining.
 */
package com.rallaria.router;

public class VipCardLostActivityHelper extends ActivityHelper {
    public VipCardLostActivityHelper() {
        super("vip_card_lost");
    }

    public VipCardLostActivityHelper withName(String name) {
        put("name", name);
        return this;
    }

    public VipCardLostActivityHelper withCardNo(String cardNo) {
        put("card_no", cardNo);
        return this;
    }

    /**
     * member_no is a separate key from the card_member_no used by the other VIP helpers.
     */
    public VipCardLostActivityHelper withMemberNo(String memberNo) {
        put("member_no", memberNo);
        return this;
    }

    public VipCardLostActivityHelper withMobile(String mobile) {
        put("mobile", mobile);
        return this;
    }
}
