/*
 * Exercises sign-in and sign-out through the real screens. A guarded route is started on the
 * application with nobody signed in, and must redirect to the login screen. That screen's fields
 * are filled and submitted by submit. The tests check the stored session, the server's error
 * toast, and that logging out from settings clears both member stores. The last test points the
 * host at a local HTTP server to record the login and password-reset requests. tearDown signs out
 * after each test.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.ui.LoginActivity;
import com.raldavel.mollyfantasy.ui.MemberCenterActivity;
import com.raldavel.mollyfantasy.ui.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 2: a guarded route opens the login screen, which signs the member in with mobile and password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void tearDown() {
        TestSupport.signOut();
    }

    private LoginActivity openLoginFromGuardedRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // No member is signed in at this point, so starting the user-info route must redirect to
        // login.
        RouterHelper.getUserInfoActivityHelper().start(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private void submit(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The agreement box is ticked and the main looper is drained so its effect is in place
        // before the login click.
        login.findViewById(R.id.adgreed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void passwordLoginKeepsToken() {
        LoginActivity login = openLoginFromGuardedRoute();
        submit(login, "13800000000", "123456");
        // Sign-in finishes off the main thread, so the test waits for the session before it checks
        // the stored mobile.
        TestSupport.await("sign-in", () -> UserCenter.getInstance().isLogin());
        assertEquals("13800000000", UserCenter.getInstance().getUserEntity().getMobile());
        TestSupport.await("login screen closes", login::isFinishing);
    }

    @Test
    public void olderScreensFollowSignInAndOut() {
        OldSocialSupport.signInDemo();
        AppContext app = AppContext.getInstance();
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        TestSupport.await("member shown", () -> "13800000000".equals(TestSupport.text(center, R.id.tv_mobile)));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_logout).performClick();
        // Logging out goes through the confirmation dialog, and the looper is drained so the
        // confirm handler has run before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the older member info and UserCenter must be cleared, since the two screens read
        // different stores.
        assertNull(app.getMemberInfo());
        assertFalse(UserCenter.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = openLoginFromGuardedRoute();
        submit(login, "13800000000", "654321");
        TestSupport.await("error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text must be the message that comes back from the server for this wrong
        // password.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserCenter.getInstance().isLogin());
    }

    /** Signing in and resetting the password send the password in the form body, never in the URL. */
    @Test
    public void passwordIsSentInTheBodyNotTheUrl() throws Exception {
        // The handler runs on the server's own thread while the test reads the list, hence a
        // copy-on-write list.
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back when the host is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/member/", ex -> {
            requests.add(ex.getRequestURI() + " BODY " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Every request under this path gets the same fixed JSON reply with ret 1.
            byte[] reply = "{\"ret\":1,\"retString\":\"x\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        // The original host is saved here and restored in finally, so later tests reach the normal
        // server even if this test fails.
        String host = UserCenter.getInstance().getHost();
        try {
            UserCenter.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            submit(openLoginFromGuardedRoute(), "13800000000", "123456");
            // Waiting for the login request first means exactly one more request is expected after
            // the reset call. blockingFirst holds the test until that reply arrives.
            TestSupport.await("login request", () -> requests.size() == 1);
            RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                    .forgetPassword("13800000000", "123456", "e14fcd72fc01736928c70c08a0328de5").blockingFirst();
        } finally {
            UserCenter.getInstance().setHost(host);
            server.stop(0);
        }
        assertEquals(2, requests.size());
        for (String request : requests) {
            // The typed password does not appear as typed. Both the login body and the reset body
            // must carry the hex value passed to forgetPassword, and the path must still have a
            // query string.
            assertTrue(request, request.matches("/v1/member/(login|forget)\\?[^ ]* BODY .*password=e14fcd72fc01736928c70c08a0328de5.*"));
            // Only the part before " BODY " is the URL, so this check leaves the body out.
            assertFalse(request, request.substring(0, request.indexOf(" BODY ")).contains("password"));
        }
    }
}
