package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import com.raldavel.mollyfantasy.ui.GamesActivity;
import com.raldavel.mollyfantasy.ui.HomeActivity;
import com.raldavel.mollyfantasy.ui.IntegralMallActivity;
import com.raldavel.mollyfantasy.ui.LaunchAdActivity;
import com.raldavel.mollyfantasy.ui.MainActivity;
import com.raldavel.mollyfantasy.ui.MyActivity;
import com.raldavel.mollyfantasy.ui.VipCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

/** Job 1: the launcher opens the main screen with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainWithFiveTabs() {
        LaunchAdActivity launch = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowTabHost tabs = shadowOf(main.getTabHost());
        String[] tags = {"home", "member", "shopping", "games", "my"};
        Class<?>[] screens = {HomeActivity.class, VipCardActivity.class, IntegralMallActivity.class,
                GamesActivity.class, MyActivity.class};
        for (int i = 0; i < tags.length; i++) {
            Intent content = shadowOf(tabs.getSpecByTag(tags[i])).getContentAsIntent();
            assertEquals(screens[i].getName(), content.getComponent().getClassName());
        }
    }
}
