/*
 * Serializable record of one platform gift category: numeric id and name.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 触屏平台礼品分类列表
 */
public class PlatformGiftCategoryEntity implements Serializable {

	public int categoryId; //产品分类id
	public String name;//产品分类名称

}
