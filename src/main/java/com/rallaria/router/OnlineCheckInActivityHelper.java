/*
 * Route helper with no extras; the key "online_check_in" maps to OnlineCheckInActivity.
 */
package com.rallaria.router;

public class OnlineCheckInActivityHelper extends ActivityHelper {
    public OnlineCheckInActivityHelper() {
        super("online_check_in");
    }
}
