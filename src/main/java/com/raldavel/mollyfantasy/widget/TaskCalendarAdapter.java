/*
 * Shows one TextView per TaskCalendarItem in the caller's list. The list is held by reference and
 * read on every call, so changes reach the grid once the caller notifies the adapter.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;

import java.util.List;

/**
 * Day cells of the task calendar: the day number, marked when checked; day 0 is an empty cell.
 */
public class TaskCalendarAdapter extends BaseAdapter {
    private final Context ctx;
    private final List<TaskCalendarItem> list;

    public TaskCalendarAdapter(Context ctx, List<TaskCalendarItem> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TaskCalendarItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only this adapter's own TextViews come back as convertView, so the cast holds. A new
        // 36dp-tall cell is built only when none is offered.
        TextView tvDay = (TextView) convertView;
        if (tvDay == null) {
            tvDay = new TextView(ctx);
            tvDay.setGravity(Gravity.CENTER);
            int height = (int) (36 * ctx.getResources().getDisplayMetrics().density);
            tvDay.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        }
        TaskCalendarItem item = list.get(position);
        // Day 0 gives an empty, unmarked cell even when isChecked is set.
        tvDay.setText(item.day == 0 ? "" : String.valueOf(item.day));
        if (item.day != 0 && item.isChecked) {
            tvDay.setBackgroundResource(R.drawable.day_background);
            tvDay.setTextColor(Color.parseColor("#FF9700"));
        } else {
            // Both branches set the background and the text colour, because a reused cell still
            // carries the look of the day it showed before.
            tvDay.setBackgroundColor(Color.TRANSPARENT);
            tvDay.setTextColor(Color.parseColor("#333333"));
        }
        return tvDay;
    }
}
