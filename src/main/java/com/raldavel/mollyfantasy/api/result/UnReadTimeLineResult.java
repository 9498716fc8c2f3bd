package com.raldavel.mollyfantasy.api.result;

/**
 * 分享有奖--获得未读信息数
 * 
 */
public class UnReadTimeLineResult extends BaseResult {
	/**未读信息数**/
	public int count;
}
