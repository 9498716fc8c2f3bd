package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 时间轴项
 *
 */
public class TimeLineEntity implements Serializable {

	/**
	 * isMe is an int flag; images and user can be null when the server omits them.
	 */
	public int id;  //id信息
	public String content; //内容
	public ArrayList<String> images;//图片
	public TimeLineUserEntity user;//用户信息
	public int isMe; //是否自己发布
	public int countPraise;//点赞人数
	public String time; //发布时间

}
