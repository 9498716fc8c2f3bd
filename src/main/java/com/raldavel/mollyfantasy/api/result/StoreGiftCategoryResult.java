/*
 * Wraps the store gift category entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.StoreGiftCategoryEntity;

import java.util.ArrayList;

/**
 * 个人中心--门店--礼品分类列表
 * 
 */
public class StoreGiftCategoryResult extends BaseResult {

	/**
	 * Null until assigned, so check before iterating.
	 */
	public ArrayList<StoreGiftCategoryEntity> list;
}
