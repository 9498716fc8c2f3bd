/*
 * Lists games with icon, name and download count. Each row offers a start button if the game's
 * Android package is installed on the device, and a download button if it is not. Starting a game
 * first reports the play through TriggerGamePlayHelper using the member token, then launches the
 * game's launcher activity. Downloading hands a valid .apk URL to GameDownloadManager. Click
 * listeners are created again on every bind, so each one captures the entity for its current
 * position.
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
import android.widget.Toast;

import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.helper.TriggerGamePlayHelper;
import com.raldavel.mollyfantasy.manager.GameDownloadManager;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.AppUtils;
import org.droidparts.util.Strings;

public class GameAdapter extends MyBaseAdapter2<GameItemEntity> {

    /**
     * Cached once in the constructor so listeners can read the logged-in member's token without
     * casting again.
     */
    AppContext appContext;

    public GameAdapter(Context ctx, List<GameItemEntity> list) {
        super(ctx, list);
        appContext = (AppContext) ctx.getApplicationContext();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_game, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        final GameItemEntity entity = list.get(position);
        imageFetcher.attachImage(entity.icon, holderView.ivThumb);
        holderView.tvTitle.setText(entity.name);
        holderView.tvCount.setText(String.format("下载人数:%s",entity.downloadCount));
        // Installation is checked on every bind, so the buttons reflect the current install state
        // whenever the list redraws.
        if (AppUtils.isInstalled(ctx, entity.androidPkg)) {
            holderView.ivStart.setVisibility(View.VISIBLE);
            holderView.ivDownload.setVisibility(View.GONE);
        } else {
            holderView.ivStart.setVisibility(View.GONE);
            holderView.ivDownload.setVisibility(View.VISIBLE);
        }

        holderView.ivStart.setTag(entity);
        holderView.ivDownload.setTag(entity);

        // The captured entity supplies gameId for the play report, and the view's tag supplies the
        // package to open. Both point to the same item because the tag was set just above.
        holderView.ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触发游戏数据收集
                TriggerGamePlayHelper.triggerGamePlay(ctx, appContext.getMemberInfo().getToken(), entity.gameId);
                GameItemEntity entity = (GameItemEntity)v.getTag();
                openApp(entity.androidPkg);
            }
        });

        holderView.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameItemEntity entity = (GameItemEntity)v.getTag();
                String url = entity.downloadUrl;
                // Only a non-empty URL ending in ".apk" is accepted; for example, "game.apk"
                // starts a download keyed by gameId, while "game.zip" or an empty string shows an
                // invalid-link toast.
                if (Strings.isNotEmpty(url) && url.endsWith(".apk")) {
                    GameDownloadManager.newInstance(ctx).startDownload(entity.gameId, entity.downloadUrl);
                } else {
                    Toast.makeText(ctx, "无效下载链接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return convertView;
    }

    /*通过包名，打开应用*/
    private void  openApp(String packageName) {
        try {
            PackageInfo pi=ctx.getPackageManager().getPackageInfo(packageName, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pi.packageName);

            // The query returns only the ACTION_MAIN/CATEGORY_LAUNCHER activities of this package,
            // and the first result is the one started.
            List<ResolveInfo> apps = ctx.getPackageManager().queryIntentActivities(resolveIntent, 0);

            ResolveInfo ri = apps.iterator().next();
            if (ri != null ) {
                String pkgName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                ComponentName cn = new ComponentName(pkgName, className);

                intent.setComponent(cn);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    class HolderView extends ViewHolder {

        @InjectView(id = R.id.iv_thumb)
        public ImageView ivThumb;

        @InjectView(id = R.id.tv_title)
        public TextView tvTitle;

        @InjectView(id=R.id.iv_start)
        public ImageView ivStart;

        @InjectView(id=R.id.iv_download)
        public ImageView ivDownload;

        @InjectView(id = R.id.tv_count)
        public TextView tvCount;

        public HolderView(View view) {
            super(view);
        }
    }
}
