/*
 * Route helper with no extras; the key "mlhx_introduce" maps to IntroduceActivity.
 */
package com.rallaria.router;

/**
 * 门乐幻想介绍
 */
public class IntroduceActivityHelper extends ActivityHelper {
    public IntroduceActivityHelper() {
        super("mlhx_introduce");
    }
}
