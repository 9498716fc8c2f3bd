/*
 * Shows a promotion description and a QR code for the member's share link, and lets the user share
 * or enlarge it. onCreate renders an asset HTML page with the member's task score filled in. It
 * then builds the link from the user id and current store id and draws it as a 420-pixel QR
 * bitmap. The url and qrcode fields are shared: getRecommentLink can replace both with a
 * server-supplied link, share() saves qrcode to a file and posts it with url, and tapping the
 * image opens it full size.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.MyRecommendLinkResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.MyRecommendLinkAsyncTask;
import com.raldavel.mollyfantasy.helper.QRCodeHelper;
import com.raldavel.mollyfantasy.helper.ShareHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.AssetsUtil;
import com.raldavel.mollyfantasy.util.CompressPictureUtils;

import java.io.File;

import org.droidparts.annotation.inject.InjectView;

public class RecommendTaskActivity extends CustomTitleBarActivity implements View.OnClickListener
{
	@InjectView(id = R.id.web_view)
	private WebView mWebView;
	
	@InjectView(id = R.id.iv_qrcode, click = true)
	private ImageView mIvQrcode;
	@InjectView(id = R.id.btn_share, click = true)
	private Button mBtnShare;
	
	private Bitmap qrcode;
	private String url;
	
	public static Intent getIntent(Context ctx)
	{
		Intent intent = new Intent(ctx, RecommendTaskActivity.class);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		String html = AssetsUtil.getHtmlFromFile(mActivity, "recommend_task_description.html");
		// The placeholder #Integral# is swapped for the push score, or for 0 when taskScore2 is
		// null. It has no regex metacharacters, so replaceAll acts as a plain replace.
		String content = html.replaceAll("#Integral#", String.valueOf(appContext.taskScore2 == null ? 0 : appContext.taskScore2.push));
		mWebView.loadDataWithBaseURL("https://app.example", content, "text/html", "utf-8", null);
		
		// The user id and store id go into the query string, with storeId boxed so that %s can
		// format it.
		url = String.format("https://app.example/html5.php/Share/extension?userid=%s&storeid=%s", appContext.getMemberInfo().getUserId(), Integer.valueOf(appContext.getCurrentStoreInfoModel().storeId));
		qrcode = QRCodeHelper.createQRCode(url, 420);
		mIvQrcode.setImageBitmap(qrcode);
	}
	
	@Override
	public void onPreInject()
	{
		super.onPreInject();
		setContentView(R.layout.activity_recommend_task);
	}
	
	/**
	 * Asks the server for the member's link and, on success, replaces url and redraws the QR image
	 * from it. Any exception while drawing is reported rather than thrown.
	 */
	public void getRecommentLink()
	{
		MyRecommendLinkAsyncTask task = new MyRecommendLinkAsyncTask(mActivity, new BaseAsyncTaskResultListener<MyRecommendLinkResult>(mActivity)
		{
			
			@Override
			public void onAsyncTaskSuccess(MyRecommendLinkResult result)
			{
				if (result.isSuccess())
				{
					try
					{
						url = result.url;
						qrcode = QRCodeHelper.createQRCode(result.url, 420);
						mIvQrcode.setImageBitmap(qrcode);
					}
					catch (Exception e)
					{
						showErrorMessage("生成二维码失败");
					}
				}
				else
				{
					showInfoMessage(result.getRetString());
				}
			}
		}, appContext.getMemberInfo().getToken());
		
		task.execute();
	}
	
	private void share()
	{
		// The same file name is reused, so each share overwrites the previous image in the
		// external cache directory.
		File f = new File(mActivity.getExternalCacheDir(), "my_recommend_qrcode.png");
		// Sharing goes ahead only if the bitmap was written successfully; otherwise an error is
		// shown.
		boolean b = CompressPictureUtils.saveBitmap(qrcode, f);
		if (b)
		{
			// The shared text is a fixed promotional line followed by the current url.
			String content = "玩游戏？找优惠？上莫莉幻想！\n" + url;
			ShareHelper.doShareNoIntegral(this, null, f.getAbsoluteFile().toString(), content, content, url, false, null);
		}
		else
		{
			showErrorMessage("保存图片失败");
		}
		
	}
	
	@Override
	public void onClick(View v)
	{
		if (v == mBtnShare)
		{
			share();
		}
		else if (v == mIvQrcode)
		{
			// The bitmap is handed to ZoomPhotoActivity through its static field rather than
			// through the intent.
			if (qrcode != null)
			{
				ZoomPhotoActivity.bitmap = qrcode;
				startActivity(ZoomPhotoActivity.getIntent(mActivity));
			}
		}
	}
}
