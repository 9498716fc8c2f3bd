/*
 * Route helper with no extras for key "add_vip_card_1", which maps to AddOneActivity.
 */
package com.rallaria.router;

public class AddOneActivityHelper extends ActivityHelper {
    public AddOneActivityHelper() {
        super("add_vip_card_1");
    }
}
