/*
 * Wraps the user search hits as SearchUserEntity entries.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.SearchUserEntity;

import java.util.ArrayList;

/**
 * 分享有奖--搜索用户结果
 * 
 */
public class SearchUserResult extends BaseResult {
	
	/**
	 * Uses the same element type as MyFriendsResult and is null until assigned.
	 */
	public ArrayList<SearchUserEntity> list;
}
