/*
 * Holds a single image string on top of BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

public class BootScreenResult extends BaseResult {

    public String image;
}
