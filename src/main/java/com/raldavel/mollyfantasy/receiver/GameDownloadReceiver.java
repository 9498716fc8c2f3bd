/*
 * Reacts to a download-finished broadcast by passing its download id to GameDownloadManager, which
 * installs the file.
 */
package com.raldavel.mollyfantasy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldavel.mollyfantasy.manager.GameDownloadManager;

public class GameDownloadReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		//这个监听下载完成的动作
		long completeDownloadId = intent.getLongExtra("extra_download_id", -1);
		GameDownloadManager.newInstance(context).installByDownloadId(context, completeDownloadId);
	}
}
