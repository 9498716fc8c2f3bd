/*
 * Looks up users by a keyword entered in the text field and lists the matches with
 * CircleFriendAdapter. Nothing is fetched until the search button is pressed. The contacts button
 * opens ContactsFriendActivity instead.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.CircleFriendAdapter;
import com.raldavel.mollyfantasy.api.result.SearchUserResult;
import com.raldavel.mollyfantasy.api.task.SearchUserAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

// 查找好友
public class SearchFriendActivity extends CustomTitleBarActivity implements View.OnClickListener {

	// 控件
	@InjectView(id = R.id.edt_keyword)
	private EditText mEdtKeyword;
	/**
	 * click = true routes this button and btnContacts to onClick.
	 */
	@InjectView(click = true, id = R.id.btn_search)
	private Button mBtnSearch;
	@InjectView(click = true, id = R.id.btn_contacts)
	private Button btnContacts;
	@InjectView(id = R.id.list_view)
	private ListView mListView;

	public static Intent getIntent(Context ctx) {
		Intent i = new Intent(ctx, SearchFriendActivity.class);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_search_friend);
	}

	public void search() {

		// The keyword is not trimmed, so input of only spaces passes the check and is sent as
		// typed.
		final String keyword = mEdtKeyword.getText().toString();
		if (Strings.isEmpty(keyword)) {
			Toast.makeText(mActivity, "请输入手机号码/游艺宝昵称", Toast.LENGTH_SHORT).show();
			return;
		}

		showLoadingMessage("搜索中...", true);

		AsyncTaskResultListener<SearchUserResult> listener = new AsyncTaskResultListener<SearchUserResult>() {

			@Override
			public void onAsyncTaskSuccess(SearchUserResult result) {
				// The prompt is dismissed before either branch, so only a failed result shows the
				// server's message afterwards.
				dismissMessage();
				if (result.isSuccess()) {
					// Each search replaces the whole list instead of appending to it.
					CircleFriendAdapter adapter = new CircleFriendAdapter(mActivity, result.list);
					mListView.setAdapter(adapter);
				} else {
					showInfoMessage(result.getRetString());
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showInfoMessage("网络异常");
			}
		};

		// Sends the token, the keyword, and the fixed arguments 1 and 40.
		new SearchUserAsyncTask(mActivity, listener, appContext.getMemberInfo().getToken(), keyword, 1, 40).execute();

	}

	@Override
	public void onClick(View v) {
		if (v == mBtnSearch) {
			search();
		} else if (v == btnContacts) {
			startActivity(ContactsFriendActivity.getIntent(mActivity));// 手机联系人
		}
	}

}
