package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.OnlinesignEntity;

/**
 * 个人中心--获得任务积分
 * 
 */
public class TaskScoreResult extends BaseResult {
	/**完善资料**/
	public int profile;
	/**推送**/
	public int push;
	/**分享**/
	public int share;
	/**线上签到**/
	public OnlinesignEntity onlinesign;
	/**线下签到**/
	public OnlinesignEntity livesign;
}
