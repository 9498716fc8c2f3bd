/*
 * Carries the prepay id from a unified order.
 */
package com.raldavel.mollyfantasy.api.result;

/**
 * 统一下单
 * 
 */
public class WxUnifiedOrderResult extends BaseResult {
	/**
	 * Null until assigned.
	 */
	public String prepay_id;
}
