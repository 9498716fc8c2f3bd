/*
 * Holds a single code string on top of BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

public class AuthorizeLoginResult extends BaseResult {

    public String code;
}
