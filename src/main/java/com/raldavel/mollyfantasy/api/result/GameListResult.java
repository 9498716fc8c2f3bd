/*
 * Carries a list of GameItemEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;

import java.util.ArrayList;

public class GameListResult extends BaseResult {

    public ArrayList<GameItemEntity> list;
}
