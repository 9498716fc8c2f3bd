/*
 * Serializable record of one city with its store count and first-letter sort key.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * --城市门店列表实体
 */
public class CityStoreItemEntity implements Serializable{
    public String name;//'城市名称',
    public int cityId;//'城市id',
    public int count;//'门店数量',
    public String sortLetters;//首字母
}
