/*
 * Read-only release record: an int versionCode, a versionName, the update log text, a url, and the
 * forceUpdate int flag, which reads 0 when absent.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 版本信息
 */
public class VersionEntity extends Entity {

    private int versionCode;
    private String versionName;
    private String updateLog;
    private String url;
    /**
     * 1: the update may not be skipped
     */
    private int forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getUrl() {
        return url;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
