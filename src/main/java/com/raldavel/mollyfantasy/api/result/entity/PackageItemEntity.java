package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * Function:  限时限量项
 */
public class PackageItemEntity implements Serializable{

	/**
	 * limitNum 0 means there is no purchase limit.
	 */
	public int goodsId; //商品id号
	public String name; //商品名称
	public String image; //商品图片
	public String description; //商品描述
	public String shareLink;//分享链接
	public int count;//库存
	public double price; //需要支付的现金
	public String exchangeDeadline; //此商品兑换期
	public int isSeckill;//是否是秒杀商品
	public int limitNum;//'限购数量，0-不限购',
	public String startTime;//'开始时间',

	/**
	 * Any positive limitNum means a per-user purchase limit applies.
	 */
	public boolean isLimit(){
		return limitNum>0;
	}

	/**
	 * True only for exactly 1.
	 */
	public boolean isSeckill(){
		return isSeckill == 1;
	}
}
