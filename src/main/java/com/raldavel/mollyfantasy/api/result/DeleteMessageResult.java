/*
 * Carries one integer count next to what BaseResult holds.
 */
package com.raldavel.mollyfantasy.api.result;

public class DeleteMessageResult extends BaseResult {

    public int count;
}
