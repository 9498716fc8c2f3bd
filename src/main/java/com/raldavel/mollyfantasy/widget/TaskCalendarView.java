/*
 * Seven-column grid for the current month, in which days can be marked as checked. The cells are
 * built once at construction and setData only turns on flags in them.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Calendar;

public class TaskCalendarView extends GridView {
	private TaskCalendarAdapter adapter;
	private Context ctx;
	private ArrayList<TaskCalendarItem> list;

	public TaskCalendarView(Context context) {
		super(context);
		initWidthContext(context);
	}

	public TaskCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWidthContext(context);
	}

	public TaskCalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWidthContext(context);
	}

	protected void initWidthContext(Context context) {
		this.ctx = context;
		setNumColumns(7);
		
		Calendar calendar = Calendar.getInstance();
		// On the first of the month, DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday
		// (4) gets 3 blank cells.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		// The real month length is used, such as 28 or 29 for February.
		int end = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		
		list = new ArrayList<TaskCalendarItem>();
		for (int i = 0; i < firstDayOfWeek; i++) {
			TaskCalendarItem item = new TaskCalendarItem(0, false);
			list.add(item);
		}
		
		for (int i = 0; i < end; i++) {
			TaskCalendarItem item = new TaskCalendarItem(i + 1, false);
			list.add(item);
		}
		
		adapter = new TaskCalendarAdapter(context, list);
		setAdapter(adapter);
	}

	public void setData(int[] days) {
		// Flags are only set, never cleared, so marks from earlier calls remain; a 0 in days also
		// checks the blank cells.
		for (int i = 0; i < days.length; i++) {
			for (TaskCalendarItem item : list) {
				if (days[i] == item.day) {
					item.isChecked = true;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
}
