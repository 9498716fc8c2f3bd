package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 *
 * Function: 活动通知消息项列表
 */
public class ActivityMessageItemEntity implements Serializable {
	/**
	 * Fields are public and filled by name from the server response, so renaming one stops it
	 * being populated.
	 */
	public int noticeId;  //通知id
	public String title;	//通知标题
	public String description;  //通知内容
	public String time;//通知时间
}
