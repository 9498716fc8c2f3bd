/*
 * Carries one int flag, read through a boolean accessor.
 */
package com.raldavel.mollyfantasy.api.result;

/**
 * 领取礼品--扫描二维码的信息返回
 * 
 */
public class QRCodeScanStateResult extends BaseResult {

	/** 是否是线下门店 */
	public int isStoreprocess;
	
	/**
	 * True only for exactly 1, so 0, 2 or -1 all give false.
	 */
	public boolean isStoreprocess() {
		return this.isStoreprocess==1;
	}
}
