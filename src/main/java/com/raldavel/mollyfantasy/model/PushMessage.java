/*
 * Holds a push message as two strings, an action and its value, both null until assigned.
 */
package com.raldavel.mollyfantasy.model;

import java.io.Serializable;

public class PushMessage implements Serializable {

    public String action ;

    public String value;
}
