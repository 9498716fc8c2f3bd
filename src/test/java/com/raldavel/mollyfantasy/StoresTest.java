package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.ui.NearStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** Job 4: the near-store list, from the location the host reports. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void nearStoreListShowsNearestFirst() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        RouterHelper.getNearStoreActivityHelper().start(app);
        NearStoreActivity activity = Robolectric.buildActivity(NearStoreActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // the host's position: beside the Futian store
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        TestSupport.await("location request", () -> !locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.5340);
        here.setLongitude(114.0550);
        here.setTime(System.currentTimeMillis());
        locations.simulateLocation(here);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.await("stores", () -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        String[] names = {"莫莉幻想 深圳福田店", "莫莉幻想 深圳海岸城店", "莫莉乐园 广州天河店"};
        String[] distances = {"84m", "12.31km", "99.93km"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            assertEquals(distances[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_distance)).getText().toString());
        }
    }
}
