/*
 * Route helper with no extras; the key "interests" maps to InterestsActivity.
 */
package com.rallaria.router;

/**
 * 会员权益
 */
public class InterestsActivityHelper extends ActivityHelper {
    public InterestsActivityHelper() {
        super("interests");
    }
}
