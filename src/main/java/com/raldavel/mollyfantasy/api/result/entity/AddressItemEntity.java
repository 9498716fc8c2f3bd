package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 收货地址类
 * 
 */
public class AddressItemEntity implements Serializable {

	/**
	 * Identifies the saved address; the rest of the fields describe it for display.
	 */
	public int addressBookId;//地址id
	public String name;//收货人姓名
	public String tel;//收货人电话
	public int areaId;//地址的区id
	public String areaName;//地址的区名
	public int cityId;//地址的市id
	public String cityName;//地址的市名
	public int provinceId;//地址的省id
	public String provinceName;//地址的省份
	public String address;//地址详细内容
	/**
	 * Local selection state for the list screen; it is not set from the server and stays false
	 * until the screen sets it.
	 */
	public boolean isChooseed;//是否选中
}
