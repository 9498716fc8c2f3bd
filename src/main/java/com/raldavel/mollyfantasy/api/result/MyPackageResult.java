/*
 * Wraps the user's card package items in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MyPackageItemEntity;

import java.util.ArrayList;

/**
 * 我的卡包
 * 
 */
public class MyPackageResult extends BaseResult {
	
	/**
	 * Null until assigned, so check before use.
	 */
	public ArrayList<MyPackageItemEntity> list;

}
