/*
 * Signs a new member in by SMS, stores that member's info from the server in AppContext and
 * chooses store 2, then runs the card-binding flow end to end. MyMemberCardActivity is first
 * checked for its empty state. AddOneActivity then looks up the card number and starts
 * AddTwoActivity, which sends an SMS code to the card's mobile, and the newest logged code
 * confirms the binding. A freshly built MyMemberCardActivity must then show the bound card's
 * number and name. TestSupport.await drives the main looper between the steps, because each screen
 * completes its server calls asynchronously.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.GetMemberInfoResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.model.MemberInfoModel;
import com.raldavel.mollyfantasy.model.StoreInfoModel;
import com.raldavel.mollyfantasy.ui.AddOneActivity;
import com.raldavel.mollyfantasy.ui.AddTwoActivity;
import com.raldavel.mollyfantasy.ui.MyMemberCardActivity;
import com.raldavel.mollyfantasy.util.JSONUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: a new member binds a card, and the older member-card screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class OldMemberCardTest {

    @After
    public void signOut() {
        // Clears the UserCenter token and user so the next test starts signed out.
        TestSupport.signOut();
    }

    @Test
    public void boundCardIsShownOnMyMemberCard() throws Exception {
        LoginResult login = TestSupport.signInNewMember();
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        String info = new ServerApi(app).getMemberInfo(login.getToken());
        // The older screens read the member from AppContext rather than UserCenter, so the
        // getMemberInfo JSON is parsed and stored there together with the token.
        app.setMemberInfo(new MemberInfoModel(login.getToken(), JSONUtils.fromJson(info, GetMemberInfoResult.class)));
        app.setCurrentStoreInfoModel(new StoreInfoModel(2, 1, "莫莉幻想", "深圳福田店", "", "114.0550", "22.5340"));

        MyMemberCardActivity before = Robolectric.buildActivity(MyMemberCardActivity.class).setup().get();
        TextView empty = before.findViewById(R.id.tv_empty);
        // The card list loads asynchronously, so the empty-state text appears only once that
        // request has completed with no cards.
        TestSupport.await("no card yet", () -> "您还没有会员卡".contentEquals(empty.getText()));

        AddOneActivity one = Robolectric.buildActivity(AddOneActivity.class).setup().get();
        ((EditText) one.findViewById(R.id.et_number)).setText("C100002");
        one.findViewById(R.id.btn_next).performClick();
        // Polls until AddOneActivity has started its next screen after the lookup; peek leaves the
        // intent in place so it can be taken on the next line.
        TestSupport.await("card lookup", () -> shadowOf(one).peekNextStartedActivity() != null);
        AddTwoActivity two = Robolectric.buildActivity(AddTwoActivity.class,
                shadowOf(one).getNextStartedActivity()).setup().get();
        // Counts the codes already logged for this mobile, so the wait below needs a newly logged
        // code and not one left by an earlier run.
        int sent = TestSupport.smsCodes("13900000000").size();
        two.findViewById(R.id.btn_send_sms).performClick();
        TestSupport.await("sms to the card's mobile", () -> TestSupport.smsCodes("13900000000").size() > sent);
        List<String> codes = TestSupport.smsCodes("13900000000");
        ((EditText) two.findViewById(R.id.et_sms_code)).setText(codes.get(codes.size() - 1));
        two.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await("card bound", () -> ShadowDialog.getLatestDialog() != null
                && TestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加成功"));

        // Builds a new instance so the card list is fetched again after the binding.
        MyMemberCardActivity after = Robolectric.buildActivity(MyMemberCardActivity.class).setup().get();
        TextView cardNo = after.findViewById(R.id.tv_card_no);
        TestSupport.await("card shown", () -> cardNo.length() > 0);
        // The card number is shown with a "No." prefix, so "C100002" appears as "No.C100002".
        assertEquals("No.C100002", cardNo.getText().toString());
        assertEquals("莫莉银卡", ((TextView) after.findViewById(R.id.tv_card_name)).getText().toString());
    }
}
