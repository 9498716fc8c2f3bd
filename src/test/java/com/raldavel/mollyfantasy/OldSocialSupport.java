package com.raldavel.mollyfantasy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.model.StoreInfoModel;
import com.raldavel.mollyfantasy.ui.LoginActivity;

import org.robolectric.Robolectric;

/** The older screens' session: a member signed in through LoginActivity (the demo member with store 1 chosen). */
final class OldSocialSupport {

    private OldSocialSupport() {
    }

    /** Signs in on the login screen and waits until AppContext holds the member the older screens read. */
    static AppContext signIn(String mobile, String password) {
        AppContext app = AppContext.getInstance();
        // A device has an id (the older api sends it as "equipment"); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Cleared so the wait below sees this login's member and not one left from before.
        app.setMemberInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The agreement box is ticked, and the looper is idled so that tap is handled before login
        // is pressed.
        login.findViewById(R.id.adgreed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        // The login request is asynchronous. The older screens can run only once AppContext holds
        // the member.
        TestSupport.await("older member", () -> app.getMemberInfo() != null);
        return app;
    }

    static void signInDemo() {
        AppContext app = signIn("13800000000", "123456");
        app.setCurrentStoreInfoModel(new StoreInfoModel(1, 1, "莫莉幻想", "莫莉幻想 深圳海岸城店",
                "https://img.app-host.example/store/1.jpg", "114.0550", "22.5340"));
    }

    static void signOut() {
        // Both the newer UserCenter session and the older AppContext member and store are cleared.
        UserCenter.getInstance().logout();
        AppContext.getInstance().setMemberInfo(null);
        AppContext.getInstance().setCurrentStoreInfoModel(null);
    }
}
