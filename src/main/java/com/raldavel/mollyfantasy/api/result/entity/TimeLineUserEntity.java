/*
 * Serializable record of a timeline user's avatar, nickname and web address.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 时间轴用户
 *
 */
public class TimeLineUserEntity implements Serializable {

    public String avatar; //头像
    public String nickname; //用户别称
    public String url; //用户网址
}
