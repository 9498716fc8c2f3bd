/*
 * Serializable sign-in summary: accumulated points plus 3-day and 15-day gift states coded 1, 2 or
 * 3.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 在线签到
 */
public class OnlinesignEntity implements Serializable {
	public int score;//可以累计签到得到的积分
	public int day15;//  15天礼品状态，1表示该礼品已领取，2表示该礼品已领完，3表示该礼品可领取
	public int day3;//  3天礼品状态，1表示该礼品已领取，2表示该礼品已领完，3表示该礼品可领取
}
