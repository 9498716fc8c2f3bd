/*
 * Route helper for key "my_ticket_detail" (MyTicketDetailActivity) that carries the ticket id as a
 * String under "ticket_id", unlike the int ids used by other helpers.
 */
package com.rallaria.router;

/**
 * 礼券的详情
 */
public class MyTicketDetailActivityHelper extends ActivityHelper {
    public MyTicketDetailActivityHelper() {
        super("my_ticket_detail");
    }

    /**
     * 礼券的id
     */
    public MyTicketDetailActivityHelper withTicketId(String ticketId) {
        this.put("ticket_id", ticketId);
        return this;
    }
}
