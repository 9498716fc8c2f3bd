/*
 * Route helper with no extras; the key "message_center" maps to MessageActivity.
 */
package com.rallaria.router;

/**
 * 消息中心
 */
public class MessageActivityHelper extends ActivityHelper {
    public MessageActivityHelper() {
        super("message_center");
    }
}
