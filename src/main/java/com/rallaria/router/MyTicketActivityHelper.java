/*
 * Route helper with no extras; the key "my_ticket" maps to MyTicketActivity.
 */
package com.rallaria.router;

/**
 * 我的礼券
 */
public class MyTicketActivityHelper extends ActivityHelper {
    public MyTicketActivityHelper() {
        super("my_ticket");
    }
}
