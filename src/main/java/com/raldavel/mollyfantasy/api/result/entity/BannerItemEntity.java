/*
 * Serializable record of one carousel banner; what the link string holds depends on the numeric
 * type code.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 主页轮播图片项
 */
public class BannerItemEntity implements Serializable {

	public int bannerId;
	public int type;//'1-游戏、2-商城、3-网页、4-文章,',
	public String image;//'图片地址',
	public String link;//'跳转链接，如果type为1对应游戏id准确为2表示商城商品id准确为3表示网页链接准上述之外的情况为空',
	public String title;//'图片标题',
	public int source;//'来源，1-安卓、2-ios',
}
