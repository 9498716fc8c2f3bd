/*
 * Wraps the offline task entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.SceneTaskItemEntity;

import java.util.ArrayList;

/**
 * 个人中心--线下任务
 * 
 */
public class SceneTaskResult extends BaseResult {

	/**
	 * Null until assigned, so check before iterating.
	 */
	public ArrayList<SceneTaskItemEntity> list;
}
