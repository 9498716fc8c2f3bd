package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * A game gift row; isReceive is the raw server flag and isReceive() is its boolean view.
 */
public class GameGiftItemEntity implements Serializable {
	public int gameGiftId;//'礼品ID',
	public String name;//'礼品名称',
	public String image;//'礼品图片',
	public String description;//'礼品描述',
	public int isReceive;//'是否已领取 1 领取 0未领取',

	/**
	 * Only exactly 1 counts as received; any other value reads as not received.
	 */
	public boolean isReceive(){
		return isReceive==1;
	}
}
