/*
 * Holds a single orderId string on top of BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

public class ExchangeStoreGiftResult extends BaseResult {

    public String orderId;
}
