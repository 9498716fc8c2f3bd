/*
 * Lets a member write a reply to one timeline entry, with emoji input, and send it from the title
 * bar. The entry comes in as an intent extra, and its id is sent with the member token and the
 * trimmed text through TimelineReplyAsyncTask. The emoji panel and the keyboard take turns: the
 * expression icon shows the panel and toggles the keyboard, and a tap on the text box hides the
 * panel. A successful reply returns RESULT_OK and closes the screen.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.entity.TimeLineEntity;
import com.raldavel.mollyfantasy.api.task.TimelineReplyAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

public class CommentTimeLineActivity extends CustomTitleBarActivity implements
		View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener,
		EmojiconsFragment.OnEmojiconBackspaceClickedListener{

	public static final Intent getIntent(Context ctx, TimeLineEntity item) {
		Intent intent = new Intent(ctx, CommentTimeLineActivity.class);
		// TimeLineEntity must be Serializable or Parcelable to be stored as an extra; the key
		// matches the injected field below.
		intent.putExtra("extra_time_line", item);

		return intent;
	}

	@InjectBundleExtra(key = "extra_time_line")
	private TimeLineEntity item;
	@InjectView(click = true, id = R.id.edt_content)
	private EmojiconEditText mEdtComment;

	@InjectView(id = R.id.emoj_panel)
	private LinearLayout emojPanel;
	@InjectView(click = true, id = R.id.iv_expression)
	private ImageView ivExpression;

	private EmojiconsFragment emojiconsFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addTitleBarSendListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendComment();
			}
		});
		
		setEmojiconFragment();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		// The layout is set before injection so the @InjectView fields resolve to views from this
		// layout.
		setContentView(R.layout.activity_comment_time_line);
	}
	
	private void setEmojiconFragment(){
		emojiconsFragment = new EmojiconsFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.emojicons, emojiconsFragment).commit();
		// Hidden at start so the keyboard, not the emoji grid, is what the user sees first.
		emojPanel.setVisibility(View.GONE);
	}

	private void sendComment() {
		// Trimming means text of only spaces counts as empty and is not sent.
		String content = mEdtComment.getText().toString().trim();
		if (Strings.isEmpty(content)) {
			// No loading message is shown on this path, so the user can edit the text and press
			// send again.
			Toast.makeText(mActivity, "请输入评论内容", Toast.LENGTH_SHORT).show();
		} else {
			showLoadingMessage("请稍候...", true);
			new TimelineReplyAsyncTask(mActivity,
					new AsyncTaskResultListener<BaseResult>() {

				@Override
				public void onAsyncTaskSuccess(BaseResult result) {
					// A completed call can still report failure; then the server's message is
					// shown and the screen stays open.
					if (result.isSuccess()) {
						showSuccessMessage("评论成功");
						setResult(RESULT_OK);
						mActivity.finish();
					} else {
						showInfoMessage(result.getRetString());
					}
				}

				@Override
				public void onAsyncTaskFailure(Exception e) {
					showErrorMessage("网络异常");
				}
			}, appContext.getMemberInfo().getToken(), item.id, content).execute();
		}
	}

	@Override
	public void onClick(View v) {
		if(v == ivExpression) {
			if(emojPanel.getVisibility() == View.GONE) {
				emojPanel.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// Called only on the hidden-to-shown change, because toggleSoftInput flips the
				// keyboard's current state.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} else if(v == mEdtComment) {
			emojPanel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(mEdtComment);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(mEdtComment, emojicon);
	}
}
