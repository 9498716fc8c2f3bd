/*
 * Read-only detail of one store: name, icon, contact, province, city and county names, street
 * address, latitude and longitude as doubles, and intro. Unlike StoreItemEntity it carries intro
 * but has no storeCode or distance.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 门店详情
 */
public class StoreDetailEntity extends Entity {

    private String name;
    private String iconUrl;
    private String contact;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String address;
    /**
     * Both coordinates read 0.0 when absent, so a 0.0 pair cannot be told apart from an absent
     * location.
     */
    private double latitude;
    private double longitude;
    private String intro;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContact() {
        return contact;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getIntro() {
        return intro;
    }
}
