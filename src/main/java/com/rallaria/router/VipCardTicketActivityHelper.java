/*
 * Extends ActivityHelper with vip_card_ticket; withCardMemberNo puts its string under
 * card_member_no and returns this for chaining.
 */
package com.rallaria.router;

public class VipCardTicketActivityHelper extends ActivityHelper {
    public VipCardTicketActivityHelper() {
        super("vip_card_ticket");
    }

    public VipCardTicketActivityHelper withCardMemberNo(String cardMemberNo) {
        put("card_member_no", cardMemberNo);
        return this;
    }
}
