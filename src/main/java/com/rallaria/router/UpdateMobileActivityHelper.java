/*
 * Extends ActivityHelper with update_mobile and adds no parameters of its own.
 */
package com.rallaria.router;

public class UpdateMobileActivityHelper extends ActivityHelper {

    public UpdateMobileActivityHelper() {
        super("update_mobile");
    }
}
