/*
 * Binds a list of game entries to rows that show the icon, name and download count. Each row shows
 * either a start icon or a download icon, depending on whether the game's Android package is
 * installed on the device. getView reuses rows through a tagged HolderView and attaches click
 * handlers on every bind. The start handler reports the play through TriggerGamePlayHelper and
 * then calls openApp, which resolves the package's launcher activity and starts it in a new task.
 * The download handler opens the entry's download URL through an open-URL intent.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.helper.TriggerGamePlayHelper;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.AppUtils;
import org.droidparts.util.intent.IntentFactory;

/**
 * 我的游戏列表适配器
 */
public class MyGameAdapter extends MyBaseAdapter2<GameItemEntity> {
	/**
	 * Application context, cast once in the constructor and used only to read the member token
	 * when a game is started.
	 */
	AppContext appContext;

	public MyGameAdapter(Context ctx, List<GameItemEntity> list) {
		super(ctx, list);
		appContext = (AppContext) ctx.getApplicationContext();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		// A null convertView means there is no recycled row, so a row is inflated and its holder
		// stored in the tag; otherwise the holder saved when the row was first built is reused.
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_my_game, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		final GameItemEntity entity = (GameItemEntity) list.get(position);
		imageFetcher.attachImage(entity.icon, holder.ivThumb);
		holder.tvTitle.setText(entity.name);
		holder.tvCount.setText(String.format("现在人数:%s", entity.downloadCount));
		// 检测是否安装
		boolean isInstalled = AppUtils.isInstalled(ctx, entity.androidPkg);
		// Both branches set both icons because a recycled row may still carry the visibility left
		// by another game.
		if (isInstalled) {
			holder.ivStart.setVisibility(View.VISIBLE);
			holder.ivDownload.setVisibility(View.GONE);
		} else {
			holder.ivStart.setVisibility(View.GONE);
			holder.ivDownload.setVisibility(View.VISIBLE);
		}
		// 开始
		holder.ivStart.setTag(entity);
		// 下载
		holder.ivDownload.setTag(entity);
		// 开始点击事件
		holder.ivStart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 上报游戏启动
				TriggerGamePlayHelper.triggerGamePlay(ctx, appContext.getMemberInfo().getToken(), entity.gameId);
				GameItemEntity entity = (GameItemEntity) v.getTag();
				// The tag was set to this same entity during this bind, so the package launched
				// matches the game id reported above.
				openApp(entity.androidPkg);
			}
		});
		// 下载点击事件
		holder.ivDownload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GameItemEntity entity = (GameItemEntity) v.getTag();
				ctx.startActivity(IntentFactory.getOpenUrlIntent(entity.downloadUrl));
			}
		});
		return convertView;
	}

	/**
	 * 启动应用
	 * @param url 应用包名
	 */
	private void openApp(String url) {
		/**
		 * 获取应用信息
		 */
		PackageInfo pi;
		// getPackageInfo throws when the package is not installed, and next() throws when no
		// launcher activity matches; either way the empty catch ends the method and nothing
		// starts.
		try {
			pi = ctx.getPackageManager().getPackageInfo(url, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			/**
			 * 限定在该应用包内查询启动入口
			 */
			resolveIntent.setPackage(pi.packageName);
			List<ResolveInfo> apps = ctx.getPackageManager().queryIntentActivities(resolveIntent, 0);
			// Only the first launcher activity returned by the package manager is used.
			ResolveInfo ri = apps.iterator().next();
			if (ri != null) {
				String packageName = ri.activityInfo.packageName;
				String className = ri.activityInfo.name;
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				ComponentName cn = new ComponentName(packageName, className);
				intent.setComponent(cn);
				// NEW_TASK lets the launch work even when ctx is not an Activity context, and puts
				// the game in its own task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ctx.startActivity(intent);
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * Holds the row's child views so getView avoids repeated lookups; each annotated field is
	 * bound to the child with that id in the row passed to the constructor.
	 */
	class HolderView extends ViewHolder {
		@InjectView(id = R.id.iv_thumb)
		public ImageView ivThumb;

		@InjectView(id = R.id.tv_title)
		public TextView tvTitle;
		
		@InjectView(id = R.id.tv_count)
		public TextView tvCount;
		
		@InjectView(id = R.id.iv_start)
		public ImageView ivStart;
		
		@InjectView(id = R.id.iv_download)
		public ImageView ivDownload;

		public HolderView(View view) {
			super(view);
		}
	}

}
