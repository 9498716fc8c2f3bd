/*
 * Checks the coin pay link end to end and what a view link does when no member is signed in. The
 * first test reads the member's balance from the server, opens the link on the welcome screen,
 * follows it to the pay screen and pays. It then checks both the link sent back to the calling app
 * and the new balance. The second test clears the signed-in member first, so the welcome screen
 * has to send the link to login.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.GetMemberInfoResult;
import com.raldavel.mollyfantasy.ui.AuthorizationPayActivity;
import com.raldavel.mollyfantasy.ui.LoginActivity;
import com.raldavel.mollyfantasy.ui.Welcome2Activity;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 23: an other app's pay link spends the signed-in member's coins through OAuthApi. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationPayTest {

    /**
     * Reads the live balance from the server rather than from cached member info: it takes the
     * stored token, fetches member info, parses the JSON and returns its money field.
     */
    private int coins(AppContext app) throws Exception {
        String token = app.getMemberInfo().getToken();
        return JSONUtils.fromJson(new ServerApi(app).getMemberInfo(token), GetMemberInfoResult.class).money;
    }

    @Test
    public void payLinkPaysCoinsToTheApp() throws Exception {
        AppContext app = OldSocialSupport.signIn("13800000000", "123456");
        // The balance is taken before the link is opened, so the final check measures only this
        // payment.
        int before = coins(app);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("unisyyb://pay?appId=g1&noticeUrl=https://game.example/notice&coin=5"));
        Welcome2Activity welcome = Robolectric.buildActivity(Welcome2Activity.class, link).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AuthorizationPayActivity.class.getName(), next.getComponent().getClassName());

        AuthorizationPayActivity pay = Robolectric.buildActivity(AuthorizationPayActivity.class, next).setup().get();
        TextView game = pay.findViewById(R.id.tv_game_name);
        // The test waits until the game name is filled in, so the pay click only happens once the
        // screen has finished loading.
        TestSupport.await("game", () -> game.getText().length() > 0);
        pay.findViewById(R.id.btn_pay).performClick();
        TestSupport.await("paid", pay::isFinishing);
        Uri back = shadowOf(pay).getNextStartedActivity().getData();
        // The expected scheme ends with the link's appId g1, and isPay=1 marks a completed payment
        // in that reply.
        assertEquals("unisyybsdkg1", back.getScheme());
        assertEquals("1", back.getQueryParameter("isPay"));
        assertEquals(before - 5, coins(app));
    }

    @Test
    public void linkWhileSignedOutOpensLoginAndLeavesNoBlankScreen() {
        // Clearing the member info makes the welcome screen treat the link as coming from a
        // signed-out user.
        AppContext.getInstance().setMemberInfo(null);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("unisyyb://login?appId=g1&src=game"));
        Welcome2Activity welcome = Robolectric.buildActivity(Welcome2Activity.class, link).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Finishing the welcome screen after starting login is what keeps a blank screen from
        // staying behind login.
        assertTrue(welcome.isFinishing());
    }
}
