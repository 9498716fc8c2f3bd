/*
 * Covers the older prize features with a demo member signed in. Smashing a copper egg opens a
 * winning screen with the cost and the prize, and its link opens my prizes, where that prize is
 * listed last. A separate test opens the prize address screen and accepts the area picker's
 * default. Screens are chained through intents read from each activity's shadow.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.ui.EggWinningActivity;
import com.raldavel.mollyfantasy.ui.MyLotteryActivity;
import com.raldavel.mollyfantasy.ui.PlatformLotteryAddressActivity;
import com.raldavel.mollyfantasy.ui.SmashedEggActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 19: a smashed egg wins the prize the server draws, and the prize is listed among my prizes; a prize's address offers the areas. */
@RunWith(RobolectricTestRunner.class)
public class OldLotteryTest {

    @After
    public void tearDown() {
        OldSocialSupport.signOut();
    }

    @Test
    public void smashedEggPrizeShowsInMyLottery() throws Exception {
        OldSocialSupport.signInDemo();
        SmashedEggActivity eggs = Robolectric.buildActivity(SmashedEggActivity.class,
                SmashedEggActivity.getStoreIntent(AppContext.getInstance())).setup().get();
        TextView copperCost = eggs.findViewById(R.id.tv_copper_egg);
        // Egg prices come from the server; the copper price reaching 10 marks the screen as ready
        // to play.
        TestSupport.await("egg costs", () -> copperCost.getText().toString().equals("10"));

        // A hammer is picked first, then the copper egg is tapped, which makes the draw request.
        eggs.findViewById(R.id.hammer_1_panel).performClick();
        eggs.findViewById(R.id.copper_egg_panel).performClick();
        // The winning screen starts only after the draw reply, so the test peeks without taking
        // the intent until one is queued, then takes it.
        TestSupport.await("prize screen", () -> shadowOf(eggs).peekNextStartedActivity() != null);
        Intent won = shadowOf(eggs).getNextStartedActivity();
        assertEquals(EggWinningActivity.class.getName(), won.getComponent().getClassName());

        EggWinningActivity winning = Robolectric.buildActivity(EggWinningActivity.class, won).setup().get();
        assertEquals("本次消耗10积分", ((TextView) winning.findViewById(R.id.tv_use_scores)).getText().toString());
        assertEquals("游戏币2枚", ((TextView) winning.findViewById(R.id.tv_name)).getText().toString());
        winning.findViewById(R.id.btn_my_lottery).performClick();
        Intent mine = shadowOf(winning).getNextStartedActivity();

        MyLotteryActivity lottery = Robolectric.buildActivity(MyLotteryActivity.class, mine).setup().get();
        ListView list = lottery.findViewById(R.id.fragment_store_prizes).findViewById(R.id.list_view);
        TestSupport.await("my prizes", () -> list.getCount() > list.getFooterViewsCount());
        // The newest prize is the last real row, at count minus footers minus one; 4 rows with 1
        // footer gives index 2.
        int last = list.getCount() - list.getFooterViewsCount() - 1;
        TextView title = list.getAdapter().getView(last, null, list).findViewById(R.id.tv_title);
        assertEquals("游戏币2枚", title.getText().toString());
    }

    @Test
    public void firstAddressScreenAfterStartOffersAreas() {
        OldSocialSupport.signInDemo();
        PlatformLotteryAddressActivity address = Robolectric.buildActivity(PlatformLotteryAddressActivity.class,
                PlatformLotteryAddressActivity.getIntent(AppContext.getInstance(), "0")).setup().get();
        address.findViewById(R.id.tv_area).performClick();
        // Confirming without choosing accepts the picker's default province, city and district,
        // which the area field shows joined by hyphens.
        address.findViewById(R.id.btn_confirm).performClick();
        assertEquals("广东省-深圳市-南山区", ((TextView) address.findViewById(R.id.tv_area)).getText().toString());
    }
}
