package com.raldavel.mollyfantasy;

import static com.raldavel.mollyfantasy.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.ui.AddOneActivity;
import com.raldavel.mollyfantasy.ui.AddTwoActivity;
import com.raldavel.mollyfantasy.ui.VipCardActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a new member binds card C100002 through the two add screens, and the card screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest {

    @After
    public void signOut() {
        TestSupport.signOut();
        UserCenter.getInstance().setVipCardEntity(null);
    }

    /** The last SMS code the stand-in server logged for the mobile (its log sits beside the trust store). */
    private static String smsCode(String mobile) throws Exception {
        File log = new File(new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile(), "stub-server.log");
        Matcher m = Pattern.compile("SMS code for " + mobile + " \\(\\w+\\): (\\d{6})")
                .matcher(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private static Intent next(Activity from) {
        Intent[] intent = new Intent[1];
        await("next screen", () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bindCardThroughAddScreens() throws Exception {
        String mobile = "136" + String.format("%08d", System.nanoTime() % 100000000);
        PublicApiInterface api = RetrofitWrapper.getInstance().create(PublicApiInterface.class);
        api.sendSms(mobile, "login").blockingFirst();
        LoginResult login = api.smsLogin(mobile, smsCode(mobile), "").blockingFirst().getData();
        UserCenter.getInstance().setToken(login.getToken());
        UserCenter.getInstance().setUserEntity(login.getUser());

        VipCardActivity card = Robolectric.buildActivity(VipCardActivity.class).setup().get();
        await("no card", () -> card.findViewById(R.id.rlayout_null).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.btn_add).performClick();

        AddOneActivity one = Robolectric.buildActivity(AddOneActivity.class, next(card)).setup().get();
        ((EditText) one.findViewById(R.id.et_number)).setText("C100002");
        one.findViewById(R.id.btn_next).performClick();

        AddTwoActivity two = Robolectric.buildActivity(AddTwoActivity.class, next(one)).setup().get();
        assertEquals("手机号：13900000000", text(two, R.id.tv_phone));
        String before = smsCode("13900000000");
        two.findViewById(R.id.btn_send_sms).performClick();
        await("sms", () -> {
            try {
                String c = smsCode("13900000000");
                return c != null && !c.equals(before);
            } catch (Exception e) {
                return false;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) two.findViewById(R.id.et_sms_code)).setText(smsCode("13900000000"));
        two.findViewById(R.id.btn_confirm).performClick();

        await("card shown", () -> text(card, R.id.tv_vip_card_no).equals("卡号：C100002"));
        assertEquals(View.GONE, card.findViewById(R.id.rlayout_null).getVisibility());
        assertEquals("13900000000", text(card, R.id.tv_member_cark_detail_tel));
    }
}
