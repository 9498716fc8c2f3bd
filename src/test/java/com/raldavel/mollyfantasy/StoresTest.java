/*
 * Opens the near-store screen through RouterHelper with location permission granted, answers its
 * network location request through TestSupport.locate and waits for three stores. The RecyclerView
 * is then measured and laid out by hand so its rows exist as children. Each row's name and
 * distance are compared in order, nearest first.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.ui.NearStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the near-store list, from the location the host reports. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void nearStoreListShowsNearestFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen starts, so that it asks LocationManager for a network
        // location, which TestSupport.locate waits for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The router starts the screen from the application, so the intent is popped from the
        // application's shadow.
        RouterHelper.getNearStoreActivityHelper().start(app);
        NearStoreActivity activity = Robolectric.buildActivity(NearStoreActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TestSupport.locate(app);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is filled once the location has been answered and the store request has
        // returned.
        TestSupport.await("stores", () -> list.getAdapter().getItemCount() == 3);
        // RecyclerView creates no child views until it is measured and laid out; a 480 by 4000
        // pixel area is tall enough for all three rows, so getChildAt(0) to getChildAt(2) exist.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        String[] names = {"莫莉幻想 深圳福田店", "莫莉幻想 深圳海岸城店", "莫莉乐园 广州天河店"};
        // The expected distances show the format: metres under a kilometre, such as "84m", and
        // kilometres with two decimals otherwise, such as "12.31km".
        String[] distances = {"84m", "12.31km", "99.93km"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            assertEquals(distances[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_distance)).getText().toString());
        }
    }
}
