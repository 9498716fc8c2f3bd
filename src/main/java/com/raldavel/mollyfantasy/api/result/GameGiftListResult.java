/*
 * Carries a list of GameGiftItemEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.GameGiftItemEntity;

import java.util.ArrayList;

public class GameGiftListResult extends BaseResult {

    public ArrayList<GameGiftItemEntity> list;
}
