/*
 * Holds a single orderId string on top of BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

public class ExchangePlatformGiftResult extends BaseResult {

    public String orderId;
}
