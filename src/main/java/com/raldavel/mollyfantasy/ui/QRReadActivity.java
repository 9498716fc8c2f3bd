/*
 * startScan launches this screen through the router with request code REQUEST_SCAN. The caller's
 * onActivityResult passes its arguments to parseScanResult, which checks the code with isQrScan
 * before reading the extra. The reader view, found in initView, reports back to this activity
 * through the listener callbacks, and onResume and onPause drive its camera preview.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.hepler.QRScanHelper;

/**
 * 二维码读取界面. Started by startScan, the first code read goes back to the caller (read it with
 * parseScanResult); opened by its route instead, the code is handled here by QRScanHelper. The
 * camera preview runs only between onResume and onPause.
 */
@RouterActivity("qrcode_read")
public class QRReadActivity extends BaseToolBarActivity implements QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Request code shared by startScan, isQrScan and parseScanResult; a caller's other requests
     * must use different codes, or their results would be taken for scans.
     */
    private static final int REQUEST_SCAN = 10102;
    private static final String EXTRA_SCAN_RESULT = "extra_scan_result";

    private QRCodeReaderView qrCodeReaderView;

    /**
     * Uses startForResult so that getCallingActivity is non-null in onQRCodeRead and the code
     * comes back as a result.
     */
    public static void startScan(Activity activity) {
        RouterHelper.getQRReadActivityHelper().startForResult(activity, REQUEST_SCAN);
    }

    public static boolean isQrScan(int requestCode) {
        return requestCode == REQUEST_SCAN;
    }

    /**
     * The code read, or null for another request or a cancelled scan.
     */
    public static String parseScanResult(int requestCode, int resultCode, Intent data) {
        // Example: backing out leaves resultCode RESULT_CANCELED and data null, so the method
        // returns null; only RESULT_OK with data reads the extra.
        if (isQrScan(requestCode) && resultCode == RESULT_OK && data != null) {
            return data.getStringExtra(EXTRA_SCAN_RESULT);
        }
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qr_read;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("扫一扫");
        qrCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        qrCodeReaderView.setOnQRCodeReadListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // getCallingActivity is set only for launches made for a result; a plain router start
        // takes the else branch.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SCAN_RESULT, text);
            setResult(RESULT_OK, intent);
        } else {
            QRScanHelper.scanResult(getApplicationContext(), text);
        }
        // Closes the screen after one read in either branch; onPause then stops the preview.
        finish();
    }

    @Override
    public void cameraNotFound() {
        showMessageDialog("未找到可用的相机");
    }

    @Override
    public void QRCodeNotFoundOnCamImage() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts on every resume and stops on every pause, so the camera is not
        // previewing while the screen is in the background.
        qrCodeReaderView.getCameraManager().startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeReaderView.getCameraManager().stopPreview();
    }
}
