/*
 * Carries out one download as an AsyncTask. onPreExecute tells the listener it has started,
 * doInBackground streams the body to disk, onProgressUpdate passes the task itself so the listener
 * can read getDownloadPercent(), and onPostExecute reports either the finish or the error code.
 * The progress counters are written on the background thread and read by the listener.
 */
package com.raldavel.mollyfantasy.download;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads one file into a folder in the background, reporting progress to the listener on the
 * main thread. The file is written under a ".tmp" name and renamed once complete, so a broken
 * download never looks finished.
 */
public class DownloadTask extends AsyncTask<Void, Integer, File> {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_IO = 1;

    private final URL url;
    private final String path;
    private final DownloadTaskListener listener;
    /**
     * Taken from Content-Length, so it is -1 when the server does not send one.
     */
    private long totalSize;
    private long downloadSize;
    private int errorCode = ERROR_NONE;

    public DownloadTask(Context context, String url, String path, DownloadTaskListener listener) throws MalformedURLException {
        this.url = new URL(url);
        this.path = path;
        this.listener = listener;
    }

    public String getUrl() {
        return url.toString();
    }

    /**
     * Share done in percent, 0 while the size is unknown.
     */
    public long getDownloadPercent() {
        // For example, 500,000 of 2,000,000 bytes gives 25. The long arithmetic keeps downloadSize
        // * 100 from overflowing on large files.
        return totalSize <= 0 ? 0 : downloadSize * 100 / totalSize;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.preDownload();
        }
    }

    @Override
    protected File doInBackground(Void... params) {
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, Utils.getFileNameFromUrl(getUrl()));
            // The final name comes from the last path segment of the url; the data goes under that
            // name plus ".tmp" until it is complete.
            File tmp = new File(dir, file.getName() + ".tmp");
            connection = (HttpURLConnection) url.openConnection();
            // getContentLength returns an int, so the total stays unknown, and progress stays 0,
            // whenever the length is absent.
            totalSize = connection.getContentLength();
            input = connection.getInputStream();
            output = new FileOutputStream(tmp);
            byte[] buffer = new byte[8 * 1024];
            int len;
            int lastPercent = -1;
            while ((len = input.read(buffer)) != -1) {
                // A cancelled task returns null without renaming, leaving only the .tmp file.
                // AsyncTask then calls onCancelled instead of onPostExecute, so the listener is
                // not told.
                if (isCancelled()) {
                    return null;
                }
                output.write(buffer, 0, len);
                downloadSize += len;
                int percent = (int) getDownloadPercent();
                // Publishes only when the whole percent changes, so there are at most about 101
                // updates however many 8 KB reads occur.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    publishProgress(percent);
                }
            }
            output.close();
            // Closing before the rename makes sure all data is on disk. Nulling the reference
            // stops the finally block from closing the stream a second time.
            output = null;
            // A failed rename leaves the data only under the .tmp name and is reported as
            // ERROR_IO.
            if (!tmp.renameTo(file)) {
                errorCode = ERROR_IO;
                return null;
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            errorCode = ERROR_IO;
            return null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            // The published value is ignored; the listener reads the progress from the task
            // instead.
            listener.updateProcess(this);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Without a listener the result is dropped. A null file means either IO failure or a
        // rename failure, and both report errorCode.
        if (listener == null) {
            return;
        }
        if (file != null) {
            listener.finishDownload(this);
        } else {
            listener.errorDownload(errorCode);
        }
    }
}
