package com.raldavel.mollyfantasy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.cache.UserCenter;

import java.util.function.BooleanSupplier;

/** Waits for work that the app hands to background threads and then back to the main looper. */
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

    /** Signs out, so that state kept in static singletons does not leak from one test to the next. */
    public static void signOut() {
        UserCenter.getInstance().setToken(null);
        UserCenter.getInstance().setUserEntity(null);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }
}
