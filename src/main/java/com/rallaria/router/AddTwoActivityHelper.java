/*
 * Route helper for key "add_vip_card_2" (AddTwoActivity) that carries the card info as one JSON
 * string under "json_card_info".
 */
package com.rallaria.router;

public class AddTwoActivityHelper extends ActivityHelper {
    public AddTwoActivityHelper() {
        super("add_vip_card_2");
    }

    /**
     * json card info
     */
    public AddTwoActivityHelper withJsonCardInfo(String jsonCardInfo) {
        this.put("json_card_info", jsonCardInfo);
        return this;
    }
}
