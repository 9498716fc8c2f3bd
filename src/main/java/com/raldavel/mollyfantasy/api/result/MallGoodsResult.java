/*
 * Wraps a list of mall goods items on top of BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MallGoodsItemEntity;

import java.util.ArrayList;

/**
 * 商城--商品列表
 * 
 */
public class MallGoodsResult extends BaseResult {

	/**
	 * Null until assigned, so check before iterating.
	 */
	public ArrayList<MallGoodsItemEntity> list;
}
