/*
 * Shows one article in a WebView and lets the user share it. onCreate wires the title-bar share
 * button and the WebView, then getInformationDetail fetches the article by the articleId extra. On
 * success the result is kept in detail, its time is formatted, and it is rendered through an HTML
 * template. showShare reads detail, so until a fetch succeeds the share button does nothing.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.InformationDetailResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.InformationDetailAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.helper.ShareHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.AssetsUtil;
import com.raldavel.mollyfantasy.util.CompressPictureUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;

public class ArticleDetailActivity extends CustomTitleBarActivity {

	/**
	 * Filled from the extra that getIntent writes under EXTRA_ARTICLEID, and sent as the id of the
	 * detail request.
	 */
	@InjectBundleExtra(key = EXTRA_ARTICLEID)
	private int articleId;

	public static final String EXTRA_ARTICLEID = "extra_articleid";
	/**
	 * Builds the intent that opens this screen, writing the id under the same key the injected
	 * articleId field reads.
	 */
	public static Intent getIntent(Context ctx, int articleId) {
		Intent intent = new Intent(ctx, ArticleDetailActivity.class);
		intent.putExtra(EXTRA_ARTICLEID, articleId);
		return intent;
	}

	@InjectView(id = R.id.web_view)
	private WebView mWebView;
	/**
	 * Set only when the detail request succeeds; showShare returns early while it is null.
	 */
	private InformationDetailResult detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addTitleBarShareListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showShare();
			}
		});

		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// Returning true after loading the URL in the same view keeps clicked links inside this
		// WebView instead of passing them to another app.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		getInformationDetail();
	}

	/**
	 * Called before injection, so the layout must be set here for the injected mWebView to be
	 * found in onCreate.
	 */
	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_store_article_detail);
	}

	private void getInformationDetail() {
		showLoadingMessage("加载中....", true);
		new InformationDetailAsyncTask(mActivity, new BaseAsyncTaskResultListener<InformationDetailResult>(mActivity) {

			@Override
			public void onAsyncTaskSuccess(InformationDetailResult result) {
				if (result.isSuccess()) {
					detail = result;
					dismissMessage();
					String time = "";
					try {
						// addtime is read as seconds since the epoch and turned into milliseconds;
						// for example "1500000000" becomes 1500000000000. A value that is not a
						// number, or null, throws, and the raw string is shown instead.
						time = DateTimeHelper.toyyyyMMddHHmm2(Long.valueOf(result.addtime) * 1000);
					}
					catch (Exception e){
						time = result.addtime;
					}

					String defhtml = AssetsUtil.getDefaultDetailHtml(mActivity, result.title, time, result.content);

					// The base URL lets relative links and images in the generated HTML resolve
					// against that host.
					mWebView.loadDataWithBaseURL("https://content.example", defhtml, "text/html", "utf-8", null);
				} else {
					// On a server-side failure detail stays null, so sharing stays inactive.
					showInfoMessage(result.getRetString());
				}
			}
		}, articleId).execute();
	}

	private void showShare() {
		if (detail == null) {
			return;
		}

		Bitmap image = null;

		AssetManager assets = getResources().getAssets();
		try {
			// The app icon from assets is decoded and written to the external cache dir so the
			// share can carry a local image file.
			InputStream is = assets.open("icon.png");
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {

			e.printStackTrace();
		}
		String path = "";
		if (image != null) {
			File f = new File(mActivity.getExternalCacheDir(), "icon.png");
			boolean b = CompressPictureUtils
					.saveBitmap(image, f);
			// If decoding or saving fails, path stays empty and the share goes out without this
			// image.
			if (b) {
				path = f.getAbsoluteFile().toString();
			}
		}
		// The share text is the description, a newline, then the share link; the link is also
		// passed on its own.
		ShareHelper.doShare(mActivity, null, path, detail.title, detail.description+"\n"+detail.shareLink, detail.shareLink,
				false, null, new ShareHelper.ShareListener() {
					@Override
					public void shareSuccess() {
						showSuccessMessage("分享成功");
					}

					@Override
					public void shareError(String msg) {
						showErrorMessage(msg);
					}

					@Override
					public void cancelShare() {
						showInfoMessage("取消分享");
					}
				});
	}

}
