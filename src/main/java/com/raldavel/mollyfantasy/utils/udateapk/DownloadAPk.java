/*
 * downApk clears any old file, queues the request, then registers a one-shot receiver. That
 * receiver waits for the completion broadcast carrying this download's id, then either hands the
 * file to the install helper or shows a failure toast. The returned id lets callers poll progress
 * in the meantime.
 */
package com.raldavel.mollyfantasy.utils.udateapk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.raldavel.mollyfantasy.download.Utils;
import com.raldavel.mollyfantasy.util.DownloadManagerPro;

import java.io.File;

/**
 * Downloads a new version of the app through the system DownloadManager (with its notification)
 * and opens the installer once the file is complete.
 */
public class DownloadAPk {
    private static final String APK_NAME = "mollyfantasy.apk";

    /**
     * Starts the download and returns its DownloadManager id, which DownLoadApkService reports
     * progress for.
     */
    public static long downApk(Context context, String url) {
        // The application context outlives the calling screen. This matters because the receiver
        // below is registered on it and may fire after that screen is gone.
        final Context appContext = context.getApplicationContext();
        // The file lives in the app's own external downloads directory under a fixed name, so each
        // update reuses it. Any leftover file from an earlier download is deleted before the new
        // one is queued.
        final File apk = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        if (apk.exists()) {
            apk.delete();
        }
        final DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("莫莉幻想");
        request.setDescription("正在下载新版本");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationUri(Uri.fromFile(apk));
        final long downloadId = downloadManager.enqueue(request);
        Toast.makeText(appContext, "开始下载新版本", Toast.LENGTH_SHORT).show();

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The completion broadcast can carry other download ids. An intent without the
                // extra gives -1 and is ignored like any other id.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering inside the callback makes the receiver fire once. It is removed
                // before the outcome is checked, so it goes away after a failed download too.
                appContext.unregisterReceiver(this);
                // The completion broadcast also arrives for downloads that failed, so the status
                // is read again before installing.
                if (new DownloadManagerPro(downloadManager).getStatusById(downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
                    Utils.installAPKByPath(appContext, apk.getAbsolutePath());
                } else {
                    Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The broadcast comes from the download provider, another app.
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
        // Returned right after enqueuing; the download itself carries on in the system service.
        return downloadId;
    }
}
