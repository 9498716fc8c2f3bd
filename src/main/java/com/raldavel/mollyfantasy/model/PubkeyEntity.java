/*
 * Holds one package-private mallurl string, read and written through a plain getter and setter.
 */
package com.raldavel.mollyfantasy.model;

public class PubkeyEntity extends Entity{
    String mallurl;

    public String getMallurl() {
        return mallurl;
    }

    public void setMallurl(String mallirl) {
        this.mallurl = mallirl;
    }
}
