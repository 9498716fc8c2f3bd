/*
 * Holds an orderId string and an integer coin amount.
 */
package com.raldavel.mollyfantasy.api.result;

public class AuthorizePayResult extends BaseResult {

    public String orderId;
    public int coin;
}
