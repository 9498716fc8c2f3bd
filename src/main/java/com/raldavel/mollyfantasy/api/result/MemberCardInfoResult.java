package com.raldavel.mollyfantasy.api.result;

/**
 * 门店--首页--会员卡信息
 * 
 */
public class MemberCardInfoResult extends BaseResult {
	/** 会员卡名称 */
	public String cardName;
	/** 用户编号 */
	public String memNo;
	/** 卡号 */
	public String cardNo;
	/** 券数量 */
	public int coupon;
	/** 售票余额 */
	public double tickBal;
	/** 赠票余额 */
	public double giveCoin;
	/** 会员卡有效期 */
	public String validityPeriod;
	/** 5v票档 */
	public String ticket5;
	/** 手机号码 */
	public String tel;
	/** 会员卡生日 */
	public String birth;
	/** 闯关票数 */
	public String admissionTicket;
	/** 积分 */
	public double score;
	/** 售币余额 */
	public double coinBal;
}
