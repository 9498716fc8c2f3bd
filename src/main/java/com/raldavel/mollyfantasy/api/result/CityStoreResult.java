/*
 * Carries a list of CityStoreItemEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.CityStoreItemEntity;

import java.util.ArrayList;

public class CityStoreResult extends BaseResult {

    public ArrayList<CityStoreItemEntity> list;
}
