/*
 * Serializable game task record carrying its game list; isComplete treats only flag value 1 as
 * done, any other as not.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 游戏任务项
 */
public class GameTaskItemEntity implements Serializable{

	public int taskId;  //任务id号，完成任务的时候需要用到
	public int receiveIntegral;  //在线签到获得的积分数量
	public String description; //任务描述
	public int isComplete; //完成状态，为1表示完成
	public ArrayList<GameItemEntity> gameList;
	
	public boolean isComplete(){
		return isComplete==1;
	}
}
