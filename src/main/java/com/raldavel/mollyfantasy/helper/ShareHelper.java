/*
 * Opens the ShareSDK one-key share dialog, filled with title, text, optional image URL or path,
 * link and optional target platform. doShare also listens for the result and reports it to a
 * ShareListener. A completed share on Sina Weibo, Tencent Weibo or WeChat is sent to the server
 * through triggerShare, which then calls shareSuccess. Errors and cancels are posted to a
 * main-looper Handler, which calls the listener. The listener and handler are static, so each
 * doShare call replaces those of the call before it. doShareNoIntegral shows the same dialog with
 * no callback and no server report.
 */
package com.raldavel.mollyfantasy.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.task.TriggerShareAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;

import java.util.HashMap;

import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

public class ShareHelper {
	public interface ShareListener{
		void shareSuccess();
		void shareError(String error);
		void cancelShare();
	}
	/**
	 * Set by every doShare call. Read both by the handler and by the completion path.
	 */
	private static ShareListener listener;
	/**
	 * Rebuilt at the end of each doShare. The share callbacks post to whichever instance is
	 * current when they fire.
	 */
	private static Handler handler;
	
	/**
	 * 媒体分享
	 */
	public static void doShare(final Context ctx, String imageUrl, String imagePath,
			String title, String content,String url,boolean silent,String platform,ShareListener listener2) {

		ShareSDK.initSDK(ctx);
		listener = listener2;
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(title);
		oks.setText(content);
		if (Strings.isNotEmpty(imageUrl)) {
			oks.setImageUrl(imageUrl);
		}
		if (Strings.isNotEmpty(imagePath)) {
			oks.setImagePath(imagePath);
		}
		oks.setUrl(url);
		if(Strings.isNotEmpty(platform)){
			oks.setPlatform(platform);
		}
		oks.setSilent(silent);

		// 在自动授权时可以禁用SSO方式
		oks.disableSSOWhenAuthorize();
		// 设置分享事件回调
		oks.setCallback(new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				// The handler sends what 2 to shareError with its own fixed text; the string in
				// the message object is not read.
				handler.obtainMessage(2, "分享出错").sendToTarget();
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> res) {
				// Maps the platform to a share type: Sina Weibo is 1, Tencent Weibo is 3, WeChat
				// is 2. Completing on any other platform sends nothing and never notifies the
				// listener.
				if (platform.getName() == SinaWeibo.NAME) {// 新浪微博
					triggerShare(ctx, 1,listener);
				} else if (platform.getName() == TencentWeibo.NAME) {// 腾讯微博
					triggerShare(ctx, 3,listener);
				} else if (platform.getName() == Wechat.NAME) {// 微信
					triggerShare(ctx, 2,listener);
				}
			}

			@Override
			public void onCancel(Platform platform, int action) {
				handler.obtainMessage(3, "取消分享").sendToTarget();
			}
		});

		// 启动分享GUI
		oks.show(ctx);
		
		// Built on the main looper, so shareError and cancelShare run on the UI thread.
		handler = new Handler(ctx.getMainLooper()) {
            @Override
            public void handleMessage (Message msg) {
            	// With no listener, messages are dropped silently.
            	if(listener==null)return;
                if (msg.what == 1) {
                	listener.shareSuccess();
                } else if (msg.what == 2) {
                	listener.shareError("分享异常");
                } else if (msg.what == 3) {
                	listener.cancelShare();
                }
            }
        };
	}

	
	/**
	 * 不送积分的分享
	 */
	public static void doShareNoIntegral(final Context ctx, String imageUrl, String imagePath,
			String title, String content,String url,boolean silent,String platform) {
		ShareSDK.initSDK(ctx);
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(title);
		oks.setText(content);
		if (Strings.isNotEmpty(imageUrl)) {
			oks.setImageUrl(imageUrl);
		}
		if (Strings.isNotEmpty(imagePath)) {
			oks.setImagePath(imagePath);
		}
		oks.setUrl(url);
		if(Strings.isNotEmpty(platform)){
			oks.setPlatform(platform);
		}
		oks.setSilent(silent);

		oks.disableSSOWhenAuthorize();
		oks.show(ctx);
	}
	
	/**
	 * ctx must be a BaseActivity, since it is cast to one to read the member token and current
	 * store id. Unlike the error and cancel paths, this calls the listener directly from the task
	 * callback rather than through the handler.
	 */
	private static void triggerShare(Context ctx, int shareType,final ShareListener listener) {
		BaseActivity activity = (BaseActivity) ctx;
		String platform = "weibo";
		// Type 1 gives "weibo", 2 gives "wechat" and 3 gives "tmb". Any other value keeps the
		// default "weibo".
		switch (shareType) {
		case 1:
			platform = "weibo";
			break;
		case 2:
			platform = "wechat";
			break;
		case 3:
			platform = "tmb";
			break;
		default:
			break;
		}
		
		new TriggerShareAsyncTask(ctx,
				new AsyncTaskResultListener<BaseResult>() {
					@Override
					public void onAsyncTaskSuccess(BaseResult result) {
						// A successful result, a failed result and a network failure all call
						// shareSuccess. The listener therefore hears success once the report
						// finishes, whatever its outcome.
						if (result.isSuccess()) {
							listener.shareSuccess();
						} else {
							listener.shareSuccess();
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						listener.shareSuccess();
					}
				},activity.appContext.getMemberInfo().getToken(),activity.appContext.getCurrentStoreInfoModel().storeId,platform).execute();
	}
}
