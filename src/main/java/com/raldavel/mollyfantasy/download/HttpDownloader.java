/*
 * Plain HTTP fetching over HttpURLConnection. download reads a whole response as text,
 * getInputStreamFromURL opens a response stream, and downFile hands that stream to FileUtils to
 * write a file. The url field is shared and overwritten by each call.
 */
package com.raldavel.mollyfantasy.download;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloader {
	private URL url = null;

	/**
	 * Lines are appended without separators, so line breaks in the response are lost. On any
	 * exception the text read so far is returned, which is empty if nothing was read.
	 */
	public String download(String urlStr) {
		StringBuffer sb = new StringBuffer();
		String line = null;
		BufferedReader buffer = null;
		try {
			url = new URL(urlStr);
			HttpURLConnection urlConn = (HttpURLConnection) url
					.openConnection();
			buffer = new BufferedReader(new InputStreamReader(
					urlConn.getInputStream()));
			while ((line = buffer.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (buffer != null) {
				try {
					buffer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Returns 0 when FileUtils produced a file. It returns -1 when the file came back null or an
	 * exception was thrown.
	 */
	public int downFile(String urlStr, String path, String fileName) {
		InputStream inputStream = null;
		int result = -1;
		try {
			FileUtils fileUtils = new FileUtils();
			inputStream = getInputStreamFromURL(urlStr);
			File resultFile = fileUtils.write2SDFromInput(path, fileName,
					inputStream);
			if (resultFile == null) {
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// This line is reached only when no early return happened, meaning the write gave a
		// non-null file.
		result = 0;
		return result;
	}

	/**
	 * Returns null when the URL is malformed or the connection throws an IOException. The
	 * exception is printed, not rethrown.
	 */
	public InputStream getInputStreamFromURL(String urlStr) {
		HttpURLConnection urlConn = null;
		InputStream inputStream = null;
		try {
			url = new URL(urlStr);
			urlConn = (HttpURLConnection) url.openConnection();
			inputStream = urlConn.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}
}
