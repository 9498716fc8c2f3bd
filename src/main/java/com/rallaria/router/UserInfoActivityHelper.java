/*
 * Extends ActivityHelper with user_info and adds no parameters of its own.
 */
package com.rallaria.router;

public class UserInfoActivityHelper extends ActivityHelper {

    public UserInfoActivityHelper() {
        super("user_info");
    }
}
