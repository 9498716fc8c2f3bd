// Stand-in for the old AMap location SDK's entry point (com.amap.api.location, not served; a device):
// hands requests on to the system android.location.LocationManager and reports each system fix to the
// AMapLocationListener as an AMapLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    /** The SDK's network (cell / Wi-Fi) provider; the system calls it "network". */
    private static final String LBS_PROVIDER = "lbs";

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_PROVIDER = 13;

    private static LocationManagerProxy instance;

    private final Context app;
    private final LocationManager locationManager;
    private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<>();

    private LocationManagerProxy(Context context) {
        app = context.getApplicationContext();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        // one proxy per application (a host that makes a new application gets a new proxy)
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new LocationManagerProxy(context);
        }
        return instance;
    }

    /**
     * Asks for fixes from the provider; a negative minTime asks for a single fix. Failures to start
     * are reported to the listener as an AMapLocation with a non-zero error code.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        String systemProvider = LBS_PROVIDER.equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
        LocationListener systemListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The system's coordinates are passed on as they are; the AMap SDK gives fixes in
                // China in its own GCJ-02 coordinates.
                listener.onLocationChanged(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
                listener.onStatusChanged(p, status, extras);
            }

            @Override
            public void onProviderEnabled(String p) {
                listener.onProviderEnabled(p);
            }

            @Override
            public void onProviderDisabled(String p) {
                listener.onProviderDisabled(p);
            }
        };
        removeUpdates(listener);
        try {
            if (minTime < 0) {
                locationManager.requestSingleUpdate(systemProvider, systemListener, Looper.getMainLooper());
            } else {
                locationManager.requestLocationUpdates(systemProvider, minTime, minDistance, systemListener, Looper.getMainLooper());
            }
            listeners.put(listener, systemListener);
        } catch (SecurityException e) {
            listener.onLocationChanged(new AMapLocation(systemProvider, new AMapLocException(ERROR_NO_PERMISSION)));
        } catch (IllegalArgumentException e) {
            listener.onLocationChanged(new AMapLocation(systemProvider, new AMapLocException(ERROR_NO_PROVIDER)));
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener systemListener = listeners.remove(listener);
        if (systemListener != null) {
            locationManager.removeUpdates(systemListener);
        }
    }

    /** Stops every request; a later getInstance makes a new proxy. */
    public void destory() {
        for (LocationListener systemListener : listeners.values()) {
            locationManager.removeUpdates(systemListener);
        }
        listeners.clear();
        synchronized (LocationManagerProxy.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
