package com.raldavel.mollyfantasy.model;

/**
 * 发送验证码结果
 */
public class UserInfo extends Entity {
}
