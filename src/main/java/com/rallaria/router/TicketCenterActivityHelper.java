/*
 * Extends ActivityHelper with ticket_center and adds no parameters of its own.
 */
package com.rallaria.router;

public class TicketCenterActivityHelper extends ActivityHelper {
    public TicketCenterActivityHelper() {
        super("ticket_center");
    }
}
