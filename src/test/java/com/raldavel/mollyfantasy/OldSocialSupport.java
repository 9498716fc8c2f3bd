package com.raldavel.mollyfantasy;

import android.provider.Settings;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.GetMemberInfoResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.model.MemberInfoModel;
import com.raldavel.mollyfantasy.model.StoreInfoModel;
import com.raldavel.mollyfantasy.util.JSONUtils;

/** The older screens' session: a member signed in through the older api (the demo member with store 1 chosen). */
final class OldSocialSupport {

    private OldSocialSupport() {
    }

    /** Signs in with the older api and keeps the member as the older sign-in screen did. */
    static AppContext signIn(String mobile, String password) throws Exception {
        AppContext app = AppContext.getInstance();
        ServerApi api = new ServerApi(app);
        String token = JSONUtils.fromJson(api.login(mobile, password, ""), LoginResult.class).getToken();
        GetMemberInfoResult info = JSONUtils.fromJson(api.getMemberInfo(token), GetMemberInfoResult.class);
        app.setMemberInfo(new MemberInfoModel(token, info));
        return app;
    }

    static void signInDemo() throws Exception {
        AppContext app = AppContext.getInstance();
        // A device has an id (the older api sends it as "equipment"); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        signIn("13800000000", "123456");
        app.setCurrentStoreInfoModel(new StoreInfoModel(1, 1, "莫莉幻想", "莫莉幻想 深圳海岸城店",
                "https://img.app-host.example/store/1.jpg", "114.0550", "22.5340"));
    }

    static void signOut() {
        AppContext.getInstance().setMemberInfo(null);
        AppContext.getInstance().setCurrentStoreInfoModel(null);
    }
}
