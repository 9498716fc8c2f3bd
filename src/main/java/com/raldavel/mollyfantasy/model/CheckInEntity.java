/*
 * Carries a check-in result: an int score, an int checkinNum and an optional CheckInPrizeEntity.
 * getCheckinPrize returns null until setCheckinPrize has been called, so callers must handle a
 * result without a prize.
 */
package com.raldavel.mollyfantasy.model;

public class CheckInEntity extends Entity {

	private int score;
	
	private int checkinNum;
	
	private CheckInPrizeEntity checkinPrize;
	
	
	
	public CheckInPrizeEntity getCheckinPrize() {
		return checkinPrize;
	}
	public void setCheckinPrize(CheckInPrizeEntity checkinPrize) {
		this.checkinPrize = checkinPrize;
	}

	public int getCheckinNum() {
		return checkinNum;
	}

	public void setCheckinNum(int checkinNum) {
		this.checkinNum = checkinNum;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
	
	
	
	
}
