package com.raldavel.mollyfantasy.api.result;

/**
 * 游戏充值--充值
 * 
 */

public class RechargeGameMoneyResult extends BaseResult {

	/** 金额 */
	public double price;
	/** 订单id */
	public String orderId;
}
