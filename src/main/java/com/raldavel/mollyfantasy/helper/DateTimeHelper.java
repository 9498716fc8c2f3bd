/*
 * Turns epoch-millisecond timestamps into date strings or calendar numbers. Each toXxx method
 * wraps the long in a Date and formats it with one of the shared static patterns below. getDay and
 * getCurrentMonth read fields from a Calendar instead. All results use the device's default time
 * zone and locale.
 */
package com.raldavel.mollyfantasy.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeHelper {
	/**
	 * Each constant is built once and reused by the matching toXxx method. Only the separators
	 * differ between pairs: dots versus dashes.
	 */
	public static final SimpleDateFormat yyyyMMddHHmm = new SimpleDateFormat(
			"yyyy.MM.dd HH:mm");
	public static final SimpleDateFormat yyyyMMddHHmm2 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat yyyyMMdd = new SimpleDateFormat(
			"yyyy-MM-dd");
	public static final SimpleDateFormat yyyyMMdd2 = new SimpleDateFormat(
			"yyyy.MM.dd");
	public static final SimpleDateFormat dd = new SimpleDateFormat(
			"dd");
	public static final SimpleDateFormat yyyymm = new SimpleDateFormat(
			"yyyy-MM");

	public static String toyyyyMMddHHmm(long longTime) {
		Date date = new Date(longTime);
		return yyyyMMddHHmm.format(date);
	}
	
	public static String toyyyyMMddHHmm2(long longTime) {
		Date date = new Date(longTime);
		return yyyyMMddHHmm2.format(date);
	}
	
	public static String toyyyyMMdd(long longTime) {
		Date date = new Date(longTime);
		return yyyyMMdd.format(date);
	}
	
	public static String toyyyyMMdd2(long longTiem) {
		Date date = new Date(longTiem);
		return yyyyMMdd2.format(date);
	}
	
	public static String todd(long longTiem) {
		Date date = new Date(longTiem);
		return dd.format(date);
	}
	
	/**
	 * Gives the same day as todd, but as an int with no zero padding: todd yields "05" where this
	 * yields 5.
	 */
	public static int getDay(long longTime){
		Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(longTime);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return day;
	}
	
	public static String toyyyyMM(long longTiem) {
		Date date = new Date(longTiem);
		return yyyymm.format(date);
	}
	
	/**
	 * Calendar.MONTH counts from 0, so the +1 gives 1 to 12 for the current moment.
	 */
	public static int getCurrentMonth(){
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH) + 1; // 得到月份
		return month;
	}
	
}
