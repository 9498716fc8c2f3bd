/*
 * Runs the older mall and gift flows with a demo member signed in. A store gift exchanged for
 * points shows up in my gifts, and two gift screens keep their fragment counts across recreation.
 * One mall good is ordered three ways, by store pickup, by mail and at another store, each ending
 * on a payment screen whose order the server reports unpaid. The open helper chains screens by
 * checking and starting the next intent, and assertUnpaidOrder asks the mall API directly for the
 * order's pay state. The mail route needs an address, so one is added through the API before the
 * mall opens.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.OrderIsPayResult;
import com.raldavel.mollyfantasy.api.result.entity.MallGoodsItemEntity;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;
import com.raldavel.mollyfantasy.ui.BuyTypeActivity;
import com.raldavel.mollyfantasy.ui.GiftDetailActivity;
import com.raldavel.mollyfantasy.ui.GoodsDetailActivity;
import com.raldavel.mollyfantasy.ui.GoodsDetailIntroActivity;
import com.raldavel.mollyfantasy.ui.MallActivity;
import com.raldavel.mollyfantasy.ui.MallStoreActivity;
import com.raldavel.mollyfantasy.ui.MyAddressActivity;
import com.raldavel.mollyfantasy.ui.MyGiftActivity;
import com.raldavel.mollyfantasy.ui.PayActivity;
import com.raldavel.mollyfantasy.ui.StoreActivity;
import com.raldavel.mollyfantasy.ui.StoreGiftActivity;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 17: store gifts taken for points, and mall goods bought at a store or by mail, up to payment. */
@RunWith(RobolectricTestRunner.class)
public class OldMallTest {

    @Test
    public void storeGiftTakenOnDetailIsListedInMyGifts() throws Exception {
        OldSocialSupport.signInDemo();
        StoreGiftActivity gifts = Robolectric.buildActivity(StoreGiftActivity.class).setup().get();
        GridView grid = gifts.findViewById(R.id.grid_view);
        // Gifts arrive from the server; the grid is usable once its adapter exists and holds
        // items.
        TestSupport.await("store gifts", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        int bear = 0;
        // Finds the bear gift's position by name, since its place in the grid depends on the order
        // the server returns.
        while (!"小熊公仔".equals(((StoreGiftItemEntity) grid.getAdapter().getItem(bear)).name)) {
            bear++;
        }
        grid.performItemClick(null, bear, bear);

        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class,
                shadowOf(gifts).getNextStartedActivity()).setup().get();
        Button take = detail.findViewById(R.id.btn_exchange);
        TestSupport.await("gift detail", () -> TestSupport.text(detail, R.id.tv_price).length() > 0);
        assertEquals("需要积分 20", TestSupport.text(detail, R.id.tv_price));
        assertEquals("立即兑换", take.getText().toString());
        take.performClick();
        // Taking the gift asks for confirmation in a dialog; its positive button sends the
        // exchange.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestSupport.await("exchange", () -> {
            // The success message shows in the latest dialog, so each poll re-reads it and
            // searches its decor view for the success text.
            Dialog hud = ShadowDialog.getLatestDialog();
            return hud.isShowing() && TestSupport.shows(hud.getWindow().getDecorView(), "兑换成功");
        });

        MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        mine.findViewById(R.id.rb_platform_gift).performClick();
        // After the radio click, the exchanged-gift list is read from the second fragment, at
        // index 1.
        ListView pickups = (ListView) mine.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.list_view);
        TestSupport.await("my gifts", () -> pickups.getAdapter() != null && !pickups.getAdapter().isEmpty());
        // The newest gift is expected first, so row 0 is built from the adapter and its name and
        // buy type are checked.
        View newest = pickups.getAdapter().getView(0, null, pickups);
        assertEquals("小熊公仔", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("购买方式:积分兑换", ((TextView) newest.findViewById(R.id.tv_buy_type)).getText().toString());
    }

    @Test
    public void giftScreensKeepTheirFragmentsWhenRecreated() {
        OldSocialSupport.signInDemo();
        // recreate destroys and rebuilds the activity; one fragment afterwards means the restored
        // fragment was kept rather than added a second time.
        ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class).setup().recreate();
        assertEquals(1, store.get().getSupportFragmentManager().getFragments().size());
        store.pause().stop().destroy();
        ActivityController<MyGiftActivity> mine = Robolectric.buildActivity(MyGiftActivity.class).setup().recreate();
        // My gifts holds two fragments, so exactly two must remain after recreation, not
        // duplicates.
        assertEquals(2, mine.get().getSupportFragmentManager().getFragments().size());
        mine.pause().stop().destroy();
    }

    /** The next screen the activity opens, started; it must be of the given class. */
    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> type) {
        // Takes the next started intent from the given activity, fails if it names another class,
        // and otherwise builds that screen through setup.
        Intent next = TestSupport.next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The payment screen opened with a new mall order, which the server holds unpaid. */
    private static void assertUnpaidOrder(android.app.Activity from, AppContext app) throws Exception {
        PayActivity pay = open(from, PayActivity.class);
        // The good costs 199.00 on every route here, so each payment screen must show that amount.
        assertEquals("需支付:￥199.00", TestSupport.text(pay, R.id.tv_price));
        // The order id is the field's text with its label prefix removed.
        String orderId = TestSupport.text(pay, R.id.tv_order_id).replace("订单号:", "");
        // Queries the mall API with the member token and the order id; the JSON reply is parsed
        // into the pay-state result, where 0 means unpaid.
        OrderIsPayResult state = JSONUtils.fromJson(new MallApi(app).orderIsPay(app.getMemberInfo().getToken(), "1", orderId),
                OrderIsPayResult.class);
        assertEquals(0, state.isPay);
    }

    @Test
    public void mallGoodsBoughtAtStoresOrByMailReachPayment() throws Exception {
        OldSocialSupport.signInDemo();
        AppContext app = AppContext.getInstance();
        // The address is added before the mall opens, so the mail route's address list has a row
        // to pick.
        new MallApi(app).addAddressList(app.getMemberInfo().getToken(), "莫莉玩家", "13800000000", 440000, 440300, 440305, "科技园路1号");
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        ListView goods = mall.findViewById(R.id.list_view);
        TestSupport.await("mall goods", () -> goods.getAdapter() != null && goods.getCount() > goods.getHeaderViewsCount() + goods.getFooterViewsCount());
        // Rows start after the header views, so the search for the car begins at the header count.
        int car = goods.getHeaderViewsCount();
        while (!"遥控赛车".equals(((MallGoodsItemEntity) goods.getItemAtPosition(car)).name)) {
            car++;
        }
        // The position passed includes headers and is also used as the id.
        goods.performItemClick(null, car, car);
        GoodsDetailActivity detail = open(mall, GoodsDetailActivity.class);
        TestSupport.await("mall goods detail", () -> "遥控赛车".equals(TestSupport.text(detail, R.id.tv_name)));
        detail.findViewById(R.id.tv_intro).performClick();
        // Only checks that the intro screen opens; the detail screen stays the one the later buy
        // clicks use.
        open(detail, GoodsDetailIntroActivity.class);

        // Picked up at the current store, which stocks it.
        detail.findViewById(R.id.btn_buy).performClick();
        BuyTypeActivity pickup = open(detail, BuyTypeActivity.class);
        // The buy type screen is left as it opens, so next takes the pickup route at the current
        // store.
        pickup.findViewById(R.id.btn_next).performClick();
        assertUnpaidOrder(pickup, app);

        // Mailed to the member's address.
        detail.findViewById(R.id.btn_buy).performClick();
        BuyTypeActivity mail = open(detail, BuyTypeActivity.class);
        ((RadioButton) mail.findViewById(R.id.rb_post)).setChecked(true);
        mail.findViewById(R.id.btn_next).performClick();
        MyAddressActivity addresses = open(mail, MyAddressActivity.class);
        ListView rows = addresses.findViewById(R.id.list_view);
        TestSupport.await("addresses", () -> rows.getAdapter() != null && rows.getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // Selects the first real address row, after the headers; the address added at the start
        // keeps the list non-empty.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        addresses.findViewById(R.id.btn_next).performClick();
        assertUnpaidOrder(addresses, app);

        // Picked up at another store that stocks it.
        detail.findViewById(R.id.btn_store).performClick();
        MallStoreActivity stores = open(detail, MallStoreActivity.class);
        ListView stocks = stores.findViewById(R.id.list_view);
        // Exactly two stores stock the good; position header count plus 1 picks the second of
        // them.
        TestSupport.await("stores in stock", () -> stocks.getAdapter() != null && stocks.getCount() - stocks.getHeaderViewsCount() - stocks.getFooterViewsCount() == 2);
        stocks.performItemClick(null, stocks.getHeaderViewsCount() + 1, 0);
        stores.findViewById(R.id.btn_next).performClick();
        assertUnpaidOrder(stores, app);
    }
}
