/*
 * Route helper for key "messag_detail", the exact literal mapped to MessageDetailActivity, with
 * one int extra "message_id".
 */
package com.rallaria.router;

/**
 * 消息详情
 */
public class MessageDetailActivityHelper extends ActivityHelper {
    public MessageDetailActivityHelper() {
        super("messag_detail");
    }

    /**
     * 消息id
     */
    public MessageDetailActivityHelper withMessageId(int messageId) {
        this.put("message_id", messageId);
        return this;
    }
}
