/*
 * Serializable record of one points history entry: amount, time text and message.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 用户个人信息-积分记录
 */
public class IntegralEntity implements Serializable {

    public int integral; //', 积分',
    public String time; //', 记录时间',
    public String msg;//', 明细描述',


}
