// Stand-in for the utility library's Utils: the running Application, which the other utils use.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {
    private static Application app;

    static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running Application", e);
            }
        }
        return app;
    }
}
