/*
 * Serializable record of one province with its store count and first-letter sort key.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * --省份门店列表实体
 */
public class ProvinceStore implements Serializable{
	public String name;//'省份名称',
	public int provinceId;//'省份id',
	public int count;//'门店数量',
	public String sortLetters;//首字母
}
