/*
 * Extends ActivityHelper with vip_card_entrance_ticket_amount; withCardMemberNo puts its string
 * under card_member_no, the key shared with the other card-member helpers.
 */
package com.rallaria.router;

public class VipCardEntranceTicketAmountActivityHelper extends ActivityHelper {
    public VipCardEntranceTicketAmountActivityHelper() {
        super("vip_card_entrance_ticket_amount");
    }

    public VipCardEntranceTicketAmountActivityHelper withCardMemberNo(String cardMemberNo) {
        put("card_member_no", cardMemberNo);
        return this;
    }
}
