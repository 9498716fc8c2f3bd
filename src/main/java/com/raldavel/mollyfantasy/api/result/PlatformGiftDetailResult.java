package com.raldavel.mollyfantasy.api.result;

/**
 * 领取礼品--礼品详情
 * 
 */
public class PlatformGiftDetailResult extends BaseResult {
	/** 礼品ID */
	public int giftId;
	/** 图片 */
	public String image;
	/** 名称 */
	public String name;
	/** 简介 */
	public String introduction;
	/** 积分 */
	public int integral;
	/** 兑换截止时间 */
	public String exchangeDeadline;
	/** 开始时间 */
	public String startTime;
	/** 限量数 如果为0说明不限量 */
	public int limitNum;
	
	/**
	 * Flag sent next to limitNum, which is unrelated in this class; no helper turns it into a
	 * boolean here.
	 */
	public int isLimited;
}
