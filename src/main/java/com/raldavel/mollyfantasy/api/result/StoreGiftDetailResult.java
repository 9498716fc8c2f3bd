package com.raldavel.mollyfantasy.api.result;

/**
 * 门店--个人中心--门店礼品详情接口返回
 * 
 */
public class StoreGiftDetailResult extends BaseResult {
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
	/** 金额 */
	public double cost;	
	/** 开始时间 */
	public String startTime;
	/** 兑换截止时间 */
	public String exchangeDeadline;
	/** 剩余数量 */
	public int count;
	/** 是否秒杀 */
	public int isSeckill;
	/** 限量数 如果为0说明不限量 */
	public int limitNum;
	/** 服务器系统时间 */
	public String serverTime;
	/** 分享链接 */
	public String shareLink;
	
	/**
	 * Only 1 marks a flash sale. limitNum has no helper here, but 0 means no limit.
	 */
	public boolean isSeckill() {
		return this.isSeckill==1;
	}
}
