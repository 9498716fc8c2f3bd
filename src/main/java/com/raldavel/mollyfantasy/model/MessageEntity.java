/*
 * Read-only message with id, title, HTML body and creation time. Only readFlag can change, so a
 * message can be marked read in place.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 消息
 */
public class MessageEntity extends Entity {

    private int messageId;
    private String title;
    /**
     * HTML
     */
    private String content;
    private long createTime;
    /**
     * Time the message was read; 0 while unread
     */
    private long readFlag;

    public int getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getReadFlag() {
        return readFlag;
    }

    /**
     * Pass the read time to mark the message read. Passing 0 makes it unread again, as the field's
     * note defines.
     */
    public void setReadFlag(long readFlag) {
        this.readFlag = readFlag;
    }
}
