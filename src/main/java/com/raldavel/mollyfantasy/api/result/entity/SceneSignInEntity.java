/*
 * Serializable record holding one on-site sign-in time as text.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 *线下签到记录项
 */
public class SceneSignInEntity implements Serializable {

	public String signInTime;
}
