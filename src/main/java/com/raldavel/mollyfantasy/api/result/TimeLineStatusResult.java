package com.raldavel.mollyfantasy.api.result;

/**
 * 分享有奖--时间轴状态
 * 
 */
public class TimeLineStatusResult extends BaseResult {
	/** 发布状态 0不许发布 1允许发布 */
	public int postStatus;
	/** 加好友状态 0不允许加 1允许加*/
	public int requestFriendStatus;
}
