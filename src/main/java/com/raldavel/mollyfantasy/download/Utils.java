package com.raldavel.mollyfantasy.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Storage checks and APK installation for game and app downloads.
 */
public class Utils {
    /** Folder the game downloads go to, with a trailing separator. */
    public static final String APK_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "mollyfantasy" + File.separator;

    /**
     * Must match the authority the FileProvider is declared with, or getUriForFile throws.
     */
    private static final String FILE_PROVIDER = "com.raldavel.mollyfantasy.fileprovider";

    /**
     * The last path segment of the url, without query or fragment: ".../game.apk?v=2" gives
     * "game.apk".
     */
    public static String getFileNameFromUrl(String url) {
        // The query is cut first, then the fragment. Both "a/x.apk?v=1" and "a/x.apk#top" give
        // "x.apk".
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // With no '/', lastIndexOf gives -1 and the whole string is returned. A url ending in '/'
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardWrittenable() {
        // Both checks must pass. A mounted card can still be read-only.
        return isSDCardPresent() && Environment.getExternalStorageDirectory().canWrite();
    }

    /**
     * Installs the APK downloaded from the url into APK_ROOT.
     */
    public static void installAPK(Context ctx, String url) {
        // Only finds the file if the download was saved into APK_ROOT under the same name.
        installAPKByPath(ctx, APK_ROOT + getFileNameFromUrl(url));
    }

    /**
     * Hands the APK file to the system installer; from Android 7 through the app's file provider.
     */
    public static void installAPKByPath(Context ctx, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because ctx may be an application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(ctx, FILE_PROVIDER, file);
            // The installer can only read the content URI with this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below Android 7 a plain file URI is passed to the installer.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }
}
