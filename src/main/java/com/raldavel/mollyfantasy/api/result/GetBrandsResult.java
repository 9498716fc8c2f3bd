/*
 * Carries a list of StoreBrandEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.StoreBrandEntity;

import java.util.ArrayList;

public class GetBrandsResult extends BaseResult {

    public ArrayList<StoreBrandEntity> list;
}
