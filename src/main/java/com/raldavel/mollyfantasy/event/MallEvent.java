/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.raldavel.mollyfantasy.event;

public class MallEvent {

}
