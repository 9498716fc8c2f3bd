/*
 * One calendar entry built in code. The constructor sets the text and the check flag, and with no
 * setters neither can change afterwards.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 消费日历的一项
 */
public class CalendarEntity extends Entity {

    private String content;
    private boolean check;

    public CalendarEntity(String content, boolean check) {
        this.content = content;
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return check;
    }
}
