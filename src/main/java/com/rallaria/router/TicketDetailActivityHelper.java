/*
 * Extends ActivityHelper with ticket_detail; withTicketId puts an int under ticket_id and returns
 * this for chaining.
 */
package com.rallaria.router;

public class TicketDetailActivityHelper extends ActivityHelper {
    public TicketDetailActivityHelper() {
        super("ticket_detail");
    }

    public TicketDetailActivityHelper withTicketId(int ticketId){
        put("ticket_id", ticketId);
        return this;
    }
}
