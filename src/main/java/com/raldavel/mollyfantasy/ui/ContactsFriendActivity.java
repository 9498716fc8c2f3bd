/*
 * Matches the phone's address book against registered users. onCreate reads each contact phone
 * number through the contacts provider, joins the numbers into one comma-separated keyword with
 * spaces, the +86 prefix and hyphens removed, and passes it to search(). search() runs
 * SearchUserAsyncTask with the member token and shows the matched users through
 * CircleFriendAdapter.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.widget.ListView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.CircleFriendAdapter;
import com.raldavel.mollyfantasy.api.result.SearchUserResult;
import com.raldavel.mollyfantasy.api.task.SearchUserAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import java.util.HashMap;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ContactsFriendActivity extends CustomTitleBarActivity {

	public static final Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, ContactsFriendActivity.class);

		return intent;
	}

	// 联系人名称
	private static final int PHONES_DISPLAY_NAME_INDEX = 0;

	// 电话号码
	private static final int PHONES_NUMBER_INDEX = 1;

	// 头像ID
	private static final int PHONES_PHOTO_ID_INDEX = 2;

	// 联系人的ID
	private static final int PHONES_CONTACT_ID_INDEX = 3;

	// 查询的列
	private static final String[] PHONES_PROJECTION = new String[] {  
			Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,Phone.CONTACT_ID
	};

	@InjectView(id = R.id.list_view)
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		HashMap<String, String> map = getPhoneContacts();
		// With no numbers there is nothing to search, and the substring below would get an end
		// index of -1 on an empty buffer.
		if (map.isEmpty()) {
			return;
		}

		StringBuffer sb = new StringBuffer();
		for(String key : map.keySet()) {
			sb.append(key).append(",");
		}

		// Drops the trailing comma, then cleans every number: contacts "+86 138-0000" and "139
		// 1111" give "+86 138-0000,139 1111," and end as "1380000,1391111". The order of numbers
		// follows HashMap iteration.
		String phone = sb.toString().substring(0, sb.length() - 1)
				.replaceAll(" ", "")
				.replaceAll("\\+86", "")
				.replaceAll("-", "");

		search(phone);
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_contacts_friend);
	}

	public void search(String keyword) {
		showLoadingMessage("搜索中...", true);
		new SearchUserAsyncTask(mActivity,
				new AsyncTaskResultListener<SearchUserResult>() {

			@Override
			public void onAsyncTaskSuccess(SearchUserResult result) {
				// The loading message is cleared before either outcome is shown.
				dismissMessage();
				if (result.isSuccess()) {
					CircleFriendAdapter adapter = new CircleFriendAdapter(mActivity, result.list);
					mListView.setAdapter(adapter);
				} else {
					showInfoMessage(result.getRetString());
				}
			};

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showInfoMessage("网络异常");
			}
		}, appContext.getMemberInfo().getToken(), keyword, 1, 40).execute();
	}

	/**   
	 * 得到手机通讯录联系人信息   
	 */  
	@SuppressWarnings("deprecation")
	private HashMap<String, String> getPhoneContacts() {
		// Keyed by phone number, so a number stored under two contacts keeps only the last name
		// read and is searched once.
		HashMap<String, String> map = new HashMap<String, String>();
		ContentResolver resolver = mActivity.getContentResolver();

		// 获取手机联系人  
		Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,PHONES_PROJECTION, null, null, null);  

		// query can return null, in which case an empty map is returned and onCreate stops early.
		if(phoneCursor != null){  
			while(phoneCursor.moveToNext()){  

				//得到手机号码  
				String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);  
				//当手机号码为空的或者为空字段 跳过当前循环  
				if(TextUtils.isEmpty(phoneNumber))  
					continue;  

				//得到联系人名称  
				String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);  

				map.put(phoneNumber, contactName);
			}  
			phoneCursor.close();  
		}  
		
		return map;
	}  
}
