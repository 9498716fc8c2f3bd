/*
 * Wraps the offline activity sign-in entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.SceneSignInEntity;

import java.util.ArrayList;

/**
 * 门店--线下活动签到列表
 * 
 */
public class SceneSignInListResult extends BaseResult {

	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<SceneSignInEntity> list;
}
