/*
 * Covers the member centre. A refresh reloads the profile, and an address entered through the edit
 * screen appears in the address list. Screens are chained by reading each started intent from the
 * previous activity's shadow. The area picker depends on the injected area manager having loaded
 * provinces, so the test waits for that before building the edit screen.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.raldavel.mollyfantasy.api.result.entity.AddressItemEntity;
import com.raldavel.mollyfantasy.manager.AreaManager;
import com.raldavel.mollyfantasy.ui.EditAddressActivity;
import com.raldavel.mollyfantasy.ui.MemberCenterActivity;
import com.raldavel.mollyfantasy.ui.MyAddressActivity;

import java.time.Duration;

import org.droidparts.Injector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 15: an address added from the member centre shows in the address list. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressTest {

    @Test
    public void memberCentreWithoutAStoreIsPulledToRefresh() {
        OldSocialSupport.signIn("13800000000", "123456");
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        // Calls the refresh listener directly, as a pull gesture would, then waits until the
        // profile's mobile field shows the signed-in number.
        center.onRefresh();
        TestSupport.await("profile", () -> "13800000000".equals(TestSupport.text(center, R.id.tv_mobile)));
    }

    @Test
    public void addedAddressIsListed() throws Exception {
        // The sign-in helper returns the application context, which is needed to fetch the
        // injected area manager.
        AppContext app = OldSocialSupport.signIn("13800000000", "123456");
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        center.findViewById(R.id.tv_my_address).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, next).setup().get();
        addresses.findViewById(R.id.btn_add).performClick();
        next = shadowOf(addresses).getNextStartedActivity();
        AreaManager areas = Injector.getDependency(app, AreaManager.class);
        // Areas load in the background; until provinces are present the picker has nothing to
        // offer.
        TestSupport.await("areas", () -> !areas.getProvinces().isEmpty());

        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        // A suffix from nanoTime modulo 100000, a value from 0 to 99999, keeps this address's name
        // distinct from ones left by earlier runs, so the scan below finds the new one.
        String name = "收件人" + System.nanoTime() % 100000;
        ((EditText) edit.findViewById(R.id.edt_nickname)).setText(name);
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13800000000");
        EditText street = edit.findViewById(R.id.edt_address);
        street.setText("科技园路1号");
        shadowOf(edit).setCurrentFocus(street);
        edit.findViewById(R.id.tv_area).performClick();
        // The picker opens from the area field and its confirm button accepts whatever it has
        // selected; the city assertion below depends on that default.
        edit.findViewById(R.id.btn_confirm).performClick();
        edit.findViewById(R.id.btn_commit).performClick();
        ListView list = addresses.findViewById(R.id.list_view);
        AddressItemEntity[] added = new AddressItemEntity[1];
        // The list may reload more than once, so each poll scans every row for the unique name and
        // keeps the match in a one-element array, which the lambda is allowed to write to.
        TestSupport.await("listed", () -> {
            for (int i = 0; i < list.getCount(); i++) {
                Object row = list.getItemAtPosition(i);
                if (row instanceof AddressItemEntity && name.equals(((AddressItemEntity) row).name)) {
                    added[0] = (AddressItemEntity) row;
                }
            }
            return added[0] != null;
        });
        assertEquals("深圳市", added[0].cityName);
        // Advancing the main looper by 1.5 seconds lets the edit screen's delayed close run before
        // the test checks that it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(edit.isFinishing());
    }
}
