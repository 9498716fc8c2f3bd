/*
 * Signs the demo member in through UserCenter, opens MyActivity and goes through UserInfoActivity
 * to UpdateUserInfoActivity to save a new nickname. Because each activity is built separately, the
 * edit screen's result is handed back to UserInfoActivity by hand. The already-open MyActivity
 * must then show the new name, and the server's userInfo must return it. The member's earlier
 * profile is kept in a field so that tearDown can write it back to the server.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.model.UserEntity;
import com.raldavel.mollyfantasy.ui.MyActivity;
import com.raldavel.mollyfantasy.ui.UpdateUserInfoActivity;
import com.raldavel.mollyfantasy.ui.UserInfoActivity;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 10: the member changes the nickname from the profile, and the "me" screen shows the server's new one. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The member's profile before the edit, or null if the test failed before signing in; tearDown
     * skips the restore in that case.
     */
    private UserEntity old;

    @After
    public void tearDown() throws Exception {
        if (old != null) {
            // The nickname and email are URL-encoded in UTF-8, and blockingFirst waits for the
            // reply, so the restore finishes before signOut clears the token.
            RetrofitWrapper.getInstance().create(MemberApiInterface.class).updateUserInfo(URLEncoder.encode(old.getNickName(), "UTF-8"),
                    URLEncoder.encode(old.getEmail(), "UTF-8"), old.getSex(), old.getProvinceCode(), old.getCityCode(), old.getCountyCode()).blockingFirst();
        }
        TestSupport.signOut();
    }

    @Test
    public void changedNicknameShowsOnMyScreen() {
        TestSupport.signInDemo();
        old = UserCenter.getInstance().getUserEntity();
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        TextView name = my.findViewById(R.id.tv_name);
        // The name is filled in asynchronously, so its text is empty until the member has loaded.
        TestSupport.await("member shown", () -> name.getText().length() > 0);

        my.findViewById(R.id.rl_user_info).performClick();
        Intent next = shadowOf(my).getNextStartedActivity();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        info.findViewById(R.id.rlayout_name).performClick();
        // The name row starts its editor for a result, and this pops the intent together with its
        // request code.
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        UpdateUserInfoActivity update = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit.intent).setup().get();
        ((EditText) update.findViewById(R.id.et_value)).setText("新昵称");
        update.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // receiveResult uses the original intent to find the request code and then calls
        // UserInfoActivity's onActivityResult with the saved value.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(update).getResultIntent());

        // The wait uses the TextView captured before the edit, so the open MyActivity must update
        // itself without being rebuilt.
        TestSupport.await("new nickname on my screen", () -> "新昵称".equals(name.getText().toString()));
        // Reading the profile straight from the server shows the save reached it, not just the
        // local UserCenter copy.
        UserEntity stored = RetrofitWrapper.getInstance().create(MemberApiInterface.class).userInfo().blockingFirst().getData();
        assertEquals("新昵称", stored.getNickName());
    }
}
