package com.raldavel.mollyfantasy.utils;

import android.graphics.Bitmap;

import com.raldavel.mollyfantasy.helper.QRCodeHelper;

/**
 * The newer screens' name for the QR encoder in helper.QRCodeHelper.
 */
public class QRCodeUtils {

    public static Bitmap createQRCode(String content, int size) {
        // Passes content and size through unchanged; null and size handling are QRCodeHelper's.
        return QRCodeHelper.createQRCode(content, size);
    }
}
