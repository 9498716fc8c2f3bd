/*
 * Holds a code string and a deadline string.
 */
package com.raldavel.mollyfantasy.api.result;

public class CreateExchangeCodeResult extends BaseResult {

    public String code;
    public String deadline;
}
