/*
 * Pairs the card package list with the server's time string.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.PackageItemEntity;

import java.util.ArrayList;

/**
 * 门店--卡包列表
 * 
 */
public class PackageListResult extends BaseResult {

	/**服务器系统时间*/
	public String serverTime;
	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<PackageItemEntity> list;
}
