/*
 * Route helper with no extras; the key "login" maps to LoginActivity.
 */
package com.rallaria.router;

/**
 * 登录页
 */
public class LoginActivityHelper extends ActivityHelper {
    public LoginActivityHelper() {
        super("login");
    }
}
