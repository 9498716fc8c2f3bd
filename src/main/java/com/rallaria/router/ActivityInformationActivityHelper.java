/*
 * Route helper with no extras; its key "activity_information" opens ActivityInformationActivity
 * through AptRouterInitializer.
 */
package com.rallaria.router;

/**
 * 活动资讯
 */
public class ActivityInformationActivityHelper extends ActivityHelper {
    public ActivityInformationActivityHelper() {
        super("activity_information");
    }
}
