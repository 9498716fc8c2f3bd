/*
 * Shows a share-task description and three share buttons, marking each platform done or not done
 * from the server's share state. The description is an HTML asset whose #Integral# placeholder is
 * filled with a share score. Tapping a platform saves the app icon to the external cache and
 * shares through ShareHelper. On success it reloads the share state, so the marks refresh.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.ShareStateResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.ShareStateAsyncTask;
import com.raldavel.mollyfantasy.helper.ShareHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.AssetsUtil;
import com.raldavel.mollyfantasy.util.CompressPictureUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.droidparts.annotation.inject.InjectView;

public class ShareTaskActivity extends CustomTitleBarActivity implements View.OnClickListener {
	@InjectView(id = R.id.web_view)
	private WebView mWebView;

	@InjectView(click = true, id = R.id.iv_wechat)
	private ImageView mIvWechat;
	@InjectView(click = true, id = R.id.iv_sina)
	private ImageView mIvSina;
	@InjectView(click = true, id = R.id.iv_tencent)
	private ImageView mIvTencent;
	@InjectView(id = R.id.tv_wechat)
	private TextView mTvWechat;
	@InjectView(id = R.id.tv_sina)
	private TextView mTvSina;
	@InjectView(id = R.id.tv_tencent)
	private TextView mTvTencent;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, ShareTaskActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is initialized here, before onClick looks up any platform through it.
		ShareSDK.initSDK(this);
		String html = AssetsUtil.getHtmlFromFile(mActivity, "share_task_description.html");
		// If taskScore2 is null, the placeholder becomes 0. With share equal to 5, every
		// "#Integral#" in the page becomes "5", since replaceAll replaces all matches.
		html = html.replaceAll("#Integral#", String.valueOf(appContext.taskScore2 == null ? 0 : appContext.taskScore2.share));
		mWebView.loadDataWithBaseURL("https://app.example", html, "text/html", "utf-8", null);
		getShareState();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_share_task);
	}

	private void getShareState() {
		// Each platform is set on its own: a true flag gives the "down" drawable and the done
		// text, and false gives the "normal" drawable and the other text. A failed result only
		// shows the server's message and leaves the icons as they were.
		new ShareStateAsyncTask(mActivity, new BaseAsyncTaskResultListener<ShareStateResult>(mActivity) {
			@Override
			public void onAsyncTaskSuccess(ShareStateResult result) {
				if (result.isSuccess()) {
					if (result.isSinaWeibo()) {
						mIvSina.setImageResource(R.drawable.sina_down);
						mTvSina.setText("已完成");
					} else {
						mIvSina.setImageResource(R.drawable.sina_normal);
						mTvSina.setText("未完成");
					}
					if (result.isWechat()) {
						mIvWechat.setImageResource(R.drawable.wechat_down);
						mTvWechat.setText("已完成");
					} else {
						mIvWechat.setImageResource(R.drawable.wechat_normal);
						mTvWechat.setText("未完成");
					}
					if (result.isTencentWeibo()) {
						mIvTencent.setImageResource(R.drawable.tencent_down);
						mTvTencent.setText("已完成");
					} else {
						mIvTencent.setImageResource(R.drawable.tencent_normal);
						mTvTencent.setText("未完成");
					}
				} else {
					showInfoMessage(result.getRetString());
				}
			}
		}, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId).execute();
	}

	private void showShare(String platform) {
		// If the icon asset cannot be read, image stays null, path stays "", and sharing still
		// goes ahead without an image path.
		Bitmap image = null;
		AssetManager assets = getResources().getAssets();
		try {
			InputStream is = assets.open("icon.png");
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String path = "";
		if (image != null) {
			File f = new File(mActivity.getExternalCacheDir(), "icon.png");
			// The path is set only when saveBitmap reports success; otherwise it stays "".
			boolean b = CompressPictureUtils.saveBitmap(image, f);
			if (b) {
				path = f.getAbsoluteFile().toString();
			}
		}
		ShareHelper.doShare(mActivity, null, path, "莫莉幻想", "玩游戏？找优惠？上莫莉幻想！\nhttps://app.example", "https://app.example", false, platform, new ShareHelper.ShareListener() {

			@Override
			public void shareSuccess() {
				showSuccessMessage("分享成功");
				// Reloads the share state so the just-shared platform can show as done.
				getShareState();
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

	@Override
	public void onClick(View v) {
		if (v == mIvSina) {
			// The platform's name, taken from its ShareSDK platform object, is what showShare
			// passes on to ShareHelper.
			showShare(ShareSDK.getPlatform(SinaWeibo.NAME).getName());
		} else if (v == mIvWechat) {
			showShare(ShareSDK.getPlatform(Wechat.NAME).getName());
		} else if (v == mIvTencent) {
			showShare(ShareSDK.getPlatform(TencentWeibo.NAME).getName());
		}
	}
}
