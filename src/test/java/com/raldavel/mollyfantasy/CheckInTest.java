/*
 * Signs in a new member, checks in on the check-in screen, then reads the points screen. It
 * expects the count to go from 0 to 1, and both the balance and the first points record to show 5.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.raldavel.mollyfantasy.ui.MyIntegralActivity;
import com.raldavel.mollyfantasy.ui.OnlineCheckInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: checking in for the day adds to the record and the points balance. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /**
     * Signing out after the test keeps this member out of later tests.
     */
    @After
    public void tearDown() {
        TestSupport.signOut();
    }

    @Test
    public void checkInAddsRecordAndPoints() throws Exception {
        TestSupport.signInNewMember(); // a new member, so that today's check-in is still open
        OnlineCheckInActivity checkIn = Robolectric.buildActivity(OnlineCheckInActivity.class).setup().get();
        Button button = checkIn.findViewById(R.id.btn_check_in);
        TextView num = checkIn.findViewById(R.id.tv_num);
        // An enabled button shows the record has loaded with today's check-in still open, so the
        // count is read only after that.
        TestSupport.await("check-in record", button::isEnabled);
        assertEquals("0", num.getText().toString());

        button.performClick();
        TestSupport.await("check-in", () -> !button.isEnabled());
        assertEquals("1", num.getText().toString());

        MyIntegralActivity integral = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView bean = integral.findViewById(R.id.tv_bean);
        RecyclerView records = integral.findViewById(R.id.recycler_view);
        TestSupport.await("points", () -> bean.getText().length() > 0 && records.getAdapter().getItemCount() > 0);
        assertEquals("5", bean.getText().toString());
        // Zero specs are unspecified measures. The layout at 480 by 800 makes the list create its
        // rows, without which getChildAt(0) would be null.
        records.measure(0, 0);
        records.layout(0, 0, 480, 800);
        TextView row = records.getChildAt(0).findViewById(R.id.tv_integral);
        assertEquals("+5", row.getText().toString());
    }
}
