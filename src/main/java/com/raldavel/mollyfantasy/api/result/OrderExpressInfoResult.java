package com.raldavel.mollyfantasy.api.result;

/**
 * 个人中心--物流信息
 * 
 */
public class OrderExpressInfoResult extends BaseResult {

	/** 收货人 */
	public String name;
	/** 号码 */
	public String tel;
	/** 收货地址 */
	public String address;
	/** 快递公司 */
	public String expressCompany;
	/** 快递单号 */
	public String courierNumber;
}
