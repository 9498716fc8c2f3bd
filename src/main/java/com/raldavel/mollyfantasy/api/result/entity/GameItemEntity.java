package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 游戏列表实体
 */
public class GameItemEntity implements Serializable{

	/**
	 * gameId is a String here, not an int, so compare it by equals.
	 */
	public String gameId; //游戏ID
	public String name; //游戏名称
	public String icon;//游戏图标
	/**
	 * bundleId and urlScheme apply to iOS and androidPkg to Android, so one of each pair may be
	 * empty.
	 */
	public String bundleId;//'ios专用，bundleid',
	public String androidPkg;//'android专用，包全名',
	public String downloadUrl;//'游戏下载地址',
	public String urlScheme; //IOS-URLSCHEME
	public int downloadCount;//下载次数
}
