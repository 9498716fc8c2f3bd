/*
 * Walks one good from its detail screen through order confirmation and the payment screen, then
 * checks that the order stays unpaid in both the order list and the order detail. Each screen is
 * built from the intent the previous one started, read with the shared next helper, so the steps
 * must run in this order. The order number taken from the payment intent links all the later
 * assertions. The VIP card in the shared user cache is cleared before and after, so no card left
 * by another test carries over.
 */
package com.raldavel.mollyfantasy;

import static com.raldavel.mollyfantasy.TestSupport.await;
import static com.raldavel.mollyfantasy.TestSupport.next;
import static com.raldavel.mollyfantasy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.model.OrderEntity;
import com.raldavel.mollyfantasy.ui.ConfirmOrderActivity;
import com.raldavel.mollyfantasy.ui.GoodsDetailActivity;
import com.raldavel.mollyfantasy.ui.MyOrderActivity;
import com.raldavel.mollyfantasy.ui.OrderDetailActivity;
import com.raldavel.mollyfantasy.ui.PaymentActivity;
import com.rallaria.router.RouterHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: a good is ordered from its detail screen and paid; the stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    /**
     * Kept as a field so tear-down can take the detail activity through pause, stop and destroy;
     * it stays null if the test fails before the screen is built.
     */
    private ActivityController<GoodsDetailActivity> detailScreen;

    @Before
    public void signIn() {
        TestSupport.signInDemo();
        // The singleton user cache outlives each test, so the VIP card is reset here and again in
        // tear-down.
        UserCenter.getInstance().setVipCardEntity(null);
    }

    @After
    public void signOut() {
        // The detail screen listens for VIP_CARD_ADD on the static EventBus; closed, it leaves later tests alone.
        if (detailScreen != null) {
            detailScreen.pause().stop().destroy();
        }
        TestSupport.signOut();
        UserCenter.getInstance().setVipCardEntity(null);
    }

    @Test
    public void orderedGoodStaysUnpaid() {
        RouterHelper.getGoodsDetailActivityHelper().withGoodsId(1).start(RuntimeEnvironment.getApplication());
        // The router helper starts the screen on the application, so the detail intent is read
        // from the application's shadow rather than from an activity's.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        detailScreen = Robolectric.buildActivity(GoodsDetailActivity.class, link).setup();
        GoodsDetailActivity detail = detailScreen.get();
        // Details load from the server, so the test polls until the name field shows the expected
        // good before pressing buy.
        await("goods", () -> text(detail, R.id.tv_name).equals("100币畅玩套餐"));
        detail.findViewById(R.id.btn_buy).performClick();

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next(detail)).setup().get();
        // Waits for the prepay reply to fill in the price before the payment button is pressed.
        await("prepay", () -> text(confirm, R.id.tv_pay_price).equals("￥100"));
        confirm.findViewById(R.id.btn_payment).performClick();

        Intent payIntent = next(confirm);
        // The order number created on confirmation travels as the order_no extra and ties the
        // payment, list and detail checks together.
        String orderNo = payIntent.getStringExtra("order_no");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();
        assertEquals(orderNo, text(payment, R.id.tv_order_no));
        payment.findViewById(R.id.rlayout_weixi).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer re-enable clicks
        payment.findViewById(R.id.btn_pay).performClick();
        // WeChat stand-in: the pay request is not taken, so no result screen follows.
        await("pay answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        // The error dialog's message is the only sign that the pay request was refused; the next
        // line checks that no screen was started.
        assertEquals("未安装微信或微信版本过低", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        assertNull(shadowOf(payment).getNextStartedActivity());

        // My Orders lists paid orders (order_status 2); its request is made to finish inside setup().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Resetting right after setup keeps the trampoline scheduler from leaking into later work;
        // idling the main looper then flushes results posted back to the UI thread.
        RxJavaPlugins.reset();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Every listed order is paid, so the unpaid order number must not appear among the
        // adapter's entries.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            assertNotEquals(orderNo, ((OrderEntity) o).getOrderNo());
        }

        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_no", orderNo)).setup().get();
        await("order", () -> text(order, R.id.tv_order_no).equals(orderNo));
        // An unpaid order shows fallback text for recharge status and pay method rather than real
        // values.
        assertEquals("未知", text(order, R.id.tv_recharge_status));
        assertEquals("无", text(order, R.id.tv_pay_method));
    }
}
