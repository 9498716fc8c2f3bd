package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.ui.MyIntegralActivity;
import com.raldavel.mollyfantasy.ui.OnlineCheckInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Job 8: checking in for the day adds to the record and the points balance. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @After
    public void tearDown() {
        TestSupport.signOut();
    }

    /** A new member (SMS sign-in of an unused number), so that today's check-in is still open. */
    static void signInNewMember() throws Exception {
        String mobile = String.format("13%09d", System.currentTimeMillis() % 1000000000L);
        PublicApiInterface api = RetrofitWrapper.getInstance().create(PublicApiInterface.class);
        api.sendSms(mobile, "1").blockingFirst();
        File log = new File(new File(System.getProperty("jdk.net.hosts.file")).getParentFile(), "stub-server.log");
        String code = null;
        for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
            if (line.contains("SMS code for " + mobile)) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        BaseObjectResult<LoginResult> result = api.smsLogin(mobile, code, "").blockingFirst();
        UserCenter.getInstance().setToken(result.getData().getToken());
        UserCenter.getInstance().setUserEntity(result.getData().getUser());
    }

    @Test
    public void checkInAddsRecordAndPoints() throws Exception {
        signInNewMember();
        OnlineCheckInActivity checkIn = Robolectric.buildActivity(OnlineCheckInActivity.class).setup().get();
        Button button = checkIn.findViewById(R.id.btn_check_in);
        TextView num = checkIn.findViewById(R.id.tv_num);
        TestSupport.await("check-in record", button::isEnabled);
        assertEquals("0", num.getText().toString());

        button.performClick();
        TestSupport.await("check-in", () -> !button.isEnabled());
        assertEquals("1", num.getText().toString());

        MyIntegralActivity integral = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView bean = integral.findViewById(R.id.tv_bean);
        RecyclerView records = integral.findViewById(R.id.recycler_view);
        TestSupport.await("points", () -> bean.getText().length() > 0 && records.getAdapter().getItemCount() > 0);
        assertEquals("5", bean.getText().toString());
        records.measure(0, 0);
        records.layout(0, 0, 480, 800);
        TextView row = records.getChildAt(0).findViewById(R.id.tv_integral);
        assertEquals("+5", row.getText().toString());
    }
}
