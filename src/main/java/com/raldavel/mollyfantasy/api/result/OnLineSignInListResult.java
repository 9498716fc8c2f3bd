/*
 * Wraps the online sign-in entries in one list over BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.OnlineSignInEntity;

import java.util.ArrayList;

/**
 * 门店--首页--签到列表
 * 
 */
public class OnLineSignInListResult extends BaseResult {

	/**
	 * Null until assigned, so check before iterating.
	 */
	public ArrayList<OnlineSignInEntity> list;
}
