/*
 * Carries a list of TimeLineReplyEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.TimeLineReplyEntity;

import java.util.ArrayList;

public class GetTimeLineReplyResult extends BaseResult {

    public ArrayList<TimeLineReplyEntity> list;
}
