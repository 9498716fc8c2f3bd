/*
 * Shows a list of gift categories fetched from the server and hands the tapped one back to the
 * activity that launched this screen. The layout is set in onPreInject, so the injected ListView
 * already exists when onCreate attaches the item listener and starts the fetch. A successful
 * result gets an extra "all" entry put first before it is bound to the list. Tapping a row returns
 * that entity under "selected_category" with RESULT_OK. The back button finishes without setting a
 * result.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.PlatformStoreCategoryAdapter;
import com.raldavel.mollyfantasy.api.result.PlatformGiftCategoryResult;
import com.raldavel.mollyfantasy.api.result.entity.PlatformGiftCategoryEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.PlatformGiftCategoryAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;

import org.droidparts.annotation.inject.InjectView;

public class PlatformStormCategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	@InjectView(id = R.id.list_view)
	private ListView mListView;
	@InjectView(id = R.id.btn_back, click = true)
	private Button mBtnBack;
	
	public static Intent getIntent(Context ctx)
	{
		Intent intent = new Intent(ctx, PlatformStormCategoryActivity.class);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mListView.setOnItemClickListener(this);
		getCategorys();
	}
	
	@Override
	public void onPreInject()
	{
		super.onPreInject();
		setContentView(R.layout.activity_platform_storm_category);
	}
	
	private void getCategorys()
	{
		// The listener runs on the task's result. A failure does nothing, so the list simply stays
		// empty. The arguments 1 and 40 are passed through to the task as given.
		PlatformGiftCategoryAsyncTask task = new PlatformGiftCategoryAsyncTask(mActivity, new BaseAsyncTaskResultListener<PlatformGiftCategoryResult>(mActivity)
		{
			
			@Override
			public void onAsyncTaskSuccess(PlatformGiftCategoryResult result)
			{
				// An unsuccessful result is ignored silently and nothing is bound.
				if (result.isSuccess())
				{
					// Prepend an "all" entry with category id 0
					PlatformGiftCategoryEntity all = new PlatformGiftCategoryEntity();
					all.name = "全部";
					all.categoryId = 0;
					
					// Inserting at index 0 shifts every server entry down by one, so list position
					// 0 is always the id-0 entry.
					result.list.add(0, all);
					mListView.setAdapter(new PlatformStoreCategoryAdapter(mActivity, result.list));
				}
			}
			
			@Override
			public void onAsyncTaskFailure(Exception e)
			{
			}
		}, 1, 40);
		
		task.execute();
	}
	
	@Override
	public void onClick(View v)
	{
		finish();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The cast holds because the adapter was built from the same list of
		// PlatformGiftCategoryEntity objects.
		PlatformGiftCategoryEntity item = (PlatformGiftCategoryEntity) parent.getItemAtPosition(position);
		// Activity.getIntent() returns the intent that launched this screen, so the caller gets
		// back its own intent with the selection added.
		Intent intent = getIntent();
		intent.putExtra("selected_category", item);
		setResult(RESULT_OK, intent);
		finish();
	}
}
