/*
 * Shows three HTML sections of a mall goods detail (content, parameter and packing), each in its
 * own WebView. Three radio buttons switch which one is visible. The detail arrives as an intent
 * extra written by luanch and injected into goodsDetail. All three views share one WebViewClient
 * that cancels loading on SSL errors.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.MallGoodsDetailResult;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;

public class GoodsDetailIntroActivity extends CustomTitleBarActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * This key must match the one written in luanch.
	 */
	@InjectBundleExtra(key = "extra_goods_detail")
	private MallGoodsDetailResult goodsDetail;

	@InjectView(id = R.id.webview_js)
	private WebView jsWebView;

	@InjectView(id = R.id.webview_gz)
	private WebView gzWebView;

	@InjectView(id = R.id.webview_sh)
	private WebView shWebView;

	@InjectView(id = R.id.rb_js)
	private RadioButton rbJs;

	@InjectView(id = R.id.rb_gz)
	private RadioButton rbGz;

	@InjectView(id = R.id.rb_sh)
	private RadioButton rbSh;

	/**
	 * Starts the screen directly instead of returning an intent like the other screens.
	 */
	public static void luanch(Context ctx, MallGoodsDetailResult goodsDetail) {
		Intent intent = new Intent(ctx, GoodsDetailIntroActivity.class);
		intent.putExtra("extra_goods_detail", goodsDetail);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebViewClient mWebviewclient = new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
					SslError error) {
				// 证书无效时不继续加载
				handler.cancel();
			}
		};

		jsWebView.setWebViewClient(mWebviewclient);
		gzWebView.setWebViewClient(mWebviewclient);
		shWebView.setWebViewClient(mWebviewclient);

		// The first view uses NARROW_COLUMNS layout, while the other two use SINGLE_COLUMN.
		jsWebView.getSettings().setJavaScriptEnabled(true);
		jsWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		gzWebView.getSettings().setJavaScriptEnabled(true);
		gzWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		shWebView.getSettings().setJavaScriptEnabled(true);
		shWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		rbJs.setOnCheckedChangeListener(this);
		rbGz.setOnCheckedChangeListener(this);
		rbSh.setOnCheckedChangeListener(this);

		// Each HTML string is loaded with the same base URL, so relative links and images in the
		// fragments resolve against it.
		jsWebView.loadDataWithBaseURL("https://site.example", goodsDetail.content,
				"text/html", "utf-8", null);
		gzWebView.loadDataWithBaseURL("https://site.example", goodsDetail.parameter,
				"text/html", "utf-8", null);	
		shWebView.loadDataWithBaseURL("https://site.example", goodsDetail.packing,
				"text/html", "utf-8", null);

	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_goods_detail_intro);
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Only the newly checked button acts; unchecked events are ignored. It hides all three
		// views and then shows the one matching the button, so exactly one view is visible after a
		// switch.
		if (isChecked) {
			jsWebView.setVisibility(View.GONE);
			gzWebView.setVisibility(View.GONE);
			shWebView.setVisibility(View.GONE);
			
			if (compoundButton == rbJs) {
				jsWebView.setVisibility(View.VISIBLE);
			} else if (compoundButton == rbGz) {
				gzWebView.setVisibility(View.VISIBLE);
			} else if (compoundButton == rbSh) {
				shWebView.setVisibility(View.VISIBLE);
			}
		}
	}

}
