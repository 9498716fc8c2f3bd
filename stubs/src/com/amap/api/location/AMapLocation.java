// Stand-in for the old AMap location SDK's fix (com.amap.api.location, not served): a system
// android.location.Location plus the error of the fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final AMapLocException exception;

    /** A good fix, copied from the system location. */
    public AMapLocation(Location location) {
        super(location);
        exception = new AMapLocException(0);
    }

    /** A failed fix. */
    public AMapLocation(String provider, AMapLocException exception) {
        super(provider);
        this.exception = exception;
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
