/*
 * Carries a list of AreaEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.AreaEntity;

import java.util.ArrayList;

public class AreaResult extends BaseResult {

    public ArrayList<AreaEntity> list;
}
