package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;
import com.raldavel.mollyfantasy.ui.GiftDetailActivity;
import com.raldavel.mollyfantasy.ui.MyGiftActivity;
import com.raldavel.mollyfantasy.ui.StoreGiftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 17: a store gift taken for points on its detail screen is then listed among the member's gifts. */
@RunWith(RobolectricTestRunner.class)
public class OldMallTest {

    @Test
    public void storeGiftTakenOnDetailIsListedInMyGifts() throws Exception {
        OldSocialSupport.signInDemo();
        StoreGiftActivity gifts = Robolectric.buildActivity(StoreGiftActivity.class).setup().get();
        GridView grid = gifts.findViewById(R.id.grid_view);
        TestSupport.await("store gifts", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        int bear = 0;
        while (!"小熊公仔".equals(((StoreGiftItemEntity) grid.getAdapter().getItem(bear)).name)) {
            bear++;
        }
        grid.performItemClick(null, bear, bear);

        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class,
                shadowOf(gifts).getNextStartedActivity()).setup().get();
        Button take = detail.findViewById(R.id.btn_exchange);
        TestSupport.await("gift detail", () -> "立即兑换".contentEquals(take.getText()));
        assertEquals("需要积分 20", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        take.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestSupport.await("exchange", () -> {
            Dialog hud = ShadowDialog.getLatestDialog();
            return hud.isShowing() && TestSupport.shows(hud.getWindow().getDecorView(), "兑换成功");
        });

        MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        mine.findViewById(R.id.rb_platform_gift).performClick();
        ListView pickups = (ListView) mine.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.list_view);
        TestSupport.await("my gifts", () -> pickups.getAdapter() != null && !pickups.getAdapter().isEmpty());
        View newest = pickups.getAdapter().getView(0, null, pickups);
        assertEquals("小熊公仔", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("购买方式:积分兑换", ((TextView) newest.findViewById(R.id.tv_buy_type)).getText().toString());
    }
}
