/*
 * Registers a fresh mobile with the SMS code logged for it, then signs that account in through
 * LoginActivity. It grants location, reaches ChooseStoreActivity through WelcomeActivity and
 * answers the location request. The nearest store, store 2, is opened and bound from its detail
 * screen. A new chooser must show that bound store, and choosing it sets the current store and
 * starts MainActivity. Finally the member centre's change-store entry opens a chooser where the
 * binding is cancelled, which clears the member's shop and shows the empty panel. Each
 * server-driven change is awaited on the main looper.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.result.entity.StoreItem;
import com.raldavel.mollyfantasy.ui.ChooseStoreActivity;
import com.raldavel.mollyfantasy.ui.MainActivity;
import com.raldavel.mollyfantasy.ui.MemberCenterActivity;
import com.raldavel.mollyfantasy.ui.RegisterActivity;
import com.raldavel.mollyfantasy.ui.StoreDetailActivity;
import com.raldavel.mollyfantasy.ui.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 14: a new member registers with the SMS code, binds a store from its detail, chooses it, then unbinds it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterStoreTest {

    /**
     * WelcomeActivity starts its next screen after a delay, so idleFor advances the main looper's
     * clock three seconds to run that start before the intent is popped and checked.
     */
    private ChooseStoreActivity openChooser() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ChooseStoreActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChooseStoreActivity.class, next).setup().get();
    }

    @Test
    public void registerThenChooseStoreKeepsIt() throws Exception {
        // "136" plus the first eight digits of System.nanoTime gives an eleven-digit mobile that
        // differs between runs, so registration is unlikely to meet a number already in use.
        String mobile = "136" + String.valueOf(System.nanoTime()).substring(0, 8);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.edt_mobile)).setText(mobile);
        register.findViewById(R.id.btn_send_sms).performClick();
        // The server logs the code once the send request arrives, so smsCode stays null until
        // then.
        TestSupport.await("SMS code", () -> TestSupport.smsCode(mobile) != null);
        ((EditText) register.findViewById(R.id.edt_sms_code)).setText(TestSupport.smsCode(mobile));
        ((EditText) register.findViewById(R.id.edt_password)).setText("abc123");
        ((EditText) register.findViewById(R.id.edt_repassword)).setText("abc123");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        register.findViewById(R.id.btn_commit).performClick();
        // A successful commit finishes the register screen, and its result intent carries the new
        // account under "result_account".
        TestSupport.await("registered", register::isFinishing);
        assertEquals(mobile, shadowOf(register).getResultIntent().getStringExtra("result_account"));

        // Signs the new account in through LoginActivity so AppContext holds the member that the
        // older store screens read.
        AppContext app = OldSocialSupport.signIn(mobile, "abc123");
        // Granted before the chooser opens, so that the chooser can request a network location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ChooseStoreActivity chooser = openChooser();
        // Waits for the chooser's network location request and answers it with the position
        // TestSupport uses, next to store 2.
        TestSupport.locate(app);
        ListView list = chooser.findViewById(R.id.list_view);
        TestSupport.await("nearby stores", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        StoreItem nearest = (StoreItem) list.getAdapter().getItem(0);
        // Given that position, the first row should be store 2, the nearest store.
        assertEquals(2, nearest.storeId);

        // The row opens the store's detail, which binds it.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The row click starts the store detail, whose intent is popped from the chooser's shadow.
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        // The phone field is filled from the detail request, so a non-empty phone means the store
        // has loaded.
        TestSupport.await("store detail", () -> TestSupport.text(detail, R.id.tv_phone).length() > 0);
        assertEquals(nearest.name, TestSupport.text(detail, R.id.tv_name));
        assertEquals(nearest.address, TestSupport.text(detail, R.id.tv_address));
        detail.findViewById(R.id.btn_bind).performClick();
        // Binding changes the member's shop id to 2 asynchronously, so it is polled rather than
        // checked once.
        TestSupport.await("bound", () -> app.getMemberInfo().getShopId() == 2);
        assertEquals(2, app.getBindStoreModel().storeId);

        // A second pass through WelcomeActivity builds a fresh chooser, which loads the now-bound
        // store into its panel.
        chooser = openChooser();
        TextView bound = chooser.findViewById(R.id.tv_bind_store_name);
        TestSupport.await("bound store", () -> bound.getText().length() > 0);
        chooser.findViewById(R.id.panel_bind_store).performClick();
        // Tapping the bound-store panel makes store 2 the current store, and the panel's name must
        // match the current store's name.
        assertEquals(2, app.getCurrentStoreInfoModel().storeId);
        assertEquals(bound.getText().toString(), app.getCurrentStoreInfoModel().name);
        assertEquals(MainActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());

        // 切换门店 in the member centre opens the chooser, whose bound store is unbound there.
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        center.findViewById(R.id.tv_change_store).performClick();
        // The chooser opened from the member centre is built from the intent MemberCenterActivity
        // started.
        ChooseStoreActivity switcher = Robolectric.buildActivity(ChooseStoreActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        // The bound-store panel appears only after this chooser has loaded the binding, so the
        // cancel button is clicked after the wait.
        TestSupport.await("bound panel", () -> switcher.findViewById(R.id.panel_bind_store).getVisibility() == View.VISIBLE);
        switcher.findViewById(R.id.btn_cancel_bind).performClick();
        // Cancelling asks for confirmation, and the dialog's positive button carries out the
        // unbinding.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // Unbinding resets the member's shop id to 0, clears the bound store model and shows the
        // empty panel.
        TestSupport.await("unbound", () -> app.getMemberInfo().getShopId() == 0);
        assertNull(app.getBindStoreModel());
        assertEquals(View.VISIBLE, switcher.findViewById(R.id.panel_bind_store_empty).getVisibility());
    }
}
