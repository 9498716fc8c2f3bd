package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 功能开关实体类
 */
public class FuncSwitchDataEntity implements Serializable {

	/**
	 * Each switch is an int flag where 1 means on and 0 means off; the names are the server's
	 * short codes, so they must not be renamed.
	 */
	public int lpgl;//礼盆管理开关，0代表已关,1代表已开
	public int cjgl;//抽奖管理开关，0代表已关,1代表已开
	public int hdxx;//活动消息开关，0代表已关,1代表已开
	public int msgl;//消息管理开关，0代表已关,1代表已开
	public int rw_tgrw;//'最新任务-推广任务',
	public int rw_fxrw;//'最新任务-分享任务',
	public int rw_wszl;//'最新任务-完善资料',
	public int rw_zxqd;//'最新任务-在线签到',
	public int rw_xcqd;//'最新任务-现场签到',
	public int rw_xcrw;//'最新任务-现场任务',
	public int sy_wdlp;//'功能模块-我的礼品',
	public int sy_wdyb;//'功能模块-我的元宝',
	public int sy_wdjf;//'功能模块-我的积分',
	public int sy_wdyx;//'功能模块-我的游戏',
	public int sy_xjtj;//'功能模块-精品推荐',
	public int sy_wdhyk;//'功能模块-我的会员卡',
	public int sy_dyzp;//'功能模块-当月专拼',
	public int sy_qz;//'功能模块-圈子',
	public int sy_cj;//'功能模块-抽奖',
	public int sy_hdxx;//'功能模块-活动消息',
	public int sy_xxzx;//'功能模块-信息资讯',
	public int sy_zxqd;//'功能模块-在线签到',
	public int sy_xcqd;//'功能模块-现场签到',
	public int sy_tgrw;//'功能模块-签到推广',
	public int sy_fxrw;//'功能模块-签到分享',
	public int sy_xcrw;//'现场任务,1-开启、0-关闭',
	public int sy_wdtc;//'我的提成,1-开启、0-关闭',
	public int pdyd;//'盘多移动,1-开启、0-关闭',
	/**
	 * Unlike the plain switches, this one controls whether an item closes itself once its online
	 * deadline passes.
	 */
	public int cjgl_overclose;//'线上截止后自动关闭开关,0-关闭、1-开启',
	/**
	 * Carries a schedule time value rather than an on or off flag, even though it is an int.
	 */
	public int yhtc;//'业绩提成定时工单执行时间',
}
