/*
 * Extends ActivityHelper with update_user_info. withType puts an int under type and withValue puts
 * a string under value, each returning this for chaining.
 */
package com.rallaria.router;

public class UpdateUserInfoActivityHelper extends ActivityHelper {

    public UpdateUserInfoActivityHelper() {
        super("update_user_info");
    }

    public UpdateUserInfoActivityHelper withType(int type) {
        put("type", type);
        return this;
    }

    public UpdateUserInfoActivityHelper withValue(String value) {
        put("value", value);
        return this;
    }
}
