/*
 * Extends ActivityHelper with order_use_ticket. withJsonTickets puts its string under the key
 * tickets, so the name and key differ, and withSelectedTicketCode puts a string under
 * selected_ticket_code.
 */
package com.rallaria.router;

/**
 * 票券使用界面
 */

public class UseTicketActivityHelper extends ActivityHelper {
    public UseTicketActivityHelper() {
        super("order_use_ticket");
    }

    public UseTicketActivityHelper withJsonTickets(String jsonTickets){
        put("tickets", jsonTickets);
        return this;
    }

    public UseTicketActivityHelper withSelectedTicketCode(String selectedTicketCode){
        put("selected_ticket_code", selectedTicketCode);
        return this;
    }
}
