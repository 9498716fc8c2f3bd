/*
 * Serializable user search result; the only constructor sets nickname and mobile, leaving userid
 * and isFriend at 0 until assigned.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 *会员搜索列表项
 */
public class SearchUserEntity  implements Serializable {

	public int userid;//用户id
	public String nickname;//用户别称
	public String mobile;//用户电话
	public String avatar;//用户头像
	public int isFriend;//1-添加过该好友，0-未添加该好友
	
	public SearchUserEntity(String name, String mobile) {
		this.nickname = name;
		this.mobile = mobile;
	}
	
	
}
