/*
 * Pairs an integer useScores with a list of EggPrizesItem objects.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.EggPrizesItem;

import java.util.ArrayList;

public class EggPrizesResult extends BaseResult {

    public int useScores;

    public ArrayList<EggPrizesItem> prizes;
}
