/*
 * Shows a calendar-style list: a vertical RecyclerView with a header view and item spacing, backed
 * by a CalendarAdapter over calendarEntities. initView builds the adapter and attaches it.
 * initData then fills the shared list and asks the adapter to redraw, so it needs initView to have
 * run first.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.CalendarAdapter;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.model.CalendarEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpenseCalendarActivity 消费日历
 */

public class ExpenseCalendarActivity extends BaseToolBarActivity {

    @BindView(R.id.rcv_calendar)
    RecyclerView rcvCalendar;

    private View headView;
    /**
     * The same list instance is handed to the adapter in initView and filled in initData.
     */
    private List<CalendarEntity> calendarEntities = new ArrayList<>();
    private CalendarAdapter calendarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_expense_calendar;
    }

    @Override
    protected void initData() {
        // Adds ten entries with the same text, and only the first one (i == 0) gets true as its
        // flag.
        for (int i = 0; i < 10; i++) {
            if (i== 0) {
                calendarEntities.add(new CalendarEntity("哈哈哈",true));
            } else {
                calendarEntities.add(new CalendarEntity("哈哈哈",false));
            }
        }
        calendarAdapter.setNewData(calendarEntities);
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The header is inflated without a parent and then added above the list rows.
        headView = LinearLayout.inflate(mContext, R.layout.head_calendae,null);
        rcvCalendar.setLayoutManager(new LinearLayoutManager(mContext));
        calendarAdapter = new CalendarAdapter(calendarEntities);
        // The 10dp spacing is converted to pixels for the device's screen density.
        rcvCalendar.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10f),false,false,false,true));
        calendarAdapter.addHeaderView(headView);
        rcvCalendar.setAdapter(calendarAdapter);
    }
}
