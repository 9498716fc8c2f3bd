/*
 * Serializable record of one game category: id, name and description text.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 游戏分类列表实体
 */
public class GameCategoryEntity implements Serializable{

	public int categoryId; //分类id
	public String name; //分类名称
	public String description; //分类描述
	
}
