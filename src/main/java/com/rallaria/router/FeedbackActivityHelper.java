/*
 * Route helper with no extras; the key "feed_back" maps to FeedbackActivity.
 */
package com.rallaria.router;

/**
 * 意见反馈
 */
public class FeedbackActivityHelper extends ActivityHelper {
    public FeedbackActivityHelper() {
        super("feed_back");
    }
}
