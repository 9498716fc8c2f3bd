/*
 * Serializable record of one timeline reply: id, author nickname and avatar, content and time.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 *时间轴动态回复项
 */
public class TimeLineReplyEntity implements Serializable {

	public int id;	//回复id号
	public String nickname;
	public String avatar;
	public String content;
	public String time;

}
