package com.raldavel.mollyfantasy.util;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * Queries on the system DownloadManager.
 */
public class DownloadManagerPro {
    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * The DownloadManager.STATUS_* of the download, or -1 when the manager knows no such id.
     */
    public int getStatusById(long downloadId) {
        Cursor cursor = null;
        try {
            // The filter is by id, so the cursor holds at most one row.
            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
            return -1;
        } finally {
            // The cursor is closed on every path, including the return inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
