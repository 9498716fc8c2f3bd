/*
 * Extends ActivityHelper with ticket_use_rules; withContent puts its string under content and
 * returns this.
 */
package com.rallaria.router;

public class TicketExplainActivityHelper extends ActivityHelper {
    public TicketExplainActivityHelper() {
        super("ticket_use_rules");
    }


    public TicketExplainActivityHelper withContent(String content){
        put("content", content);
        return this;
    }
}
