/*
 * Bundles a month of check-in data: server time, score, check-in count, the prize settings list
 * and the member record list, all held as plain fields. Both lists start as null. The setters keep
 * the caller's list itself, so later changes to that list show through the getters, and readers
 * must null-check before iterating.
 */
package com.raldavel.mollyfantasy.model;

import java.util.List;

/**
 * 描述：当月签到记录-签到奖品设置集合
 */

public class CheckInInfoEntity extends Entity {

	private long serverTime;
	private int score;

	private int checkinNum;
	private List<OnlineCheckInPrizeEntity> checkinPrizeSetList;

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getCheckinNum() {
		return checkinNum;
	}

	public void setCheckinNum(int checkinNum) {
		this.checkinNum = checkinNum;
	}


	public List<OnlineCheckInRecoreEntity> getMemberCheckinRecordList() {
		return memberCheckinRecordList;
	}

	public void setMemberCheckinRecordList(List<OnlineCheckInRecoreEntity> memberCheckinRecordList) {
		this.memberCheckinRecordList = memberCheckinRecordList;
	}

	/**
	 * This field is declared after its accessors; Java allows that, and it behaves the same as the
	 * other fields.
	 */
	private List<OnlineCheckInRecoreEntity> memberCheckinRecordList;

	public List<OnlineCheckInPrizeEntity> getCheckinPrizeSetList() {
		return checkinPrizeSetList;
	}

	public void setCheckinPrizeSetList(List<OnlineCheckInPrizeEntity> checkinPrizeSetList) {
		this.checkinPrizeSetList = checkinPrizeSetList;
	}


}
