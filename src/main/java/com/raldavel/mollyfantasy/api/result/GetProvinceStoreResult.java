/*
 * Carries a list of ProvinceStore objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.ProvinceStore;

import java.util.ArrayList;

public class GetProvinceStoreResult extends BaseResult {

    public ArrayList<ProvinceStore> list;
}
