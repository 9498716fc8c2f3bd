/*
 * Wraps the store search hits as StoreItem entries.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.StoreItem;

import java.util.ArrayList;

/**
 * 个人中心--搜索门店
 * 
 */
public class SearchStoreResult extends BaseResult {

	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<StoreItem> list;
}
