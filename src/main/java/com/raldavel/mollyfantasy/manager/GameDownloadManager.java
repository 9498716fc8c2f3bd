package com.raldavel.mollyfantasy.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.raldavel.mollyfantasy.api.result.AddGameDownloadCountResult;
import com.raldavel.mollyfantasy.api.task.AddGameDownloadCountAsyncTask;
import com.raldavel.mollyfantasy.download.Utils;
import com.raldavel.mollyfantasy.util.DownloadManagerPro;

import java.io.File;
import java.util.HashMap;

import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.L;

public class GameDownloadManager {
	private Context ctx;
	private DownloadManager downloadManager;
	private DownloadManagerPro downloadManagerPro;
	/**
	 * Holds the single shared instance created by newInstance.
	 */
	private static GameDownloadManager manager;
	private HashMap<String, Long> map = new HashMap<String, Long>();
	
	private GameDownloadManager() {
	}

	private GameDownloadManager(Context ctx) {
		this.ctx = ctx;
		downloadManager = (DownloadManager) ctx
				.getSystemService(Context.DOWNLOAD_SERVICE);
		downloadManagerPro = new DownloadManagerPro(downloadManager);
	}

	/**
	 * The first caller's Context is kept. Contexts passed on later calls are ignored once the
	 * instance exists.
	 */
	public static GameDownloadManager newInstance(Context ctx) {
		if (manager == null) {
			manager = new GameDownloadManager(ctx);
		}
		return manager;
	}

	@SuppressWarnings("deprecation")
	public void startDownload(String gameId, String url) {
		try {
			// A URL whose recorded download is still active returns at once, so it is never
			// enqueued twice. Finished or failed ids fall through to the file check.
			Long id = map.get(url);
			if (id != null) {
				int status = downloadManagerPro.getStatusById(id);
				if (isDownloading(status)) {
					return;
				}
			}
			String fileName = Utils.getFileNameFromUrl(url);
			String apkFilePath = new StringBuilder(
					Environment.getExternalStorageDirectory().getAbsolutePath())
					.append(File.separator)
					.append("mollyfantasy").append(File.separator)
					.append(fileName).toString();
			File folder = new File(apkFilePath);
			// Only a regular file at the path counts as downloaded; a directory there leads to a
			// fresh download.
			if (folder.exists() && folder.isFile()) {
				Utils.installAPKByPath(ctx, apkFilePath);
			} else {
				DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
				// The bitwise OR permits both mobile and Wi-Fi networks.
				down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
						| DownloadManager.Request.NETWORK_WIFI);
				down.setDestinationUri(Uri.fromFile(folder));
				long downloadId = downloadManager.enqueue(down);
				// Replaces any older id for the same URL, so later lookups track only the newest
				// download.
				map.put(url, downloadId);
				// The count is reported only when a new download is enqueued, not when an existing
				// file is installed.
				addDownloadCount(gameId);
			}
		} catch (Exception e) {
			// Any exception, including a missing download service or an invalid URL, is logged and
			// swallowed, so the caller is not told.
			L.e(e);
		}
	}

	public void installByDownloadId(Context ctx, long downloadId) {
		for (String url : map.keySet()) {
			// The Long from the map is unboxed and compared by value with the long id. The loop
			// checks every key, so each URL recorded with that id is installed.
			if (map.get(url) == downloadId) {
				String fileName = Utils.getFileNameFromUrl(url);
				String apkFilePath = new StringBuilder(Environment
						.getExternalStorageDirectory().getAbsolutePath())
						.append(File.separator)
						.append("mollyfantasy")
						.append(File.separator).append(fileName).toString();
				Utils.installAPKByPath(ctx, apkFilePath);
			}
		}
	}

	/**
	 * Returns false while the recorded download is still active, even if a file already exists at
	 * the path. Otherwise the answer depends only on a file being there.
	 */
	public boolean isDownloaded(String url) {
		Long id = map.get(url);
		if (id != null) {
			int status = downloadManagerPro.getStatusById(id);
			if (isDownloading(status)) {
				return false;
			}
		}
		String fileName = Utils.getFileNameFromUrl(url);
		String apkFilePath = new StringBuilder(Environment
				.getExternalStorageDirectory().getAbsolutePath())
				.append(File.separator).append("mollyfantasy")
				.append(File.separator).append(fileName).toString();
		File folder = new File(apkFilePath);
		if (folder.exists() && folder.isFile()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Successful and failed statuses both return false. Only pending, running or paused count as
	 * downloading.
	 */
	public static boolean isDownloading(int downloadManagerStatus) {
		return (downloadManagerStatus == DownloadManager.STATUS_RUNNING)
				|| (downloadManagerStatus == DownloadManager.STATUS_PAUSED)
				|| (downloadManagerStatus == DownloadManager.STATUS_PENDING);
	}
	
	/**
	 * Notifies the server that the game was downloaded. The result is only logged on success and
	 * ignored on failure.
	 */
	private void addDownloadCount(String gameId){
		new AddGameDownloadCountAsyncTask(ctx, new AsyncTaskResultListener<AddGameDownloadCountResult>() {

			@Override
			public void onAsyncTaskSuccess(AddGameDownloadCountResult result) {
				L.d("add success");
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
			}
		},gameId).execute();
	}
}
