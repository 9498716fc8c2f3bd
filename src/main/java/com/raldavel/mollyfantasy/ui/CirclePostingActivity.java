/*
 * Lets a signed-in member write a post with text, emoji and attached photos, then publish it from
 * the title bar send button. Each picked photo path goes into a list, and a thumbnail of it is
 * added to the image panel; send() passes that list, the member token and the text to
 * PublishTimeLineAsyncTask. The emoji panel and the soft keyboard share the screen: tapping the
 * expression icon shows the panel and toggles the keyboard, and tapping the text box hides the
 * panel again. After a successful publish the activity returns RESULT_OK to its caller and
 * finishes.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.task.PublishTimeLineAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.CompressPictureUtils;

import java.io.File;
import java.util.ArrayList;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

public class CirclePostingActivity extends CustomTitleBarActivity implements
		View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener,
		EmojiconsFragment.OnEmojiconBackspaceClickedListener {

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, CirclePostingActivity.class);

		return intent;
	}

	@InjectView(id = R.id.edt_content, click = true)
	private EmojiconEditText edtContent;
	@InjectView(id = R.id.image_panel)
	private LinearLayout imagePanel;
	@InjectView(id = R.id.emoj_panel)
	private LinearLayout emojPanel;
	@InjectView(id = R.id.cb_is_open)
	private CheckBox cbIsOpen;

	@InjectView(id = R.id.iv_insert_image, click = true)
	private ImageView ivInsertImage;

	@InjectView(id = R.id.iv_expression, click = true)
	private ImageView ivExpression;

	/**
	 * File paths of the photos picked so far, in pick order; they match the thumbnails in
	 * imagePanel one for one and are sent with the post.
	 */
	private ArrayList<String> paths;
	private EmojiconsFragment emojiconsFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		paths = new ArrayList<String>();

		addTitleBarSendListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				send();
			}
		});

		setEmojiconFragment();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		// The layout is set here, before injection runs, so the @InjectView fields can find their
		// views by id once super.onCreate returns.
		setContentView(R.layout.activity_circle_posting);
	}

	private void setEmojiconFragment() {
		emojiconsFragment = new EmojiconsFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.emojicons, emojiconsFragment).commit();

		// The panel starts hidden, so the keyboard and not the emoji grid is shown first.
		emojPanel.setVisibility(View.GONE);
	}

	private void send() {
		String content = edtContent.getText().toString();

		// Empty text blocks sending even when photos are attached, and focus goes back to the text
		// box.
		if (Strings.isEmpty(content)) {
			Toast.makeText(mActivity, "请输入帖子内容", Toast.LENGTH_SHORT).show();
			edtContent.requestFocus();
			return;
		}

		showLoadingMessage("请稍候...", true);

		new PublishTimeLineAsyncTask(mActivity,
				new AsyncTaskResultListener<BaseResult>() {

			@Override
			public void onAsyncTaskSuccess(BaseResult result) {
				// The server can still report failure in a completed call; its message is shown
				// and the screen stays open for another try.
				if (result.isSuccess()) {
					showSuccessMessage("发送成功");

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
		}, appContext.getMemberInfo().getToken(), content, paths)
		.execute();
	}

	@Override
	public void onClick(View v) {
		if (v == ivInsertImage) {
			// Request code 1001 is what onActivityResult checks to recognize the picker's reply.
			startActivityForResult(ChoosePhoto.getIntent(mActivity), 1001);
		} else if (v == ivExpression) {
			if (emojPanel.getVisibility() == View.GONE) {
				emojPanel.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// toggleSoftInput flips whatever state the keyboard is in, so it is called only
				// when the panel goes from hidden to shown.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} else if (v == edtContent) {
			emojPanel.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or unrelated results are ignored; the picker returns the chosen file path
		// under the "result_file" extra.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			String file = data.getStringExtra("result_file");

			Bitmap bm = CompressPictureUtils.getBitmap(new File(file));

			paths.add(file);

			ImageView imageView = new ImageView(mActivity);
			// Thumbnails are fixed at 140 by 140 pixels and appended in the order the photos were
			// picked.
			imageView
					.setLayoutParams(new LinearLayout.LayoutParams(
							140, 140));
			imageView.setImageBitmap(bm);
			imagePanel.addView(imageView);
		}
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		// The emoji fragment reports clicks to its hosting activity, which writes the emoji into
		// the text box.
		EmojiconsFragment.input(edtContent, emojicon);
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(edtContent);
	}
}
