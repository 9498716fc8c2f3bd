/*
 * Callback contract for a download, covering start, progress updates carrying the task, completion
 * and failure with an int code.
 */
package com.raldavel.mollyfantasy.download;

public interface DownloadTaskListener {
	public void preDownload();
	
	public void updateProcess(DownloadTask task);
	
	public void finishDownload(DownloadTask task);
	
	public void errorDownload(int errorCode);
}
