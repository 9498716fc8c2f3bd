/*
 * Obtains the location SDK's proxy and registers a listener that unregisters itself on its first
 * callback. That first callback reports success when the SDK's error code is 0 and the fixed
 * failure message otherwise, so each locationOnce call ends in exactly one listener call per
 * delivered fix.
 */
package com.raldavel.mollyfantasy.hepler;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

/**
 * One-off positioning through the location SDK's network (cell / Wi-Fi) provider.
 */
public class LocationHelper {
    private static final String PROVIDER = "lbs";

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Asks for a single fix and reports it, or the failure, once to the listener on the main
     * thread.
     */
    public void locationOnce(final LocationListener listener) {
        // Fetched per call from the stored context; each call registers its own listener.
        final LocationManagerProxy proxy = LocationManagerProxy.getInstance(context);
        proxy.requestLocationData(PROVIDER, -1, 100, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Removing the listener first means later updates do not reach the caller again.
                proxy.removeUpdates(this);
                // The SDK's error code 0 is the only case treated as success; a null location also
                // counts as a failure.
                if (location != null && location.getAMapException().getErrorCode() == 0) {
                    listener.locationSuccess(new LocationEntity(location.getLatitude(), location.getLongitude()));
                } else {
                    listener.locationFailed("定位失败");
                }
            }

            // Only the SDK's own overload above carries results; the platform Location callback is
            // ignored.
            @Override
            public void onLocationChanged(Location location) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        });
    }

    /**
     * Exactly one of these methods is called per request, and the listener passed in must not be
     * null.
     */
    public interface LocationListener {
        void locationSuccess(LocationEntity location);

        void locationFailed(String errmsg);
    }
}
