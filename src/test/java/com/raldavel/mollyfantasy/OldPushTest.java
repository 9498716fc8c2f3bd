/*
 * Reads the demo member's first store message from the server, then broadcasts to PushReceiver the
 * notification-opened intent JPush would deliver. The extra's JSON holds a scheme whose message_id
 * is that message's noticeId. With MainActivity marked inactive, the receiver is expected to start
 * two screens, MessageDetailActivity and MainActivity. The detail screen built from the popped
 * intent must take the message's title and load its description into the WebView.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.raldavel.mollyfantasy.api.MessageApi;
import com.raldavel.mollyfantasy.api.result.MessageResult;
import com.raldavel.mollyfantasy.api.result.entity.MessageItemEntity;
import com.raldavel.mollyfantasy.receiver.PushReceiver;
import com.raldavel.mollyfantasy.ui.MainActivity;
import com.raldavel.mollyfantasy.ui.MessageDetailActivity;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

/** Job 24: an opened push for a store message reaches PushReceiver, which opens that message. */
@RunWith(RobolectricTestRunner.class)
public class OldPushTest {

    @After
    public void tearDown() {
        // Both sessions are cleared: the older one in AppContext and the UserCenter token.
        OldSocialSupport.signOut();
        TestSupport.signOut();
    }

    @Test
    public void openedPushOpensStoreMessage() throws Exception {
        OldSocialSupport.signInDemo();
        AppContext app = AppContext.getInstance();
        // The first entry of the returned list is the message the push will point at; get(0)
        // throws if the server returns no messages.
        MessageItemEntity message = JSONUtils.fromJson(new MessageApi(app).messageList(
                app.getMemberInfo().getToken(), 1, 1, 1, 20), MessageResult.class).list.get(0);

        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app, PushReceiver.class)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "9001")
                .putExtra(JPushInterface.EXTRA_EXTRA,
                        "{\"scheme\":\"mollyfantasy://messag_detail?message_id=" + message.noticeId + "\"}");
        MainActivity.isActive = false; // another test's MainActivity may have left it set
        app.sendBroadcast(push);
        // Runs the queued broadcast delivery on the main looper, so the receiver has started its
        // screens before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Started last (on top of the main screen, which the app was not showing): the message.
        ShadowApplication shadowApp = shadowOf(app);
        // The detail intent is expected first and MainActivity's second, matching the comment
        // above.
        Intent open = shadowApp.getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.web_view));
        // The message body reaches the WebView asynchronously; getLastLoadData stays null until
        // loadData has run.
        TestSupport.await("message text", () -> web.getLastLoadData() != null);
        assertEquals(message.title, detail.getTitle().toString());
        // The loaded HTML is the failure message, so a failed check shows what the page actually
        // received.
        assertTrue(web.getLastLoadData().data, web.getLastLoadData().data.contains(message.description));
    }
}
