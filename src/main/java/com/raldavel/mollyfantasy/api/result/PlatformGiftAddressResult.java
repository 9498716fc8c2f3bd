package com.raldavel.mollyfantasy.api.result;

/**
 * 领取礼品-收货地址
 * 
 */
public class PlatformGiftAddressResult extends BaseResult {
	/** 省id */
	public int provinceId;
	/** 市id */
	public int cityId;
	/** 地区id */
	public int areaId;
	/** 收件人 */
	public String consignee;
	/** 地址 */
	public String address;
	/** 手机号 */
	public String mobile;


}
