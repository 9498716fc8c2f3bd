/*
 * Serializable record holding one online sign-in time as text.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 *在线签到记录项
 */
public class OnlineSignInEntity implements Serializable {

	public String signInTime;// 签到时间
}
