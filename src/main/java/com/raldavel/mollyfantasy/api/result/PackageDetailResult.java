package com.raldavel.mollyfantasy.api.result;

/**
 * 门店--卡包详情
 * 
 */
public class PackageDetailResult extends BaseResult {

	/** 礼品id */
	public int goodsId;
	/** 服务器系统时间 */
	public String serverTime;
	/** 开始时间 */
	public String startTime;
	/** 兑换截止时间 */
	public String exchangeDeadline;
	/** 限量数 如果为0说明不限量 */
	public int limitNum;
	/** 图片 */
	public String image;
	/** 是否秒杀 */
	public int isSeckill;
	/** 总数 */
	public int count;
	/** 金额 */
	public double price;
	/** 描述 */
	public String description;
	/** 名称 */
	public String name;
	/** 地址 */
	public String desc;
	
	/** 分享链接 */
	public String shareLink;

	/**
	 * Only the value 1 counts as a flash sale; 0 or any other value returns false.
	 */
	public boolean isSeckill(){
		return this.isSeckill==1;
	}
	
	/**
	 * A limitNum of 0 means no limit, so only positive values count; a negative value also reads
	 * as no limit.
	 */
	public boolean isLimit(){
		return this.limitNum>0;
	}
	
	
}
