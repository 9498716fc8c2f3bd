package com.raldavel.mollyfantasy.api.result;

/**
 * 商城--订单是否支付成功
 * 
 */
public class OrderIsPayResult extends BaseResult {
	/** 状态 0未处理 1已付款 2取消 */
	public int isPay;
}
