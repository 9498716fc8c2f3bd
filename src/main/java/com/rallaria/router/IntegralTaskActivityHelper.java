/*
 * Route helper with no extras; the key "integral_task" maps to IntegralTaskActivity.
 */
package com.rallaria.router;

/**
 * 每日任务
 */
public class IntegralTaskActivityHelper extends ActivityHelper {
    public IntegralTaskActivityHelper() {
        super("integral_task");
    }
}
