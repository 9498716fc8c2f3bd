package com.raldavel.mollyfantasy.api.result;

/**
 * 个人中心--线下活动详情
 * 
 */
public class SceneActivityDetailResult extends BaseResult {
	/** 活动ID */
	public int activityId;
	/** 名称 */
	public String name;
	/** 玩儿豆 */
	public String integral;
	/** 开始时间 */
	public String beginTime;
	/** 结束时间 */
	public String endTime;
	/** 地址 */
	public String address;
	/** 描述 */
	public String desc;
}
