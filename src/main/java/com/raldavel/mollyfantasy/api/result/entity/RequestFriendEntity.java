package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 *申请好友列表项
 */
public class RequestFriendEntity implements Serializable {

	/**
	 * id is the request id, which is separate from userid, the requesting user.
	 */
	public int userid;//,  '用户id',
	public String nickname;//,  '用户昵称',
	public String mobile;//,  '用户电话',
	public String avatar;//,  '用户头像',
	public int id;//,  '请求id',
	public String msg;//,  '请求理由',
	public String time;//, '请求时间',
	/**
	 * 0 means pending, 1 means accepted, and 2 means rejected.
	 */
	public int processStatus;   //,'处理状态 0未处理 1已通过 2已拒绝',
	
}
