/*
 * Pairs an integer integral value with a list of IntegralEntity objects.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.IntegralEntity;

import java.util.ArrayList;

public class GetIntegralLogResult extends BaseResult {

    public int integral;
    public ArrayList<IntegralEntity> list;
}
