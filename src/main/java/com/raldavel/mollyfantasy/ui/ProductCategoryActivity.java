/*
 * Lists store gift categories for the logged-in member and returns the tapped category to the
 * caller. The member's token is sent with the request. Unlike the platform variant, this screen
 * reports a server refusal or a network failure to the user. A successful list gets an id-0 "all"
 * entry prepended before binding. A row tap sets RESULT_OK with the entity under
 * "selected_category" and finishes.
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
import com.raldavel.mollyfantasy.adapter.ProductCategoryAdapter;
import com.raldavel.mollyfantasy.api.result.StoreGiftCategoryResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftCategoryEntity;
import com.raldavel.mollyfantasy.api.task.MallCategoryAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ProductCategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	@InjectView(id = R.id.list_view)
	private ListView mListView;
	@InjectView(id = R.id.btn_back, click = true)
	private Button mBtnBack;
	
	public static Intent getIntent(Context ctx)
	{
		Intent intent = new Intent(ctx, ProductCategoryActivity.class);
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
		setContentView(R.layout.activity_product_category);
	}
	
	private void getCategorys()
	{
		// The request carries the current member's token along with the values 1 and 60.
		MallCategoryAsyncTask task = new MallCategoryAsyncTask(mActivity, new AsyncTaskResultListener<StoreGiftCategoryResult>()
		{
			
			@Override
			public void onAsyncTaskSuccess(StoreGiftCategoryResult result)
			{
				if (result.isSuccess())
				{
					// Prepend an "all" entry with category id 0
					StoreGiftCategoryEntity all = new StoreGiftCategoryEntity();
					all.name = "全部";
					all.categoryId = 0;
					
					// The "all" entry is at position 0, ahead of the server's categories, which is
					// what onItemClick reads back by position.
					result.list.add(0, all);
					mListView.setAdapter(new ProductCategoryAdapter(mActivity, result.list));
				}
				else
				{
					// When the server refuses, its message is shown and the list stays empty.
					showInfoMessage(result.getRetString());
				}
			}
			
			@Override
			public void onAsyncTaskFailure(Exception e)
			{
				showErrorMessage("网络异常");
			}
		}, appContext.getMemberInfo().getToken(), 1, 60);
		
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
		// Each item in the adapter is a StoreGiftCategoryEntity from result.list, so this cast
		// matches what was bound.
		StoreGiftCategoryEntity item = (StoreGiftCategoryEntity) parent.getItemAtPosition(position);
		// This reuses the launching intent as the result carrier, and the caller reads the
		// selection under "selected_category".
		Intent intent = getIntent();
		intent.putExtra("selected_category", item);
		setResult(RESULT_OK, intent);
		finish();
	}
}
