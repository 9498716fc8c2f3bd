package com.rallaria.router;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * The filter of {@link Router}.
 */
public interface Filter {

    /**
     * This filter will start activity for result.
     *
     * @param context     The activity for result.
     * @param target      The target activity's key.
     * @param requestCode The code to identity back result.
     * @return True if the filter started activity for result.
     */
    boolean startActivityForResult(Activity context, String target, int requestCode);

    /**
     * @see #startActivityForResult(Activity, String, int)
     */
    boolean startActivityForResult(Fragment context, String target, int requestCode);

    /**
     * @see #startActivityForResult(Activity, String, int)
     */
    boolean startActivityForResult(android.support.v4.app.Fragment context, String target, int requestCode);

    /**
     * This will transform from an old code to new code.
     *
     * @param code The old code.
     * @return The new code.
     */
    String doFilter(String code);

    /**
     * This filter will start activity.
     *
     * @param context The context to start activity.
     * @param target  The target activity's key.
     * @return True if the filter started activity.
     */
    boolean start(Context context, String target);
}
