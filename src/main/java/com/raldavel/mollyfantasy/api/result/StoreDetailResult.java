package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.StoreImage;

import java.util.ArrayList;

/**
 * 门店详情
 * 
 */
public class StoreDetailResult extends BaseResult {
	/** 店铺名字 */
	public String name;
	/** 门店id */
	public int storeId;
	/** logo */
	public String logo;
	/** 电话 */
	public String telphone;
	/** 经度 */
	public String lng;
	/** 纬度 */
	public String lat;
	/** 简介 */
	public String Introduction;
	/** 地址 */
	public String address;
	/** 店铺相册对象 */
	public ArrayList<StoreImage> gallery;
	/** 店铺品牌ID */
	public int brandId;
	/** 品牌名称 */
	public String brandName;
}
