/*
 * A day value of 0 marks a blank leading calendar cell.
 */
package com.raldavel.mollyfantasy.widget;

public class TaskCalendarItem {
	public int day;
	public boolean isChecked;

	public TaskCalendarItem(int day, boolean isChecked) {
		this.day = day;
		this.isChecked = isChecked;
	}
}
