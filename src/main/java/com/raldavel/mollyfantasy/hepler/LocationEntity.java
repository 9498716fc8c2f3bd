/*
 * Holds one latitude and longitude pair that cannot be changed after construction and is not
 * range-checked.
 */
package com.raldavel.mollyfantasy.hepler;

/**
 * A position fix in degrees.
 */
public class LocationEntity {
    private double latitude;
    private double longitude;

    public LocationEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
