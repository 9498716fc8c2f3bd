/*
 * Drives the games screen under Robolectric. It waits for the server-filled list, checks the three
 * row names in order, then clicks the second row. The intent captured from the games activity's
 * shadow is built into the game centre screen, and the test checks which page that screen's web
 * view loaded.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.ui.GameCenterActivity;
import com.raldavel.mollyfantasy.ui.GamesActivity;
import com.raldavel.mollyfantasy.widget.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the games list comes from the server, and the game centre entry opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Test
    public void gameCentreOpensOnItsUrl() {
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class).setup().get();
        RecyclerView rows = games.findViewById(R.id.games_rv);
        // Rows arrive asynchronously from the server, so the test polls until the RecyclerView
        // holds three children before reading them by index.
        TestSupport.await("games", () -> rows.getChildCount() == 3);
        String[] names = {"在线抓娃娃", "游戏中心", "敬请期待"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }

        rows.getChildAt(1).performClick();
        // The click only queues the intent on the games activity's shadow; the centre screen is
        // then built from it by hand.
        Intent next = shadowOf(games).getNextStartedActivity();
        GameCenterActivity centre = Robolectric.buildActivity(GameCenterActivity.class, next).setup().get();
        X5WebView web = centre.findViewById(R.id.gc_x5);
        // The recorded URL must equal this relative path exactly; any host or prefix the screen
        // added would fail the check.
        assertEquals("game_center/index", shadowOf(web).getLastLoadedUrl());
    }
}
