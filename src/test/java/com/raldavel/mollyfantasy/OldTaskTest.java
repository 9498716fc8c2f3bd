package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import com.raldavel.mollyfantasy.ui.OnlineSignInActivity;
import com.raldavel.mollyfantasy.widget.TaskCalendarItem;
import com.raldavel.mollyfantasy.widget.TaskCalendarView;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 20: signing in for the day marks today on the task calendar. */
@RunWith(RobolectricTestRunner.class)
public class OldTaskTest {

    @After
    public void tearDown() {
        OldSocialSupport.signOut();
    }

    @Test
    public void onlineSignInMarksToday() throws Exception {
        OldSocialSupport.signInDemo();
        OnlineSignInActivity activity = Robolectric.buildActivity(OnlineSignInActivity.class,
                OnlineSignInActivity.getIntent(AppContext.getInstance())).setup().get();
        activity.findViewById(R.id.btn_sign_in).performClick();

        TaskCalendarView calendar = activity.findViewById(R.id.task_calendar);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int cell = 0;
        while (((TaskCalendarItem) calendar.getAdapter().getItem(cell)).day != today) {
            cell++;
        }
        int position = cell;
        TestSupport.await("today marked", () -> ((TaskCalendarItem) calendar.getAdapter().getItem(position)).isChecked);
        TextView day = (TextView) calendar.getAdapter().getView(position, null, calendar);
        assertEquals(String.valueOf(today), day.getText().toString());
        assertEquals(Color.parseColor("#FF9700"), day.getCurrentTextColor());
    }
}
