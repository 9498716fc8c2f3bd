/*
 * Serializable record of one store brand: id, name and logo image.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 地面门店品牌类
 * 
 */
public class StoreBrandEntity implements Serializable {
	
	public int brandId;
	public String name;
	public String logo;//品牌logo图片，



}
