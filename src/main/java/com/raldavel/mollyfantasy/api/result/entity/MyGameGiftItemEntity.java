package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 *我的游戏礼品项
 */
public class MyGameGiftItemEntity implements Serializable {

	/**
	 * gameGiftId is sent when claiming; serialNumber holds the activation code.
	 */
	public int  gameGiftId; //礼品ID，传给服务器领取礼品的时候需要用到的id号
	public String name;//礼品名称
	public String description;//礼品描述
	public String image;//礼品图片
	public int isUse;// '是否已使用 1 使用 0未使用',
	public String serialNumber;// '游戏激活码'
	/**
	 * True only when isUse is exactly 1.
	 */
	public boolean isUse(){
		return isUse == 1;
	}
}
