/*
 * Renders timeline posts with avatar, nickname, text, praise count, time and an image strip, and
 * handles praise and delete actions on each post. Click listeners are attached only once, when a
 * row is first inflated. Each bind stores the current TimeLineEntity in the praise and delete
 * views' tags, and the listeners read that tag at click time, so a recycled row always acts on the
 * post it currently shows. Both praise and delete run an async task with the member token taken
 * from AppContext. When a task succeeds, the adapter updates the in-memory list and calls
 * notifyDataSetChanged instead of reloading from the server.
 */
package com.raldavel.mollyfantasy.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.entity.TimeLineEntity;
import com.raldavel.mollyfantasy.api.task.DeleteTimeLineAsyncTask;
import com.raldavel.mollyfantasy.api.task.TimelinePraiseAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.widget.CustomDialog;
import com.raldavel.mollyfantasy.widget.RoundedImageView;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class CircleAdapter extends MyBaseAdapter2<TimeLineEntity> {

    public CircleAdapter(Context ctx, ArrayList<TimeLineEntity> list) {
        super(ctx);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_circle, null);
            holderView = new HolderView(convertView);

            // The entity is read from the tag when the click happens, not captured here, because
            // this listener outlives the row's first binding.
            holderView.tvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimeLineEntity entity = (TimeLineEntity) v.getTag();
                    praise(entity);
                }
            });

            holderView.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Deleting needs confirmation: the negative button only dismisses the dialog,
                    // and the positive button dismisses it and then deletes.
                    CustomDialog.Builder customBuilder = new CustomDialog.Builder(ctx);

                    customBuilder.setTitle("温馨提示")
                            .setMessage("确定删除?")
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The final View v keeps the tapped delete view reachable, so
                                    // its tag is read only after the user confirms.
                                    TimeLineEntity entity = (TimeLineEntity) v.getTag();
                                    delete(entity);
                                }
                            });

                    final Dialog dialog = customBuilder.creates();

                    dialog.show();
                }
            });

            convertView.setTag(holderView);

        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // The default avatar is set before the asynchronous fetch starts, so a recycled row does
        // not show the previous user's picture while the new one loads.
        holderView.ivHead.setImageResource(R.drawable.default_head);
        TimeLineEntity entity = list.get(position);
        imageFetcher.attachImage(entity.user.avatar, holderView.ivHead);
        holderView.tvNickname.setText(entity.user.nickname);
        holderView.tvComment.setText(entity.content);
        holderView.tvPraise.setText(String.valueOf(entity.countPraise));

        // The timestamp is stored as seconds in text; for example "1500000000" becomes
        // 1500000000000 ms before formatting.
        String time = DateTimeHelper.toyyyyMMddHHmm2(Long.parseLong(entity.time) * 1000);
        holderView.tvTime.setText(time);
        // These tags feed the click listeners attached at inflation time. They must be refreshed
        // on every bind.
        holderView.tvPraise.setTag(entity);
        holderView.tvDelete.setTag(entity);

        // Cleared first because a recycled row's panel still holds the previous post's thumbnails.
        // Without this, images would pile up from earlier posts.
        holderView.imagePanel.removeAllViews();
        if (entity.images != null && entity.images.size() > 0) {
            for (String url : entity.images) {
                ImageView imageView = new ImageView(ctx);
                // LayoutParams sizes are in raw pixels, so each thumbnail is 140 by 140 pixels
                // whatever the screen density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(140,140);
                imageView.setLayoutParams(layoutParams);
                imageFetcher.attachImage(url, imageView);
                holderView.imagePanel.addView(imageView);
            }
        }

        // The delete action appears only when isMe equals 1. Any other value hides the delete view
        // and takes up no space.
        if (entity.isMe == 1) {
            holderView.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holderView.tvDelete.setVisibility(View.GONE);
        }

        return convertView;

    }

    /**
     * On success the local praise count goes up by one and the list redraws. A failed result shows
     * the server's message, and an exception shows a network-error toast.
     */
    private void praise(final TimeLineEntity entity) {

        AppContext appContext = (AppContext) ctx.getApplicationContext();

        new TimelinePraiseAsyncTask(ctx, new AsyncTaskResultListener<BaseResult>() {

            @Override
            public void onAsyncTaskSuccess(BaseResult result) {

                if (result.isSuccess()) {
                    entity.countPraise ++;
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(ctx, result.getRetString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception exception) {
                Toast.makeText(ctx, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }, appContext.getMemberInfo().getToken(), entity.id).execute();
    }

    /**
     * On success the entity is removed from the backing list with List.remove(Object), which
     * matches by equals. The adapter is then notified so the row disappears.
     */
    private void delete(final TimeLineEntity entity) {

        AppContext appContext = (AppContext) ctx.getApplicationContext();

        new DeleteTimeLineAsyncTask(ctx, new AsyncTaskResultListener<BaseResult>() {

            @Override
            public void onAsyncTaskSuccess(BaseResult result) {

                if (result.isSuccess()) {
                    list.remove(entity);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(ctx, result.getRetString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception exception) {
                Toast.makeText(ctx, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }, appContext.getMemberInfo().getToken(), entity.id).execute();
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.iv_head)
        public RoundedImageView ivHead;

        @InjectView(id = R.id.tv_nick_name)
        public TextView tvNickname;

        @InjectView(id = R.id.tv_comment)
        public EmojiconTextView tvComment;

        @InjectView(id = R.id.tv_time)
        public TextView tvTime;

        @InjectView(id=R.id.tv_praise)
        public TextView tvPraise;

        @InjectView(id = R.id.image_panel)
        public LinearLayout imagePanel;

        @InjectView(id=R.id.tv_delete)
        public TextView tvDelete;

        public HolderView(View view) {
            super(view);
        }
    }

}
