/*
 * Wraps the timeline entries in one list over BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.TimeLineEntity;

import java.util.ArrayList;

/**
 * 分享有奖--时间轴
 * 
 */
public class TimeLineResult extends BaseResult {
	/**
	 * Null until assigned, so check before iterating.
	 */
	public ArrayList<TimeLineEntity> list;
}
