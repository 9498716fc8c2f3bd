/*
 * Shows one timeline post passed in as an extra: author, text, praise count, time, images and its
 * replies. The user can praise, comment on or delete the post. onCreate fills the header from the
 * entity, builds one image view per URL, shows the delete link only for the user's own post and
 * loads the replies. Commenting opens CommentTimeLineActivity for a result with request code
 * 12121, and onActivityResult reloads the replies when that screen returns RESULT_OK. Praise and
 * delete each run an async task with the member token and the post id. A successful delete
 * finishes this activity.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.GetTimeLineReplyResult;
import com.raldavel.mollyfantasy.api.result.entity.TimeLineEntity;
import com.raldavel.mollyfantasy.api.result.entity.TimeLineReplyEntity;
import com.raldavel.mollyfantasy.api.task.DeleteTimeLineAsyncTask;
import com.raldavel.mollyfantasy.api.task.GetTimelineReplyAsyncTask;
import com.raldavel.mollyfantasy.api.task.TimelinePraiseAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.widget.CustomDialog;
import com.raldavel.mollyfantasy.widget.RoundedImageView;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;

public class TimeLineDetailActivity extends CustomTitleBarActivity implements
		View.OnClickListener {

	/**
	 * The entity is read from the extra, so every field used in onCreate must be set by the caller
	 * of getIntent.
	 */
	@InjectBundleExtra(key = "extra_time_line")
	private TimeLineEntity item;

	@InjectView(id = R.id.iv_head)
	private RoundedImageView ivHead;

	@InjectView(id = R.id.image_panel)
	private LinearLayout imagePanel;

	@InjectView(id = R.id.tv_nick_name)
	private TextView tvNickname;

	@InjectView(id = R.id.tv_time)
	private TextView tvTime;

	@InjectView(id = R.id.tv_comment)
	private TextView tvComment;

	@InjectView(id = R.id.tv_praise)
	private TextView tvPraise;

	@InjectView(id = R.id.tv_delete, click = true)
	private TextView tvDelete;

	@InjectView(id = R.id.btn_comment, click = true)
	private Button mBtnComment;

	@InjectView(id = R.id.btn_praise, click = true)
	private Button mBtnPraise;
	
	@InjectView(id = R.id.tv_no_comment)
	private TextView mTvNoComment;
	
	@InjectView(id = R.id.comment_panel)
	private LinearLayout commentPanel;

	/**
	 * Used both for the post's images and for each reply's avatar.
	 */
	@InjectDependency
	private ImageFetcher imageFetcher;

	public static final Intent getIntent(Context ctx, TimeLineEntity item) {
		Intent intent = new Intent(ctx, TimeLineDetailActivity.class);
		intent.putExtra("extra_time_line", item);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tvNickname.setText(item.user.nickname);
		tvComment.setText(item.content);
		tvPraise.setText(String.valueOf(item.countPraise));
		// item.time holds seconds as a decimal string and is scaled to milliseconds, e.g. "60"
		// becomes 60000. A non-numeric value makes parseLong throw.
		String time = DateTimeHelper.toyyyyMMddHHmm2(Long.parseLong(item.time) * 1000);
		tvTime.setText(time);

		// With no images, the panel keeps whatever the layout inflated.
		if (item.images != null && item.images.size() > 0) {
			// Cleared first so only this post's images are shown.
			imagePanel.removeAllViews();
			for (String url : item.images) {
				ImageView imageView = new ImageView(mActivity);
				// LayoutParams sizes are in pixels, so each thumbnail is 140×140 pixels whatever
				// the screen density.
				android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
						140, 140);
				imageView.setLayoutParams(params);
				imageFetcher.attachImage(url, imageView);
				imagePanel.addView(imageView);
			}
		}
		
		// Only a value of 1 counts as the user's own post; any other value hides delete.
		if (item.isMe == 1) {// 自己的
			tvDelete.setVisibility(View.VISIBLE);
		} else {
			tvDelete.setVisibility(View.GONE);
		}
		loadComment();
	}
	
	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_time_line_detail);
	}
	
	private void loadComment(){
		new GetTimelineReplyAsyncTask(mActivity, new AsyncTaskResultListener<GetTimeLineReplyResult>() {
			
			@Override
			public void onAsyncTaskSuccess(GetTimeLineReplyResult result) {
				if (result.isSuccess()) {
					// The "no comment" label is shown only when the successful list is empty.
					if(result.list.size() > 0){
						mTvNoComment.setVisibility(View.GONE);
					}else{
						mTvNoComment.setVisibility(View.VISIBLE);
					}
					// The panel is emptied first, so reloading after a new comment shows each reply once.
					commentPanel.removeAllViews();
					for (TimeLineReplyEntity item : result.list) {
						// Inflating with a null parent means the root layout_* attributes of
						// item_comment are not applied.
						View view = LayoutInflater.from(mActivity).inflate(R.layout.item_comment, null);
						// These locals share names with the header fields, so inside the loop
						// ivHead and the text views refer to the reply row, not the post header.
						RoundedImageView ivHead = (RoundedImageView) view.findViewById(R.id.iv_head);
						TextView tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
						TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
						TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
							
						imageFetcher.attachImage(item.avatar, ivHead);
						tvNickName.setText(item.nickname);
						tvComment.setText(item.content);
						String time = DateTimeHelper.toyyyyMMddHHmm2(Long.parseLong(item.time) * 1000);
						tvTime.setText(time);
						commentPanel.addView(view);
					}
				}else{
					// On an unsuccessful result the label shows the server's message, and the
					// earlier replies stay in the panel.
					mTvNoComment.setVisibility(View.VISIBLE);
					mTvNoComment.setText(result.getRetString());
				}
			}
			
			@Override
			public void onAsyncTaskFailure(Exception e) {
				mTvNoComment.setVisibility(View.VISIBLE);
				mTvNoComment.setText("网络异常");
			}
		}, appContext.getMemberInfo().getToken(), item.id, 1, 100).execute();
	}

	private void praise(TimeLineEntity entity) {
		// This local shadows the inherited appContext field used elsewhere in this class.
		AppContext appContext = (AppContext) mActivity.getApplicationContext();
		new TimelinePraiseAsyncTask(mActivity,
				new AsyncTaskResultListener<BaseResult>() {

					@Override
					public void onAsyncTaskSuccess(BaseResult result) {
						if (result.isSuccess()) {
							// Shows the count from the extra plus one; item.countPraise itself is
							// not changed, so each later success shows the same number.
							tvPraise.setText(String.valueOf(item.countPraise + 1));
						} else {
							Toast.makeText(mActivity, result.getRetString(),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT)
								.show();
					}
				}, appContext.getMemberInfo().getToken(), entity.id).execute();
	}

	private void delete(TimeLineEntity entity) {
		AppContext appContext = (AppContext) mActivity.getApplicationContext();
		new DeleteTimeLineAsyncTask(mActivity,
				new AsyncTaskResultListener<BaseResult>() {

					@Override
					public void onAsyncTaskSuccess(BaseResult result) {
						if (result.isSuccess()) {
							// Closes the detail screen once the server confirms the deletion.
							mActivity.finish();
						} else {
							Toast.makeText(mActivity, result.getRetString(),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT)
								.show();
					}
				}, appContext.getMemberInfo().getToken(), entity.id).execute();
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnComment) {
			// 12121 must match the request code checked in onActivityResult, or the replies are
			// not reloaded.
			startActivityForResult(CommentTimeLineActivity.getIntent(mActivity, item), 12121);
		} else if (v == mBtnPraise) {
			praise(item);
		} else if (v == tvDelete) {
			CustomDialog.Builder customBuilder = new CustomDialog.Builder(mActivity);
			customBuilder
					.setTitle("温馨提示")
					.setMessage("确定删除?")
					.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							})

					.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// The dialog is dismissed before the delete request starts, so
									// the screen stays usable while the request runs.
									dialog.dismiss();
									delete(item);
								}
							});
			Dialog dialog = customBuilder.creates();
			dialog.show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled comment screen does not reload the replies.
		if(requestCode == 12121 && resultCode == RESULT_OK){
			loadComment();
		}
	}
}
