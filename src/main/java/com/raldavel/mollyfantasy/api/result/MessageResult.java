/*
 * Wraps the message list items on top of BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MessageItemEntity;

import java.util.ArrayList;

/**
 * 我的消息--列表
 * 
 */
public class MessageResult extends BaseResult {

	/**
	 * Null until assigned, so guard before looping.
	 */
	public ArrayList<MessageItemEntity> list;
}
