/*
 * Sends a friend request with a validation message to the user whose id comes in as an intent
 * extra. The message box is prefilled with text built from the current member's nickname. Sending
 * passes the member's token, the target id and the text to a background task, and a successful
 * result closes the screen.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.task.AddFriendAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

public class SendFriendValidationActivity extends CustomTitleBarActivity implements View.OnClickListener {
    /**
     * Filled from the "extra_user_id" extra that getIntent writes, so the two keys must stay
     * identical.
     */
    @InjectBundleExtra(key = "extra_user_id")
    private int		userId;

    @InjectView(id = R.id.edt_content)
    private EditText	mEdtContent;
    @InjectView(click = true, id = R.id.btn_send)
    private Button	mBtnSend;

    /**
     * Puts the target user's id under the key that userId is injected from.
     */
    public static Intent getIntent(Context ctx, int userId) {
	Intent intent = new Intent(ctx, SendFriendValidationActivity.class);
	intent.putExtra("extra_user_id", userId);
	return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The nickname is substituted into %s, so the user starts with a ready-made message they can
	// edit.
	mEdtContent.setText(String.format("我是%s", appContext.getMemberInfo().getNickname()));
    }

    @Override
    public void onPreInject() {
	super.onPreInject();
	setContentView(R.layout.activity_send_friend_validation);
    }

    public void send() {
	// The text is not trimmed, so content of only spaces passes the emptiness check and is sent.
	String content = mEdtContent.getText().toString();
	if (Strings.isEmpty(content)) {
	    Toast.makeText(mActivity, "请输入验证信息", Toast.LENGTH_SHORT).show();
	} else {
	    showLoadingMessage("请求发送中...", true);
	    // A success result shows a message and finishes the activity, and any other result shows
	    // the server's text. A thrown failure shows a fixed network message instead.
	    new AddFriendAsyncTask(mActivity, new AsyncTaskResultListener<BaseResult>() {
		@Override
		public void onAsyncTaskSuccess(BaseResult result) {
		    if (result.isSuccess()) {
			showSuccessMessage("已发送");
			mActivity.finish();
		    } else {
			showInfoMessage(result.getRetString());
		    }
		}

		@Override
		public void onAsyncTaskFailure(Exception e) {
		    showInfoMessage("网络异常");
		}
	    }, appContext.getMemberInfo().getToken(), userId, content).execute();
	}
    }

    @Override
    public void onClick(View v) {
	if (v == mBtnSend) {
	    send();
	}
    }
}
