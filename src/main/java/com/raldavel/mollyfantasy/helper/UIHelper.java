/*
 * Declares an empty class with no members.
 */
package com.raldavel.mollyfantasy.helper;

public class UIHelper {
}
