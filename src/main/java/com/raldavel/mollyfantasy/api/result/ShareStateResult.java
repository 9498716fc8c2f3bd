/*
 * Holds three int share flags, each read back as a boolean.
 */
package com.raldavel.mollyfantasy.api.result;

/**
 * 我的--分享送积分
 * 
 */
public class ShareStateResult extends BaseResult {

	/** 是否分享过微信 */
	public int wechat;
	/** 是否分享过新浪微博 */
	public int weibo;
	/** 是否分享过腾讯微博 */
	public int tmb;
	
	/**
	 * True only when wechat is exactly 1.
	 */
	public boolean isWechat() {
		return this.wechat==1;
	}
	
	/**
	 * Reads the weibo field.
	 */
	public boolean isSinaWeibo() {
		return this.weibo==1;
	}
	
	/**
	 * Reads the tmb field, and any value other than 1 gives false.
	 */
	public boolean isTencentWeibo() {
		return this.tmb==1;
	}
}
