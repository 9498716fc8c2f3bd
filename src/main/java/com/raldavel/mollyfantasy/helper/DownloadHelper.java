/*
 * Gets an APK onto local storage and starts its install, showing progress in the given bar. First
 * it requires an SD card that is present and writable; otherwise it shows a toast and does nothing
 * more. If a file with the URL's file name already exists under APK_ROOT, it installs that file at
 * once. Otherwise a DownloadTask saves into APK_ROOT, updates the bar as data arrives, and on
 * finish hides the bar and installs.
 */
package com.raldavel.mollyfantasy.helper;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.raldavel.mollyfantasy.download.DownloadTask;
import com.raldavel.mollyfantasy.download.DownloadTaskListener;
import com.raldavel.mollyfantasy.download.Utils;

import java.io.File;
import java.net.MalformedURLException;

import org.droidparts.util.L;

public class DownloadHelper {
	
	public static void startDownload(final Context ctx, String url, final ProgressBar pb) {
		if (!Utils.isSDCardPresent()) {
			Toast
					.makeText(ctx, "未发现SD卡", Toast.LENGTH_LONG)
					.show();
			return;
		} else if (!Utils.isSdCardWrittenable()) {
			Toast
					.makeText(ctx, "SD卡不能读写", Toast.LENGTH_LONG)
					.show();
			return;
		}
		// The local name comes only from the URL, so two URLs ending in the same file name map to
		// the same file.
		File file = new File(Utils.APK_ROOT + Utils.getFileNameFromUrl(url));
		if (file.exists()) {
			Utils.installAPK(ctx, url);
		} else {
			try {
				new DownloadTask(ctx, url, Utils.APK_ROOT,
						new DownloadTaskListener() {
							@Override
							public void updateProcess(DownloadTask mgr) {
								L.d(mgr.getDownloadPercent());
								// The int cast drops any fraction of the percentage, so 42.9 shows
								// as 42.
								pb.setProgress((int)mgr.getDownloadPercent());
							}

							@Override
							public void preDownload() {
							}

							@Override
							public void finishDownload(DownloadTask mgr) {
								pb.setVisibility(View.GONE);
								// Installs by the task's URL, the same kind of argument the
								// existing-file branch passes.
								Utils.installAPK(ctx, mgr.getUrl());
							}

							@Override
							public void errorDownload(int error) {
							}
						}).execute();
			} catch (MalformedURLException e) {
				// A malformed URL only prints the stack trace; the user gets no toast and the
				// progress bar is left as it was.
				e.printStackTrace();
			}
		}
	}

}
