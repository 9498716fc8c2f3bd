/*
 * Pairs an orderId string with a double price.
 */
package com.raldavel.mollyfantasy.api.result;

public class BuyStoreGiftResult extends BaseResult {

    public String orderId;
    public double price;
}
