package com.raldavel.mollyfantasy.utils.udateapk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions asked for as a sum of groups: STORAGE (1), LOCATION (2) and CAMERA (4), so
 * 7 means all three.
 */
public class LinPermission {
    /**
     * Each group is its own bit, so groups combine with | or +; another group would need the next
     * power of two, 8.
     */
    public static final int STORAGE = 1;
    public static final int LOCATION = 2;
    public static final int CAMERA = 4;

    /**
     * Bits beyond the three groups are ignored; 0 gives an empty list.
     */
    private static List<String> permissionsOf(int groups) {
        List<String> permissions = new ArrayList<String>();
        if ((groups & STORAGE) != 0) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if ((groups & LOCATION) != 0) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if ((groups & CAMERA) != 0) {
            permissions.add(Manifest.permission.CAMERA);
        }
        return permissions;
    }

    /**
     * True when every permission of the groups is granted.
     */
    public static boolean checkPermission(Activity activity, int groups) {
        for (String permission : permissionsOf(groups)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty group set counts as granted.
        return true;
    }

    /**
     * Asks for the permissions of the groups not yet granted; the groups value is the request
     * code the activity's result carries.
     */
    public static void requestPermission(Activity activity, int groups) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissionsOf(groups)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted nothing is asked, and no permission result reaches
        // the activity.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), groups);
        }
    }
}
