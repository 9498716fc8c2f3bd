/*
 * Draws each MessageItemEntity as a row whose content panel and delete button are sized on every
 * bind. It colours the row by read state. Tapping delete sends DeleteMessageAsyncTask with the
 * member's token and the notice id, and the row is dropped from the list only when the server
 * reports success.
 */
package com.raldavel.mollyfantasy.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyBaseAdapter2;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.entity.MessageItemEntity;
import com.raldavel.mollyfantasy.api.task.DeleteMessageAsyncTask;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * Message rows of the older screens (ListView over MessageItemEntity) for a SwipeListView: the
 * content takes the list's width and the delete button (rightWidth wide) sits beyond it, uncovered
 * when the row slides left; the newer adapter.MessageAdapter is the RecyclerView one.
 */
public class MessageAdapter extends MyBaseAdapter2<MessageItemEntity> {
	/**
	 * Width in pixels given to the delete button.
	 */
	private int rightWidth;

	public MessageAdapter(Context ctx, ArrayList<MessageItemEntity> list, int rightWidth) {
		super(ctx, list);
		this.rightWidth = rightWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_store_message, null);
			holder = new HolderView(convertView);
			// The listener is attached once per inflated row, so it reads the entity from the
			// button's tag instead of capturing one; the tag is refreshed on every bind below.
			holder.tvDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					delete((MessageItemEntity) v.getTag());
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// Making the content exactly as wide as the list pushes the delete button past the visible
		// edge. Both sizes are set on every bind, because the parent's width is only known at bind
		// time.
		holder.llContent.setLayoutParams(new LinearLayout.LayoutParams(parent.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
		holder.tvDel.setLayoutParams(new LinearLayout.LayoutParams(rightWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		// A recycled row may still be slid open.
		convertView.scrollTo(0, 0);

		MessageItemEntity entity = list.get(position);
		// Points the shared click listener at this row's current entity.
		holder.tvDel.setTag(entity);
		holder.tvTitle.setText(entity.title);
		holder.tvTime.setText(entity.time);
		// Read messages use tv7 for the tag, title and time alike. Unread ones use tv5 for the
		// tag, tv1 for the title and tv3 for the time.
		int color = ctx.getResources().getColor(entity.isRead() ? R.color.tv7 : R.color.tv5);
		holder.ivTag.setBackgroundColor(color);
		holder.tvTitle.setTextColor(entity.isRead() ? color : ctx.getResources().getColor(R.color.tv1));
		holder.tvTime.setTextColor(entity.isRead() ? color : ctx.getResources().getColor(R.color.tv3));
		return convertView;
	}

	/**
	 * 删除消息: the row goes once the server confirms.
	 */
	private void delete(final MessageItemEntity item) {
		// The token comes from the member info held by the application context.
		AppContext appContext = (AppContext) ctx.getApplicationContext();
		new DeleteMessageAsyncTask(ctx, new AsyncTaskResultListener<BaseResult>() {
			@Override
			public void onAsyncTaskSuccess(BaseResult result) {
				// A reply with a non-zero ret leaves the row in place.
				if (result.isSuccess()) {
					// The entity is removed by object, not by position, so a row that has shifted
					// since the tap still finds the right item.
					list.remove(item);
					notifyDataSetChanged();
				}
			}

			// A failed request does nothing, and the message stays listed.
			@Override
			public void onAsyncTaskFailure(Exception e) {
			}
		}, appContext.getMemberInfo().getToken(), item.noticeId).execute();
	}

	class HolderView extends ViewHolder {
		@InjectView(id = R.id.ll_content)
		public LinearLayout llContent;
		@InjectView(id = R.id.iv_tag1)
		public ImageView ivTag;
		@InjectView(id = R.id.tv_title)
		public TextView tvTitle;
		@InjectView(id = R.id.tv_time)
		public TextView tvTime;
		@InjectView(id = R.id.tv_del)
		public TextView tvDel;

		public HolderView(View view) {
			super(view);
		}
	}
}
