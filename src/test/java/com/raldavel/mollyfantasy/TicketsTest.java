/*
 * Signs in a fresh member, opens ticket 2's detail screen through the router, takes the ticket and
 * confirms the success dialog. It then builds the screen that confirmation starts and checks the
 * two names in its available list, in order.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.ui.MyTicketActivity;
import com.raldavel.mollyfantasy.ui.TicketDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: a ticket taken on its detail screen is listed under the member's available tickets. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    @After
    public void tearDown() {
        TestSupport.signOut();
    }

    @Test
    public void takenTicketIsListedAsAvailable() throws Exception {
        TestSupport.signInNewMember();
        Application app = RuntimeEnvironment.getApplication();
        // The router only asks the application to start the screen. Robolectric records that
        // intent rather than creating an activity, so the test reads it back from the shadow and
        // builds the activity with setup().
        RouterHelper.getTicketDetailActivityHelper().withTicketId(2).start(app);
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Button get = detail.findViewById(R.id.btn_get);
        // The screen fills in later, so the test waits until the button is enabled and shows the
        // take label.
        TestSupport.await("ticket detail", () -> get.isEnabled() && "立即领取".contentEquals(get.getText()));

        get.performClick();
        TestSupport.await("ticket taken", () -> "已获得".contentEquals(get.getText()));
        assertFalse(get.isEnabled());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("卡券领取成功", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();

        // Confirming the dialog is expected to start the ticket list from the detail activity, so
        // its intent comes from that activity's shadow.
        Intent mine = shadowOf(detail).getNextStartedActivity();
        MyTicketActivity myTickets = Robolectric.buildActivity(MyTicketActivity.class, mine).setup().get();
        RecyclerView available = myTickets.findViewById(R.id.fra_card_able).findViewById(R.id.recycler_view);
        TestSupport.await("available tickets", () -> available.getAdapter().getItemCount() == 2);
        // RecyclerView makes no child views until it is measured and laid out. The 4000-pixel
        // height leaves room for both rows, so getChildAt(0) and getChildAt(1) are not null.
        available.measure(0, 0);
        available.layout(0, 0, 480, 4000);
        assertEquals("充值8.5折券", ((TextView) available.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("新人满30减5元券", ((TextView) available.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
