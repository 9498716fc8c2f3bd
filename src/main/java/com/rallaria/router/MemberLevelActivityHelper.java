/*
 * Route helper with no extras; the key "consume_level" maps to MemberLevelActivity.
 */
package com.rallaria.router;

/**
 * 消费等级
 */
public class MemberLevelActivityHelper extends ActivityHelper {
    public MemberLevelActivityHelper() {
        super("consume_level");
    }
}
