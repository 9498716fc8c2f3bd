package com.raldavel.mollyfantasy.api.result;

/**
 * 我的消息--消息详情
 * 
 */
public class MessageDetailResult extends BaseResult {
	/** 标题 */
	public String title;
	/** 内容 */
	public String content;
	/** 时间 */
	public String time;
}
