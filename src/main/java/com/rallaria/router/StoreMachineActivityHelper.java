/*
 * Extends ActivityHelper with store_machine; withStoreCode puts its string under the camel-case
 * key storeCode and returns this.
 */
package com.rallaria.router;

public class StoreMachineActivityHelper extends ActivityHelper {


    public StoreMachineActivityHelper() {
        super("store_machine");
    }

    public StoreMachineActivityHelper withStoreCode(String storeCode) {
        put("storeCode", storeCode);
        return this;
    }
}
