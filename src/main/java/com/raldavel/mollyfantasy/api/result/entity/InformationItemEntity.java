/*
 * Serializable record of one article; storeId 0 marks a general article, while a nonzero value
 * ties it to that store.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

public class InformationItemEntity implements Serializable {

	public int id; //文章id
	public String title;//文章标题
	public String description;//文章摘要
	public String time;  //文章时间
	public int storeId;  //'门店的id号，为0表示网络来源文章，通用文章，不为0表示门店id号，仅该门店人才能看到；属于地面资讯',
}
