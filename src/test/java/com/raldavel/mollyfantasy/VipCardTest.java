/*
 * Covers the member card screens. A new member binds a card in two steps: entering the number,
 * then confirming with an SMS code read back from the test server. The card screen stays open and
 * has to switch from its empty layout to the card details. A second test opens the time-limit coin
 * list through the router and pulls both ways to check that the list does not grow. The after-hook
 * clears the session and any cached card, so nothing carries into the next test.
 */
package com.raldavel.mollyfantasy;

import static com.raldavel.mollyfantasy.TestSupport.await;
import static com.raldavel.mollyfantasy.TestSupport.next;
import static com.raldavel.mollyfantasy.TestSupport.smsCode;
import static com.raldavel.mollyfantasy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.ui.AddOneActivity;
import com.raldavel.mollyfantasy.ui.AddTwoActivity;
import com.raldavel.mollyfantasy.ui.VipCardActivity;
import com.raldavel.mollyfantasy.ui.VipTimeLimitActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 7: a new member binds card C100002 through the two add screens, and the card screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest {

    @After
    public void signOut() {
        TestSupport.signOut();
        // The cached card entity is cleared separately, since signing out alone is not relied on
        // to remove it.
        UserCenter.getInstance().setVipCardEntity(null);
    }

    @Test
    public void bindCardThroughAddScreens() throws Exception {
        TestSupport.signInNewMember();

        VipCardActivity card = Robolectric.buildActivity(VipCardActivity.class).setup().get();
        // A new member has no card, so the empty layout must be visible before the add button is
        // used.
        await("no card", () -> card.findViewById(R.id.rlayout_null).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.btn_add).performClick();

        AddOneActivity one = Robolectric.buildActivity(AddOneActivity.class, next(card)).setup().get();
        ((EditText) one.findViewById(R.id.et_number)).setText("C100002");
        one.findViewById(R.id.btn_next).performClick();

        AddTwoActivity two = Robolectric.buildActivity(AddTwoActivity.class, next(one)).setup().get();
        assertEquals("手机号：13900000000", text(two, R.id.tv_phone));
        // The current code is saved first, so the wait below accepts only a code newly sent by
        // this click.
        String before = smsCode("13900000000");
        two.findViewById(R.id.btn_send_sms).performClick();
        await("sms", () -> {
            String c = smsCode("13900000000");
            return c != null && !c.equals(before);
        });
        // The looper is drained so the send step's UI work finishes before the code is typed in.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) two.findViewById(R.id.et_sms_code)).setText(smsCode("13900000000"));
        two.findViewById(R.id.btn_confirm).performClick();

        // The card screen built at the start is still the one checked, so it has to update after
        // the add screens confirm.
        await("card shown", () -> text(card, R.id.tv_vip_card_no).equals("卡号：C100002"));
        assertEquals(View.GONE, card.findViewById(R.id.rlayout_null).getVisibility());
        assertEquals("13900000000", text(card, R.id.tv_member_cark_detail_tel));
    }

    /** The time-limit coins come in one request with no page, so a pull for more adds no second copy. */
    @Test
    public void timeLimitCoinsAreListedOnce() {
        TestSupport.signInDemo();
        Application app = RuntimeEnvironment.getApplication();
        // The route carries the card member number and coin value that the time-limit screen loads
        // with.
        RouterHelper.getVipTimeLimitActivityHelper().withCardMemberNo("M100001").withXCoin("20").start(app);
        VipTimeLimitActivity limit = Robolectric.buildActivity(VipTimeLimitActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) limit.findViewById(R.id.recycler_view)).getAdapter();
        await("coins", () -> adapter.getData().size() == 1);
        // The list reference is kept so that a reply that only replaces the data can be told apart
        // from no reply.
        List<?> shown = adapter.getData();
        SmartRefreshLayout pull = limit.findViewById(R.id.refresh_layout);
        pull.autoLoadMore();
        pull.autoRefresh();
        // The wait ends when either the adapter has a new list or its size is no longer one. The
        // assertion then requires exactly one entry, so a reply that appended a second copy fails.
        await("reply", () -> adapter.getData() != shown || adapter.getData().size() != 1);
        assertEquals(1, adapter.getData().size());
    }
}
