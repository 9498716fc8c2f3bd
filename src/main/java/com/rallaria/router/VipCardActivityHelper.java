/*
 * Extends ActivityHelper with vip_card; withHiddenBack puts a boolean under hidden_back and
 * returns this.
 */
package com.rallaria.router;

public class VipCardActivityHelper extends ActivityHelper {

    public VipCardActivityHelper() {
        super("vip_card");
    }

    public VipCardActivityHelper withHiddenBack(boolean hiddenBack){
        put("hidden_back", hiddenBack);
        return this;
    }
}
