/*
 * Wraps the friend entries as search-user entities in a list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.SearchUserEntity;

import java.util.ArrayList;

/**
 * 分享有奖--我的好友
 * 
 */
public class MyFriendsResult extends BaseResult {
	/**
	 * Uses the same element type as SearchUserResult and is null until assigned.
	 */
	public ArrayList<SearchUserEntity> list;
}
