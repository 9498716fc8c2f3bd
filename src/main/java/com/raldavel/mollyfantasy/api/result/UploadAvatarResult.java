package com.raldavel.mollyfantasy.api.result;

/**
 * 个人中心--上传头像
 * 
 */
public class UploadAvatarResult extends BaseResult {
	/** 头像地址 */
	public String avatar;
}
