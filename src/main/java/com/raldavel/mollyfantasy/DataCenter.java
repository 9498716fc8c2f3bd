/*
 * Holds a single push message in a public static field that any code can read or replace.
 */
package com.raldavel.mollyfantasy;

import com.raldavel.mollyfantasy.model.PushMessage;

public class DataCenter {

    public static PushMessage pushMessage;
}
