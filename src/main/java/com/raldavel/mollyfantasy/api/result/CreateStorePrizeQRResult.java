/*
 * Holds a single key string on top of BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

public class CreateStorePrizeQRResult extends BaseResult {

    public String key;
}
