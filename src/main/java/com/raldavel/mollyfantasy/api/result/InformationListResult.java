/*
 * Carries a list of InformationItemEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.InformationItemEntity;

import java.util.ArrayList;

public class InformationListResult extends BaseResult {

    public ArrayList<InformationItemEntity> list;
}
