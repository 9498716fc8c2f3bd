/*
 * Represents one day cell of a check-in calendar: the day number, whether it is checked in, its
 * prize, a last-day flag and the month's check-in count. The no-argument constructor gives day 0,
 * not checked in, no prize and checkInNum -1. The four-argument constructor leaves isLastDay
 * false, so that flag must be set separately through setLastDay.
 */
package com.raldavel.mollyfantasy.model;

/**
 * <p>描述：用于加载用户签到日历拼接而调用的日签到 </p>
 */

public class DayEntity extends Entity {
	/**
	 * 几号：从１到３１
	 */
	private int day;
	/**
	 * 是否已经签到 默认未签到
	 */
	private boolean isCheckIn;
	/**
	 * 签到奖品
	 */
	private OnlineCheckInPrizeEntity prize;
	/**
	 * 是否已经完成当月连续签到次数
	 */
	private boolean isLastDay;
	
	/**
	 * 本月累计签到次数
	 */
	private int checkInNum;

	/**
	 * checkInNum starts at -1 here rather than the field default of 0, so a day built this way
	 * reports -1 until setCheckInNum is called.
	 */
	public DayEntity(){
		day=0;
		isCheckIn=false;
		prize=null;
		checkInNum=-1;
	}

	public DayEntity(int day, boolean isCheckIn, OnlineCheckInPrizeEntity prize,
			int checkInNum) {
		super();
		this.day = day;
		this.isCheckIn = isCheckIn;
		this.prize = prize;
		this.checkInNum = checkInNum;
	}

	public boolean isLastDay() {
		return isLastDay;
	}

	public void setLastDay(boolean isLastDay) {
		this.isLastDay = isLastDay;
	}

	public boolean isCheckIn() {
		return isCheckIn;
	}

	public void setCheckIn(boolean isCheckIn) {
		this.isCheckIn = isCheckIn;
	}

	public OnlineCheckInPrizeEntity getPrize() {
		return prize;
	}

	public void setPrize(OnlineCheckInPrizeEntity prize) {
		this.prize = prize;
	}

	public int getDay() {
		return day;
	}

	/**
	 * Any int is accepted; nothing enforces the 1 to 31 range described on the field.
	 */
	public void setDay(int day) {
		this.day = day;
	}

	public int getCheckInNum() {
		return checkInNum;
	}

	public void setCheckInNum(int checkInNum) {
		this.checkInNum = checkInNum;
	}
	
	
}
