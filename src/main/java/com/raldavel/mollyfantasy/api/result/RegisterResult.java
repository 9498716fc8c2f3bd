package com.raldavel.mollyfantasy.api.result;

/**
 * 注册结果
 * 
 */
public class RegisterResult extends BaseResult {

	/**token**/
	public String token;
}
