/*
 * Serializable record of one purchasable package: string id, description, price and coins granted.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 商城列表实体
 */
public class MemberCardPackageEntity implements Serializable{

	public String packageId; //包id
	public String desc;//描述
	public double price; //购买该包价格
	public int coin;  //购买该包获取礼盆数
}
