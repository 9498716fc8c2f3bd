/*
 * Pairs a list of GameMoneyEntity objects with an integer coin value.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.GameMoneyEntity;

import java.util.ArrayList;

public class GameMoneyLogResult extends BaseResult {

    public ArrayList<GameMoneyEntity> list;
    public int coin;
}
