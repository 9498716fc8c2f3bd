/*
 * Carries a list of ActivityMessageItemEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.ActivityMessageItemEntity;

import java.util.ArrayList;

public class ActivityMessageResult extends BaseResult {

    public ArrayList<ActivityMessageItemEntity> list;
}
