/*
 * Holds a single key string on top of BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

public class CreateStoreCouponQRResult extends BaseResult {

    public String key;
}
