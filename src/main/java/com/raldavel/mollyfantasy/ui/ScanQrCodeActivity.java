/*
 * Scans a QR code with the camera and returns the decoded text to the caller. Callers start it
 * with initiateScan, which uses request code 10101, and decode the reply in onActivityResult with
 * parseScanResult. The first successful decode returns the text under "extra_scan_result" with
 * RESULT_OK and closes the screen, while the cancel button returns RESULT_CANCELED. The camera
 * preview runs only between onResume and onPause.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;

import org.droidparts.annotation.inject.InjectView;

public class ScanQrCodeActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener
{
	@InjectView(id = R.id.qrdecoderview)
	private QRCodeReaderView mydecoderview;
	@InjectView(id = R.id.btn_cancel, click = true)
	private Button mBtnCancel;
	
	public static Intent getIntent(Context ctx)
	{
		Intent intent = new Intent(ctx, ScanQrCodeActivity.class);
		return intent;
	}
	
	public static void initiateScan(Activity activity)
	{
		Intent intent = new Intent(activity, ScanQrCodeActivity.class);
		// Request code 10101 must match the check in parseScanResult, or the result is never
		// picked up.
		activity.startActivityForResult(intent, 10101);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mydecoderview.setOnQRCodeReadListener(this);
	}
	
	public static String parseScanResult(int requestCode, int resultCode, Intent data)
	{
		String result = null;
		// Both the request code and RESULT_OK must match; a cancelled scan or another request
		// gives null, and data is read only in the OK case.
		if (requestCode == 10101 && resultCode == RESULT_OK)
		{
			result = data.getStringExtra("extra_scan_result");
		}
		return result;
	}
	
	@Override
	public void onPreInject()
	{
		super.onPreInject();
		setContentView(R.layout.activity_scan_qr_code);
	}
	
	// Called when a QR is decoded
	// "text" : the text encoded in QR
	// "points" : points where QR control points are placed
	@Override
	public void onQRCodeRead(String text, PointF[] points)
	{
		// The static factory builds a new intent here, used only to carry the decoded text back.
		Intent intent = getIntent(mActivity);
		intent.putExtra("extra_scan_result", text);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * With no camera nothing is reported, so the screen stays open until the user cancels.
	 */
	@Override
	public void cameraNotFound()
	{
		
	}
	
	/**
	 * A frame with no QR code is ignored and scanning continues.
	 */
	@Override
	public void QRCodeNotFoundOnCamImage()
	{
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The preview starts each time the screen returns to the foreground, matching the stop in
		// onPause.
		mydecoderview.getCameraManager().startPreview();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		mydecoderview.getCameraManager().stopPreview();
	}
	
	@Override
	public void onClick(View v)
	{
		if (v == mBtnCancel)
		{
			setResult(RESULT_CANCELED);
			finish();
		}
	}
}
