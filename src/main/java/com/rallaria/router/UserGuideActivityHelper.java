/*
 * Extends ActivityHelper with user_guide; withType puts a string under type and returns this.
 */
package com.rallaria.router;

public class UserGuideActivityHelper extends ActivityHelper {

    public UserGuideActivityHelper() {
        super("user_guide");
    }

    public UserGuideActivityHelper withType(String type) {
        put("type", type);
        return this;
    }
}
