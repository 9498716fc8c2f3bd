/*
 * Wraps the user's delivery address entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.AddressItemEntity;

import java.util.ArrayList;

/**
 * 个人中心--收货地址管理
 * 
 */
public class MyAddressResult extends BaseResult {
	
	/**
	 * Null until assigned, so guard before use.
	 */
	public ArrayList<AddressItemEntity> list;
}
