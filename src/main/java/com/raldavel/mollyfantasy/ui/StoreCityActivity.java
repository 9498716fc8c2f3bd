/*
 * Shows the cities of one province as a list ordered by a pinyin index string, with a letter side
 * bar that jumps to the first city for a letter. Tapping a city opens that city's store screen.
 * The province id arrives as an intent extra, and getIntent builds that extra. onCreate wires the
 * side bar and the list click, then starts the fetch. On success each item gets its sortLetters
 * from PinYinUtils, the list is sorted by them and a new adapter is set. A failed call or an
 * unsuccessful result sets no adapter.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.StoreCityAdapter;
import com.raldavel.mollyfantasy.api.result.CityStoreResult;
import com.raldavel.mollyfantasy.api.result.entity.CityStoreItemEntity;
import com.raldavel.mollyfantasy.api.task.CityStoreAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.PinYinUtils;
import com.raldavel.mollyfantasy.widget.SideBar;

import java.util.Collections;
import java.util.Comparator;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreCityActivity extends CustomTitleBarActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Key shared by getIntent's putExtra and the injection of provinceId, so both must use this
	 * constant.
	 */
	public static final String EXTRA_PROVINCE_ID = "extra_province_id";

	@InjectView(id = R.id.list_view)
	private ListView mListView;

	@InjectView(id = R.id.sidrbar)
	private SideBar mSideBar;

	@InjectBundleExtra(key = EXTRA_PROVINCE_ID)
	private int provinceId;

	private StoreCityAdapter adapter;

	public static Intent getIntent(Context ctx, int provinceId) {
		Intent intent = new Intent(ctx, StoreCityActivity.class);
		intent.putExtra(EXTRA_PROVINCE_ID, provinceId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			
			@Override
			public void onTouchingLetterChanged(String s) {
				// adapter stays null until the fetch succeeds, so touches on the side bar before
				// then do nothing.
				if (adapter == null) {
					return;
				}
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// -1 means no city for that letter, so the list stays where it is.
				if(position != -1){
					mListView.setSelection(position);
				}
			}
		});
		mListView.setOnItemClickListener(this);
		getCityStore();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_store_city);
	}

	private void getCityStore() {
		new CityStoreAsyncTask(mActivity,
				new AsyncTaskResultListener<CityStoreResult>() {

					@Override
					public void onAsyncTaskSuccess(CityStoreResult result) {
						if (result.isSuccess()) {
							for (CityStoreItemEntity item : result.list) {

								// Each item is given its sort key before sorting, because the
								// comparator reads sortLetters.
								String pinyin = PinYinUtils.getPYIndexStr(
										item.name, true);
								item.sortLetters = pinyin;
							}
							
							// String.compareTo orders by UTF-16 code values, so "A..." sorts
							// before "B..." and uppercase before lowercase.
							Collections.sort(result.list, new Comparator<CityStoreItemEntity>() {

								@Override
								public int compare(CityStoreItemEntity lhs,
										CityStoreItemEntity rhs) {
									return lhs.sortLetters
											.compareTo(rhs.sortLetters);
								}
							});
							adapter = new StoreCityAdapter(mActivity,
									result.list);
							mListView.setAdapter(adapter);
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
					}
				}, provinceId).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CityStoreItemEntity item = (CityStoreItemEntity) parent
				.getItemAtPosition(position);
		// Opens the city store screen with the tapped row's cityId.
		startActivity(CityStoreActivity.getIntent(mActivity, item.cityId));
	}
}
