/*
 * Loads text files from the app's assets and fills the #name# placeholders in HTML templates for
 * detail pages. Every public method reads through getFromAssets, which returns the whole file as
 * one string, or an empty string if reading fails. The scene-task variant also turns second-based
 * timestamps into formatted dates before filling its placeholders.
 */
package com.raldavel.mollyfantasy.util;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.SceneActivityDetailResult;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;

public class AssetsUtil {

	/**
	 * Lines are joined with no separator because readLine drops line terminators, so "a\nb" comes
	 * back as "ab".
	 */
	public static String getFromAssets(Context ctx, String fileName) {
		String result = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(ctx
					.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null)
				result += line;
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}
	
	public static String getXyHtml(Context ctx) {
		return getFromAssets(ctx, "xy.html");
	}

	/** 获取默认详情Html */
	public static String getDefaultDetailHtml(Context ctx) {
		return getFromAssets(ctx, "default_detail.html");
	}
	
	/** 获取Html */
	public static String getHtmlFromFile(Context ctx, String file) {
		return getFromAssets(ctx, file);
	}

	/** 获取默认详情Html */
	public static String getDefaultDetailHtml(Context ctx, String title,
			String time, String content) {
		return getFromAssets(ctx, "default_detail.html")
				.replaceAll("#title#", title)
				.replaceAll("#time#", time)
				.replaceAll("#content#", content);
	}

	/** 获取现场任务详情Html */
	public static String getSceneTaskDetailHtml(Context ctx, SceneActivityDetailResult sceneTask) {
		String html = getFromAssets(ctx, "scene_task_detail.html");
		// The raw value is the fallback: if it is not a number, such as "abc", it is shown as it
		// stands.
		String beginTime = sceneTask.beginTime;
		try {
			// The timestamp is in seconds and is multiplied by 1000 for milliseconds, so "1"
			// becomes 1000 ms.
			beginTime = DateTimeHelper.toyyyyMMddHHmm2(Long.valueOf(sceneTask.beginTime) * 1000);
		} catch (Exception e) {
		}
		String endTime = sceneTask.endTime;
		try {
			endTime = DateTimeHelper.toyyyyMMddHHmm2(Long.valueOf(sceneTask.endTime) * 1000);
		} catch (Exception e) {
		}
		// All placeholders are filled with replaceAll; each field value is quoted so it is
		// inserted literally, and a missing value is inserted as empty text.
		html = html.replaceAll("#Name#", literal(sceneTask.name))
				.replaceAll("#StartTime#", literal(beginTime))
				.replaceAll("#EndTime#", literal(endTime));
		html = html.replaceAll("#Address#", literal(sceneTask.address));
		html = html.replaceAll("#Rewards#", literal(sceneTask.integral));
		html = html.replaceAll("#Content#", literal(sceneTask.desc));

		return html;
	}

	/**
	 * Turns null into "" and escapes $ and \ so replaceAll inserts the value as plain text.
	 */
	private static String literal(String value) {
		return Matcher.quoteReplacement(value == null ? "" : value);
	}

	/** 获取默认礼品详情Html */
	public static String getDefaultGiftDetailHtml(Context ctx, String content) {
		return getFromAssets(ctx, "default_gift_detail.html")
				.replaceAll("#content#", content);
	}
}
