/*
 * Read-only pop-up message with its content and an id held as a String, not an int as in
 * MessageEntity.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 弹窗消息
 */
public class PopMessageEntity extends Entity {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
