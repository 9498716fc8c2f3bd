/*
 * Extends ActivityHelper with ticket_store; withTicketId puts an int under ticket_id and returns
 * this.
 */
package com.rallaria.router;

public class UsedStoreActivityHelper extends ActivityHelper {
    public UsedStoreActivityHelper() {
        super("ticket_store");
    }

    public UsedStoreActivityHelper withTicketId(int ticketId){
        put("ticket_id", ticketId);
        return this;
    }
}
