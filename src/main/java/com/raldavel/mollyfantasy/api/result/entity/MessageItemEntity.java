/*
 * Serializable notice record with a string noticeId; isRead reports read only when the flag equals
 * 1.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 消息通知列表项
 * 
 */

public class MessageItemEntity implements Serializable {

	public String noticeId;  //通知id号，传送给服务器，用于设置已读
	public String title;	//通知标题
	public String description;  //通知内容
	public String time;//通知时间
	public int isRead;  //1表示已读，其它表示未读
	
	public boolean isRead(){
		return isRead==1;
	}
	
}
