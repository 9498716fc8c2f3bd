package com.raldavel.mollyfantasy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLocationManager;

import com.blankj.utilcode.util.EncryptUtils;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.cache.UserCenter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers the tests share: waiting for work that the app hands to background threads and then back
 * to the main looper, signing in and out, SMS codes from the stand-in server's log, reading views.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Signs the stand-in server's demo member (13800000000 / 123456) in, as PasswordLoginFragment does. */
    public static void signInDemo() {
        BaseObjectResult<LoginResult> result = RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .passwordLogin("13800000000", EncryptUtils.encryptMD5ToString("123456").toLowerCase(), "")
                .blockingFirst();
        UserCenter.getInstance().setToken(result.getData().getToken());
        UserCenter.getInstance().setUserEntity(result.getData().getUser());
    }

    /** A new member (SMS sign-in of an unused number), signed in as SmsLoginFragment does. */
    public static LoginResult signInNewMember() {
        // The number is "136" plus the last eight digits of the clock, so each run gets a number
        // the server has not seen; 1700012345678 ms gives 13612345678. Two calls in the same
        // millisecond would get the same number.
        String mobile = "136" + String.format("%08d", System.currentTimeMillis() % 100000000L);
        PublicApiInterface api = RetrofitWrapper.getInstance().create(PublicApiInterface.class);
        // The code must be requested first, because smsCode() reads it from the server's log.
        api.sendSms(mobile, "login").blockingFirst();
        BaseObjectResult<LoginResult> result = api.smsLogin(mobile, smsCode(mobile), "").blockingFirst();
        UserCenter.getInstance().setToken(result.getData().getToken());
        UserCenter.getInstance().setUserEntity(result.getData().getUser());
        return result.getData();
    }

    /** Signs out, so that state kept in static singletons does not leak from one test to the next. */
    public static void signOut() {
        UserCenter.getInstance().setToken(null);
        UserCenter.getInstance().setUserEntity(null);
    }

    /** The SMS codes the stand-in server has logged for the mobile, oldest first (its log sits beside the hosts file). */
    public static List<String> smsCodes(String mobile) {
        // Needs -Djdk.net.hosts.file; without it new File(null) throws NullPointerException.
        File log = new File(new File(System.getProperty("jdk.net.hosts.file")).getParentFile(), "stub-server.log");
        List<String> codes = new ArrayList<>();
        try {
            // The mobile goes into the pattern unquoted, so it must be plain digits. The (\w+)
            // group takes the code's type, such as login.
            Matcher m = Pattern.compile("SMS code for " + mobile + " \\(\\w+\\): (\\d{6})")
                    .matcher(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                codes.add(m.group(1));
            }
        } catch (IOException e) {
            // A missing or unreadable log fails the test instead of being read as "no codes".
            throw new AssertionError(e);
        }
        return codes;
    }

    /** The last SMS code the stand-in server logged for the mobile (null before one is sent). */
    public static String smsCode(String mobile) {
        List<String> codes = smsCodes(mobile);
        // The log is only appended to, so the last match is the most recent code.
        return codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time because the network calls run on real background
        // threads while this thread drives the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks that background threads have posted to the main looper, so their
            // callbacks have run before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the background threads time to work. After an interrupt the loop still
                // runs until the deadline.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The screen the activity starts next, waited for. */
    public static Intent next(Activity from) {
        // A one-element array, because the lambda cannot assign a local variable.
        // getNextStartedActivity removes the intent it returns, so the intent has to be kept the
        // first time it is seen.
        Intent[] intent = new Intent[1];
        await("next screen", () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the view (a touch down and up at its centre, sent through its parent). */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the parent, which is why the events go to the parent.
        // For example, left 100 and width 40 give x = 120.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        View parent = (View) view.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, well inside the long-press timeout, so the tap
        // counts as a click.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Whether the view or one of its descendants is a TextView showing exactly the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Testing instanceof in the loop condition ends the loop at once for a leaf view, before
        // any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Answers the app's network location request with the host's position, beside the Futian store. */
    public static void locate(Context ctx) {
        ShadowLocationManager locations = shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE));
        // Waits until the app has registered for network updates, so the simulated fix reaches its
        // listener.
        await("location request", () -> !locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.5340);
        here.setLongitude(114.0550);
        here.setTime(System.currentTimeMillis());
        locations.simulateLocation(here);
    }
}
