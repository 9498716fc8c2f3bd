/*
 * Carries a single referral link string.
 */
package com.raldavel.mollyfantasy.api.result;

/**
 * 分享有奖--我的推荐链接
 * 
 */
public class MyRecommendLinkResult extends BaseResult {

	/**
	 * Null until assigned.
	 */
	public String url;
}
