/*
 * Holds a title, a time and content as plain public strings.
 */
package com.raldavel.mollyfantasy.api.result;

public class ActivityMessageDetailResult extends BaseResult {

    public String title;
    public String time;
    public String content;
}
