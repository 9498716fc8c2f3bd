/*
 * Carries a list of GameCategoryEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.GameCategoryEntity;

import java.util.ArrayList;

public class GameCategoryResult extends BaseResult {

    public ArrayList<GameCategoryEntity> list;
}
