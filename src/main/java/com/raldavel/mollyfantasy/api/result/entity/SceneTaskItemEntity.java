/*
 * Serializable on-site activity task record; the points value arrives as a string, and isComplete
 * counts only flag value 1 as done.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 现场任务项
 */
public class SceneTaskItemEntity implements Serializable{

	public int activityId; //活动签到得到的活动id号
	public String name; //活动名称
	public String beginTime;//活动开始时间
	public String endTime;//活动结束时间
	public String address; //活动地址
	public String integral; //活动签到获得的积分数量
	public int isComplete; //完成状态，为1表示完成

	public boolean isComplete(){
		return isComplete==1;
	}
}
