package com.raldavel.mollyfantasy.api.result;

/**
 * 短信验证码发送结果
 * 
 */
public class SendSmsCodeResult extends BaseResult {
}
