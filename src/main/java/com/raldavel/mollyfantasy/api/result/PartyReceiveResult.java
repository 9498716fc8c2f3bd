package com.raldavel.mollyfantasy.api.result;

/**
 * 门店--首页--派对详情,和领取规则
 * 
 */
public class PartyReceiveResult extends BaseResult {
	/** 派对详情 */
	public String banner;
	/** 领取规则 */
	public String contact;
}
