/*
 * Serializable record of one game-coin history entry: amount, time text and message.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 用户个人信息-游戏币记录
 */
public class GameMoneyEntity implements Serializable{

	public int coin;//1,  游戏币数目
	public String time;//1,  记录时间
	public String msg;//1   明细描述

}
