/*
 * Runs the app's start path as a user would and prints what each screen shows. The test signs in
 * and lets the launch screen start MainActivity. It then opens each of the five tabs as the
 * TabHost would, with MainActivity as parent, and waits until each tab's visible text holds a
 * value from the server. Next it checks that a second launch shows the cached launch ad, and that
 * home fetches its list again once its cache is cleared. reset runs before and after the test and
 * closeScreens destroys every opened screen, so no state or listener carries into the next test.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.SPUtils;
import com.raldavel.mollyfantasy.cache.CacheManager;
import com.raldavel.mollyfantasy.hepler.ADHelper;
import com.raldavel.mollyfantasy.hepler.YinsiDialog;
import com.raldavel.mollyfantasy.ui.GamesActivity;
import com.raldavel.mollyfantasy.ui.HomeActivity;
import com.raldavel.mollyfantasy.ui.IntegralMallActivity;
import com.raldavel.mollyfantasy.ui.LaunchAdActivity;
import com.raldavel.mollyfantasy.ui.MainActivity;
import com.raldavel.mollyfantasy.ui.MyActivity;
import com.raldavel.mollyfantasy.ui.VipCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import java.util.ArrayList;
import java.util.List;

/** Job 1: the launcher opens the main screen with its five tabs, each showing the server's data; prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Every controller opened through open, in opening order. closeScreens walks the list
     * backwards, so tabs are destroyed before the MainActivity that holds them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** A fresh install: no privacy consent and no launch ad kept from an earlier test. */
    @Before
    @After
    public void reset() {
        TestSupport.signOut();
        SPUtils.getInstance().remove("isFirstOpen");
        CacheUtils.getInstance().remove(ADHelper.CACHE_LAUNCH_AD);
    }

    /** The screens listen on the static EventBus; left open, they would answer later tests' sign-ins with requests. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /**
     * Every screen must be opened through here, or closeScreens will not destroy it.
     */
    private <T extends Activity> T open(ActivityController<T> screen) {
        opened.add(screen);
        return screen.setup().get();
    }

    @Test
    public void launcherOpensMainWithFiveTabs() {
        TestSupport.signInDemo();
        // Granted up front so that no location permission is missing when the screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LaunchAdActivity launch = open(Robolectric.buildActivity(LaunchAdActivity.class));
        show(launch);
        Intent next = shadowOf(launch).getNextStartedActivity();
        // The launch screen's next start must be MainActivity, and the same intent is used below
        // to build it.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = open(Robolectric.buildActivity(MainActivity.class, next));
        show(main);
        ShadowTabHost tabs = shadowOf(main.getTabHost());
        // Three parallel arrays: index i pairs a tab tag with its screen class and a text that
        // screen must show.
        String[] tags = {"home", "member", "shopping", "games", "my"};
        Class<?>[] screens = {HomeActivity.class, VipCardActivity.class, IntegralMallActivity.class,
                GamesActivity.class, MyActivity.class};
        String[] shows = {"莫莉幻想 深圳海岸城店", "卡号：C100001", "shop.example/public/wap/#/index?pubkey=", "在线抓娃娃", "13800000000"};
        for (int i = 0; i < tags.length; i++) {
            Intent content = shadowOf(tabs.getSpecByTag(tags[i])).getContentAsIntent();
            assertEquals(screens[i].getName(), content.getComponent().getClassName());
            // The TabHost's own start of a tab, with MainActivity as its parent.
            ActivityController<? extends Activity> tab =
                    Robolectric.buildActivity(screens[i].asSubclass(Activity.class), content);
            // With the parent set, the tab screen's getParent returns main, as it would under a
            // real TabHost.
            shadowOf(tab.get()).setParent(main);
            Activity screen = open(tab);
            if (i == 0) {
                // Confirming the privacy dialog on the home tab gives the consent that a fresh
                // install lacks.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof YinsiDialog) {
                        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
                    }
                }
                TestSupport.locate(screen);
            }
            // Copied to a local because the lambda cannot capture the changing loop variable.
            String expected = shows[i];
            TestSupport.await(tags[i] + " data", () -> texts(screen).contains(expected));
            show(screen);
        }

        // The launch ad that this start downloaded is shown at the next start.
        TestSupport.await("launch ad cached", () -> ADHelper.getLaunchAd() != null);
        LaunchAdActivity again = open(Robolectric.buildActivity(LaunchAdActivity.class));
        TestSupport.await("launch ad", () -> ((ImageView) again.findViewById(R.id.iv_image)).getDrawable() != null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.count_down_view).getVisibility());
        show(again);

        // With the consent kept, home asks for its list at the next start as well (seen here without its cache).
        CacheManager.cacheHomeData(null);
        MainActivity main2 = open(Robolectric.buildActivity(MainActivity.class));
        ActivityController<HomeActivity> tab = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(shadowOf(main2.getTabHost()).getSpecByTag("home")).getContentAsIntent());
        shadowOf(tab.get()).setParent(main2);
        HomeActivity home = open(tab);
        TestSupport.locate(home);
        TestSupport.await("home list at the next start", () -> texts(home).contains(shows[0]));
    }

    /**
     * Measures and lays out the whole window at 480 by 8000 pixels, so lists build rows far down
     * the screen before the text is read.
     */
    private static String texts(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 8000);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each view's text stays on one line of the printed report.
            // For example, text a, newline, b adds " | a b".
            out.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            out.append(" | web page ").append(((WebView) view).getUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + " shows:" + texts(screen));
    }
}
