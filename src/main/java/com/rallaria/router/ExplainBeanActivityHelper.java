/*
 * Route helper with no extras; the key "integral_use_rules" maps to ExplainBeanActivity.
 */
package com.rallaria.router;

/**
 * 积分规则
 */
public class ExplainBeanActivityHelper extends ActivityHelper {
    public ExplainBeanActivityHelper() {
        super("integral_use_rules");
    }
}
