package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.StoreStockEntity;

import java.util.ArrayList;

/**
 * 商城商品详情
 * 
 */
public class MallGoodsDetailResult extends BaseResult {
	/** 商品id */
	public int goodsId;
	/** 分类id */
	public int categoryId;
	/** 商品图片 */
	public String image;
	/** 商品名称 */
	public String name;
	/** 商品参数 */
	public String parameter;
	/** 包装规格 */
	public String packing;
	/** 详情 */
	public String content;
	/** 结束时间 */
	public String overTime;
	/** 添加时间 */
	public int addTime;
	/** 庫存 */
	public int stock;
	/** 海报 */
	public ArrayList<String> images;
	/** 支付方式1 */
	public PayMethodEntity payMethod1;
	/** 支付方式2 */
	public PayMethodEntity payMethod2;
	/** 支付方式3 */
	public PayMethodEntity payMethod3;
	/** 门店庫存 */
	public StoreStockEntity storeStock;
}
