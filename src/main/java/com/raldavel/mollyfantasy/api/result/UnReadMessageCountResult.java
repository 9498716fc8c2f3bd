/*
 * Carries one unread message count.
 */
package com.raldavel.mollyfantasy.api.result;

/**
 * 个人中心--是否有未读消息
 * 
 */
public class UnReadMessageCountResult extends BaseResult {

	/**
	 * Defaults to 0 when never set.
	 */
	public int count;
}
