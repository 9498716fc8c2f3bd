/*
 * Wraps the pending friend request entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.RequestFriendEntity;

import java.util.ArrayList;

/**
 * 分享有奖--好友申请列表
 * 
 */
public class RequestFriendsResult extends BaseResult {
	/**
	 * Null until assigned, so check before iterating.
	 */
	public ArrayList<RequestFriendEntity> list;
}
