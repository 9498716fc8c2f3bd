/*
 * Displays the registration agreement page, loaded from a fixed URL, in a WebView. The layout is
 * set in onPreInject so that the injected WebView exists by the time onCreate loads the page.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;

public class RegisterProtocolActivity extends CustomTitleBarActivity
{
	@InjectView(id = R.id.web_view)
	private WebView mWebView;
	
	public static Intent getIntent(Context ctx)
	{
		Intent intent = new Intent(ctx, RegisterProtocolActivity.class);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The agreement is loaded live from the server on each visit to this screen.
		mWebView.loadUrl("https://app.example/html5.php/index/agreement");
	}
	
	@Override
	public void onPreInject()
	{
		super.onPreInject();
		setContentView(R.layout.activity_register_protocol);
	}
}
