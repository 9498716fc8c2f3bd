/*
 * Signs in a new member, opens the message list and checks that the first platform message's title
 * matches the server. It then taps that message and checks the detail screen's title and the HTML
 * handed to its web view. Signing in before and out after keeps each test's member state separate.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.ui.MessageActivity;
import com.raldavel.mollyfantasy.ui.MessageDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: a message opened from the list shows the server's title and content. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signInNewMember();
    }

    @After
    public void tearDown() {
        TestSupport.signOut();
    }

    @Test
    public void openedMessageShowsServerTitleAndContent() {
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The list sits inside the platform message fragment, so the RecyclerView is looked up
        // through that fragment's root view.
        RecyclerView rows = list.findViewById(R.id.fra_platform_message).findViewById(R.id.recycler_view);
        // A child row and its title view must both exist before reading, since rows are filled
        // only after the server reply.
        TestSupport.await("platform messages", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_title) != null);
        assertEquals("新人礼券已到账", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        TestSupport.tap(rows.getChildAt(0));
        Intent next = shadowOf(list).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        WebView web = detail.findViewById(R.id.web_view);
        // Content is loaded as data rather than by URL, so the test waits on the shadow's last
        // loaded data and then searches it for the expected sentence.
        TestSupport.await("message detail", () -> shadowOf(web).getLastLoadData() != null);
        assertEquals("新人礼券已到账", detail.getTitle().toString());
        assertTrue(shadowOf(web).getLastLoadData().data.contains("您有一张新人代金券"));
    }
}
