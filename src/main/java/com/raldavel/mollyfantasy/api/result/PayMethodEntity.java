package com.raldavel.mollyfantasy.api.result;

import java.io.Serializable;

/**
 * 支付方式1Entity
 * 
 */
public class PayMethodEntity implements Serializable {
	/** 金额 */
	public double price;
	/** 积分 */
	public int score;
}
