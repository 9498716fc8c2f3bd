package com.raldavel.mollyfantasy.utils.udateapk;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound by the main screen to follow the progress of an app download that DownloadAPk started.
 */
public class DownLoadApkService extends Service {
    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder {

        /**
         * Percent done (0-100) of the DownloadManager task; 100 once it has succeeded, 0 while its
         * size is unknown or the task is not found.
         */
        public int getProgress(long taskId) {
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // taskId is the id downApk returned.
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(taskId));
            try {
                if (cursor == null || !cursor.moveToFirst()) {
                    return 0;
                }
                // Checked before the sizes, so a finished task reports 100 whatever its byte
                // columns hold.
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    return 100;
                }
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // Any status other than success, failure included, falls through to the byte
                // ratio. Long math keeps done * 100 from overflowing; 3 MB of 12 MB gives 25.
                return total <= 0 ? 0 : (int) (done * 100 / total);
            } finally {
                // Runs on every return path, including the early 0 and 100.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
