/*
 * Holds four integers, egg1 through egg4, one per numbered field.
 */
package com.raldavel.mollyfantasy.api.result;

public class EggConsumeScores extends BaseResult {

    public int egg1;
    public int egg2;
    public int egg3;
    public int egg4;
}
