/*
 * Carries a recommended-user count beside the list of entries.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MyRecommendUserItemEntity;

import java.util.ArrayList;

/**
 * 分享有奖--我的推荐
 * 
 */
public class MyRecommendUserResult extends BaseResult {
	
	/**
	 * Set apart from list, so it need not equal list.size().
	 */
	public int count;
	public ArrayList<MyRecommendUserItemEntity> list;
}
