/*
 * Passes a decoded store URL directly to QRCodeReaderView's onDecoded callback without a camera,
 * and expects the scan screen to finish. The store screen is started afterwards, once the code's
 * route has been resolved, so its intent is awaited on the application's shadow rather than the
 * activity's. The StoreDetailActivity built from that intent must load the store and show its
 * name.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.raldavel.mollyfantasy.ui.QRReadActivity;
import com.raldavel.mollyfantasy.ui.StoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Job 13: a store's code read on the scan screen opens that store (the server names its route). */
@RunWith(RobolectricTestRunner.class)
public class QRReadTest {

    @Test
    public void storeCodeOpensTheStore() {
        QRReadActivity scan = Robolectric.buildActivity(QRReadActivity.class).setup().get();
        QRCodeReaderView reader = scan.findViewById(R.id.qrdecoderview);
        reader.onDecoded("https://api.app.example/qr/store?store_no=1001");
        // The scan screen finishes at once, before the store screen has been started.
        assertTrue(scan.isFinishing());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        // A one-element array lets the lambda keep the popped intent, since a lambda cannot assign
        // to a local variable.
        TestSupport.await("store opened", () -> (started[0] = app.getNextStartedActivity()) != null);
        assertEquals(StoreDetailActivity.class.getName(), started[0].getComponent().getClassName());
        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class, started[0]).setup().get();
        TextView name = store.findViewById(R.id.tv_name);
        // The name comes from a server request, so the text stays empty until the detail has
        // loaded.
        TestSupport.await("store detail", () -> name.getText().length() > 0);
        assertEquals("莫莉幻想 深圳海岸城店", name.getText().toString());
    }
}
