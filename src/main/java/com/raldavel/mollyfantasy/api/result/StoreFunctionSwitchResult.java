package com.raldavel.mollyfantasy.api.result;

/**
 * 门店功能开关
 * 
 */
public class StoreFunctionSwitchResult extends BaseResult {
	
	/**是否开启关注**/
	public int sy_hdxx;
	/**是否开启积分**/
	public int sy_wdjf;
	/**是否开启礼品**/
	public int sy_wdlp;
	/**是否开启套餐**/
	public int sy_wdtc;
	/**是否开启摇一摇**/
	public int sy_wdyb;
	/**是否开启会员卡**/
	public int sy_wdhyk;
	/**是否开启留言**/
	public int sy_qz;
	/**是否开启签到**/
	public int sy_xcqd;
	/**是否开启随机奖**/
	public int sy_xcrw;
	/**是否开启现金推广**/
	public int sy_xjtj;
	/**
	 * Switch without a label; read it like the other switches, where each int turns a store
	 * feature on or off.
	 */
	public int sy_cj;
	
	/**是否开启大眼仔拍**/
	public int sy_dyzp;
	
	/**是否开启分享任务**/
	public int sy_fxrw;
	
	/**是否开启推广任务**/
	public int sy_tgrw;
	
	/**是否开启现场签到**/
	public int sy_zxqd;	
	/**时间轴**/
	public int sy_wdyx;
	
	/**信息中心**/
	public int sy_xxzx;
}
