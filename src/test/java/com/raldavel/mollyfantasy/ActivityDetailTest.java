/*
 * Opens the activity list, checks its first row and notes that item's read count on the server. It
 * then taps the row and opens the detail screen from the intent the tap started. Finally it checks
 * the web view's loaded page and waits until the server's count has risen.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.ui.ActivityDetailActivity;
import com.raldavel.mollyfantasy.ui.ActivityInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job 11: an activity opened from the list loads its page and counts as read on the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {

    /**
     * Fetches the detail for id and returns the first readNum number in the body. A body without
     * one makes group throw IllegalStateException, which fails the test.
     */
    static int readNum(int id) throws Exception {
        try (InputStream in = new URL("https://api.sample-service.example/v1/information/detail?information_id=" + id).openStream()) {
            Matcher m = Pattern.compile("\"readNum\":(\\d+)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            m.find();
            return Integer.parseInt(m.group(1));
        }
    }

    @Test
    public void activityFromListLoadsItsPage() throws Exception {
        ActivityInformationActivity list = Robolectric.buildActivity(ActivityInformationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestSupport.await("activities", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_intro) != null);
        // newest first: information 2 of the stand-in's records
        assertEquals("亲子同玩享优惠", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_intro)).getText().toString());
        // Read before the tap, so that the later wait measures the increase caused by opening the
        // detail screen.
        int before = readNum(2);

        TestSupport.tap(rows.getChildAt(0));
        Intent next = shadowOf(list).getNextStartedActivity();
        // Built from the intent the tapped row started, so the detail screen receives what the row
        // passed on.
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, next).setup().get();
        WebView web = detail.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("information_detail.html?information_id=2#"));
        TestSupport.await("read count", () -> {
            try {
                return readNum(2) > before;
            } catch (Exception e) {
                // The condition cannot throw a checked exception, so a failed request becomes an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
    }
}
