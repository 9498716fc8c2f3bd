/*
 * Wraps the per-store stock entries, typed as List rather than ArrayList.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.StoreStockEntity;

import java.util.List;

/**
 * 个人中心--门店库存
 * 
 */
public class StoreStockResult extends BaseResult {

	/**
	 * Declared as List, unlike the sibling results, and null until assigned.
	 */
	public List<StoreStockEntity> list;
}
