/*
 * Extends ActivityHelper with the string setting and adds no parameters.
 */
package com.rallaria.router;

public class SettingActivityHelper extends ActivityHelper {

    public SettingActivityHelper() {
        super("setting");
    }
}
