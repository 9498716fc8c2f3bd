/*
 * Read-only points task: title, intro, icon and url to show, the score it gives, and two int
 * flags, enable and complete. The flags are plain ints rather than booleans, so callers compare
 * them with the values noted on each field instead of treating them as true or false.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 积分任务
 */
public class IntegralTaskEntity extends Entity {

    private String title;
    private String intro;
    private String iconUrl;
    private String url;
    private int score;
    /**
     * 1: the task is enabled
     */
    private int enable;
    /**
     * 1: already completed by the member
     */
    private int complete;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getScore() {
        return score;
    }

    public int getEnable() {
        return enable;
    }

    public int getComplete() {
        return complete;
    }
}
