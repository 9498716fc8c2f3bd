/*
 * Carries a list of GameTaskItemEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.GameTaskItemEntity;

import java.util.ArrayList;

public class GameTaskResult extends BaseResult {

    public ArrayList<GameTaskItemEntity> list;
}
