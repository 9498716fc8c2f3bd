/*
 * Lists incoming friend requests with avatar, nickname and message, plus an accept button for
 * requests not yet handled. The click listener is attached once per inflated row and reads the
 * request from the button's tag, which every bind resets. reply then sends an accept call with the
 * member's token and the request id. On success it flips the entity's status and redraws the list.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.entity.RequestFriendEntity;
import com.raldavel.mollyfantasy.api.task.RequestReplyAsyncTask;
import com.raldavel.mollyfantasy.widget.RoundedImageView;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 好友请求
 * 
 */
public class RequestFriendAdapter extends MyBaseAdapter2<RequestFriendEntity> {

	public RequestFriendAdapter(Context ctx, ArrayList<RequestFriendEntity> list) {
		// The list field is assigned directly rather than passed to the two-argument superclass
		// constructor.
		super(ctx);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_request_friend, null);
			holder = new HolderView(convertView);
			// The listener is registered only when the row is inflated. Because it reads the tag
			// rather than a captured entity, the same listener serves whatever request the
			// recycled row shows.
			holder.btnAccept.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					RequestFriendEntity item = (RequestFriendEntity) v.getTag();
					reply(item);
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// The default head is set before fetching, so a recycled row does not show the previous
		// sender's avatar.
		holder.ivHead.setImageResource(R.drawable.default_head);
		RequestFriendEntity entity = list.get(position);
		imageFetcher.attachImage(entity.avatar, holder.ivHead);
		holder.tvNickname.setText(entity.nickname);
		holder.tvMessage.setText(entity.msg);
		holder.btnAccept.setTag(entity);
		// Status 1 means handled, so the button is hidden and the text shown. Any other value
		// shows the button.
		if (entity.processStatus == 1) {
			holder.btnAccept.setVisibility(View.GONE);
			holder.tvAccept.setVisibility(View.VISIBLE);
		} else {
			holder.btnAccept.setVisibility(View.VISIBLE);
			holder.tvAccept.setVisibility(View.GONE);
		}
		return convertView;
	}

	class HolderView extends ViewHolder {
		@InjectView(id = R.id.iv_head)
		public RoundedImageView ivHead;
		@InjectView(id = R.id.tv_nick_name)
		public TextView tvNickname;
		@InjectView(id = R.id.tv_message)
		public TextView tvMessage;
		@InjectView(id = R.id.btn_accept)
		public Button btnAccept;
		@InjectView(id = R.id.tv_accept)
		public TextView tvAccept;

		public HolderView(View view) {
			super(view);
		}

	}

	/**
	 * 接受好友请求
	 * 
	 * @param item 要接受的好友请求
	 */
	private void reply(RequestFriendEntity item) {
		// The application context is cast to AppContext to reach the stored member info, whose
		// token goes with the accept request.
		AppContext appContext = (AppContext) ctx.getApplicationContext();
		// An accepted request is marked handled, so its row shows the text instead of the button.
		new RequestReplyAsyncTask(ctx, new AsyncTaskResultListener<BaseResult>() {

			@Override
			public void onAsyncTaskSuccess(BaseResult result) {
				// A task that completes can still carry a server refusal. Only isSuccess updates
				// the row; otherwise the server's message is shown in a toast.
				if (result.isSuccess()) {
					item.processStatus = 1;
					notifyDataSetChanged();
				} else {
					Toast.makeText(ctx, result.getRetString(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception error) {
				// Transport failures show a generic network-error toast and leave the request's
				// status unchanged, so the button stays.
				Toast.makeText(ctx, "网络异常", Toast.LENGTH_SHORT).show();
			}

		}, appContext.getMemberInfo().getToken(), item.id, "accept").execute();
	}
}
