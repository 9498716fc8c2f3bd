/*
 * Signs the demo member in through the older login, opens TaskActivity with three task switches
 * set, and waits until the hub's score request fills AppContext.taskScore2. From the hub it opens
 * the share, recommend and online sign-in screens in turn, each built from the intent the hub
 * started. It checks the score text the share and sign-in screens render into their WebViews. On
 * the recommend screen the QR code must open ZoomPhotoActivity holding a drawable. Signing in on
 * the online screen must mark today's calendar cell and colour it.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.result.entity.FuncSwitchDataEntity;
import com.raldavel.mollyfantasy.ui.OnlineSignInActivity;
import com.raldavel.mollyfantasy.ui.RecommendTaskActivity;
import com.raldavel.mollyfantasy.ui.ShareTaskActivity;
import com.raldavel.mollyfantasy.ui.TaskActivity;
import com.raldavel.mollyfantasy.ui.ZoomPhotoActivity;
import com.raldavel.mollyfantasy.widget.TaskCalendarItem;
import com.raldavel.mollyfantasy.widget.TaskCalendarView;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the task hub's screens show the server's scores; signing in for the day marks today; the QR code zooms. */
@RunWith(RobolectricTestRunner.class)
public class OldTaskTest {

    @After
    public void tearDown() {
        // Clears the AppContext member and store and the UserCenter session left by signInDemo.
        OldSocialSupport.signOut();
    }

    private static String page(android.app.Activity screen) {
        // Returns the HTML the screen last passed to loadDataWithBaseURL; if the screen never
        // called it, the shadow returns null and .data throws NullPointerException.
        return shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void taskScreensFromTheHub() throws Exception {
        OldSocialSupport.signInDemo();
        AppContext app = AppContext.getInstance();
        // The three rw_ fields are set to 1, and the entity reaches the hub through the intent
        // TaskActivity.getIntent builds.
        FuncSwitchDataEntity func = new FuncSwitchDataEntity();
        func.rw_zxqd = 1;
        func.rw_fxrw = 1;
        func.rw_tgrw = 1;
        TaskActivity hub = Robolectric.buildActivity(TaskActivity.class, TaskActivity.getIntent(app, func)).setup().get();
        // A non-null taskScore2 shows the hub's score request has finished, so the task pages
        // opened next have the server's scores to show.
        TestSupport.await("task scores", () -> app.taskScore2 != null);

        hub.findViewById(R.id.rl_share_task).performClick();
        // TestSupport.next waits for the intent the row click started and pops it.
        ShareTaskActivity share = Robolectric.buildActivity(ShareTaskActivity.class, TestSupport.next(hub)).setup().get();
        assertTrue(page(share).contains("每个平台可得5积分"));

        hub.findViewById(R.id.rl_recommend_task).performClick();
        RecommendTaskActivity recommend = Robolectric.buildActivity(RecommendTaskActivity.class, TestSupport.next(hub)).setup().get();
        recommend.findViewById(R.id.iv_qrcode).performClick();
        // This intent is taken from the recommend screen, which started the zoom screen, not from
        // the hub.
        ZoomPhotoActivity zoom = Robolectric.buildActivity(ZoomPhotoActivity.class, TestSupport.next(recommend)).setup().get();
        assertNotNull(((ImageView) zoom.findViewById(R.id.iv_photo)).getDrawable());

        hub.findViewById(R.id.rl_online_signin_task).performClick();
        OnlineSignInActivity activity = Robolectric.buildActivity(OnlineSignInActivity.class, TestSupport.next(hub)).setup().get();
        assertTrue(page(activity).contains("每天线上签到一次可得5积分"));
        activity.findViewById(R.id.btn_sign_in).performClick();

        TaskCalendarView calendar = activity.findViewById(R.id.task_calendar);
        // The adapter's cells are scanned from position 0 for the first whose day equals today's
        // day of month, for example 15 on the 15th.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int cell = 0;
        while (((TaskCalendarItem) calendar.getAdapter().getItem(cell)).day != today) {
            cell++;
        }
        // Copied into an effectively final local so the lambda below can capture it.
        int position = cell;
        // The sign-in reply arrives asynchronously, and the item's isChecked turns true once it
        // has been applied.
        TestSupport.await("today marked", () -> ((TaskCalendarItem) calendar.getAdapter().getItem(position)).isChecked);
        // getView with a null convertView inflates a new cell from the item's current state, so
        // the text and colour reflect the check.
        TextView day = (TextView) calendar.getAdapter().getView(position, null, calendar);
        assertEquals(String.valueOf(today), day.getText().toString());
        // A checked day is expected in this orange; an unchecked cell would fail here even with
        // the right number.
        assertEquals(Color.parseColor("#FF9700"), day.getCurrentTextColor());
    }
}
