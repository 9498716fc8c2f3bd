/*
 * Route helper with no extras; the key "qrcode_read" maps to QRReadActivity.
 */
package com.rallaria.router;

/**
 * 二维码读取界面
 */
public class QRReadActivityHelper extends ActivityHelper {
    public QRReadActivityHelper() {
        super("qrcode_read");
    }
}
