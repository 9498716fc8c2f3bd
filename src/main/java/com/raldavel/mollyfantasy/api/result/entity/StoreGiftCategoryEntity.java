/*
 * Serializable record of one offline gift category: numeric id and name.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 线下礼品分类列表
 */
public class StoreGiftCategoryEntity implements Serializable{
    public int categoryId;//分类id',
    public String name;//'分类名称',
}
