/*
 * Holds a single orderid string, with that lowercase spelling.
 */
package com.raldavel.mollyfantasy.api.result;

public class CreateAuthorizePayOrderResult extends BaseResult {

    public String orderid;
}
