/*
 * Extends ActivityHelper with update_password; withMobile puts its string under mobile and returns
 * this for chaining.
 */
package com.rallaria.router;

public class UpdatePasswordActivityHelper extends ActivityHelper {

    public UpdatePasswordActivityHelper() {
        super("update_password");
    }

    public UpdatePasswordActivityHelper withMobile(String mobile) {
        put("mobile", mobile);
        return this;
    }
}
