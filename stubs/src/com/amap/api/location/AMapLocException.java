// Stand-in for the old AMap location SDK's error of a fix (com.amap.api.location, not served). Code 0 means no error.
package com.amap.api.location;

public class AMapLocException {
    private final int errorCode;

    public AMapLocException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
