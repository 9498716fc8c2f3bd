/*
 * Carries two unread counts, system and platform messages, as ints that read 0 until set; there is
 * no total, so callers add them themselves.
 */
package com.raldavel.mollyfantasy.model;

public class MessageCountEntity extends Entity {

    private int  systemMsgNum;
    private int  platformMsgNum;

    public int getSystemMsgNum() {
        return systemMsgNum;
    }

    public void setSystemMsgNum(int systemMsgNum) {
        this.systemMsgNum = systemMsgNum;
    }

    public int getPlatformMsgNum() {
        return platformMsgNum;
    }

    public void setPlatformMsgNum(int platformMsgNum) {
        this.platformMsgNum = platformMsgNum;
    }
}
