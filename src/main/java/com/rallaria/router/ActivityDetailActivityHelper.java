/*
 * Builds a route for key "activity_detail", which AptRouterInitializer maps to
 * ActivityDetailActivity.
 */
package com.rallaria.router;

/**
 * 活动详情
 */
public class ActivityDetailActivityHelper extends ActivityHelper {
    public ActivityDetailActivityHelper() {
        super("activity_detail");
    }

    /**
     * 活动id
     */
    public ActivityDetailActivityHelper withActivityId(int activityId) {
        // The id goes to the inherited put under "activity_id"; returning this lets calls chain.
        this.put("activity_id", activityId);
        return this;
    }
}
