/*
 * Carries a QR code string, an int expirationTime and a value string as plain fields with no
 * checks. An unset expirationTime reads 0, and nothing here compares it with a clock.
 */
package com.raldavel.mollyfantasy.model;

public class ScanCodeEntity extends Entity {
    private String qrCode;
    private int expirationTime;
    private String value;


    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
