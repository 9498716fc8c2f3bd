package com.raldavel.mollyfantasy.api.result;

/**
 * 商城--刷新订单状态返回
 * 
 */
public class RefreshExchangeStateResult extends BaseResult {

	/** 状态 0未处理 1已扫描 2已核销 */
	public int isScan;
}
