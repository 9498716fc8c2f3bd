/*
 * Hub of six task entries; each row opens its task screen only when the matching switch in the
 * func extra equals 1. A closed task shows "暂未开放" both through showInfoMessage and as a Toast.
 * onCreate also fetches the current store's task scores and stores a successful result in
 * appContext.taskScore2. A failed or unsuccessful fetch leaves any earlier value there.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.TaskScoreResult;
import com.raldavel.mollyfantasy.api.result.entity.FuncSwitchDataEntity;
import com.raldavel.mollyfantasy.api.task.TaskScoreAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class TaskActivity extends CustomTitleBarActivity implements View.OnClickListener {

	/**
	 * Key must match the one getIntent puts; if the extra is missing, func stays null and every
	 * row click is ignored.
	 */
	@InjectBundleExtra(key = "extra_func")
	private FuncSwitchDataEntity func;
	
	@InjectView(id = R.id.rl_scene_task, click = true)
	private View mRlSceneTask;
	
	@InjectView(id = R.id.rl_online_signin_task, click = true)
	private View mRlOnlineSigninTask;
	
	@InjectView(id = R.id.rl_scene_signin_task, click = true)
	private View mRlSceneSigninTask;
	
	@InjectView(id = R.id.rl_recommend_task, click = true)
	private View mRlRecommendTask;
	
	@InjectView(id = R.id.rl_share_task, click = true)
	private View mRlShareTask;
	
	@InjectView(id = R.id.rl_perfectic_info_task, click = true)
	private View mRlPerfecticInfoTask;
	
	/**
	 * func is put as an extra, so FuncSwitchDataEntity must be storable in an Intent.
	 */
	public static Intent getIntent(Context ctx, FuncSwitchDataEntity func){
		Intent intent = new Intent(ctx, TaskActivity.class);
		intent.putExtra("extra_func", func);
		return intent;
	}
	
	/**
	 * Loads the current store's task scores, which the task screens opened from here show.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new TaskScoreAsyncTask(mActivity, new AsyncTaskResultListener<TaskScoreResult>() {
			@Override
			public void onAsyncTaskSuccess(TaskScoreResult result) {
				if (result.isSuccess()) {
					// Stored on the shared app context rather than on this activity, so other
					// screens can read it after this one starts them.
					appContext.taskScore2 = result;
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
			}
		}, appContext.getCurrentStoreInfoModel().storeId).execute();
	}
	
	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_task);
	}
	
	@Override
	public void onClick(View v) {
		// With no switch data, clicks on any row do nothing.
		if(func != null){
			if(v == mRlSceneTask){
				// Only the value 1 opens the task; 0 or any other value is treated as closed.
				if(func.rw_xcrw == 1){
					startActivity(SceneTaskActivity.getIntent(mActivity));
				}else{
					showInfoMessage("暂未开放");
					Toast.makeText(mActivity, "暂未开放", Toast.LENGTH_SHORT).show();
				}
			}else if(v == mRlOnlineSigninTask){
				// Same check as above, reading the online sign-in switch.
				if(func.rw_zxqd == 1){
					startActivity(OnlineSignInActivity.getIntent(mActivity));
				}else{
					showInfoMessage("暂未开放");
					Toast.makeText(mActivity, "暂未开放", Toast.LENGTH_SHORT).show();
				}
			}else if(v == mRlSceneSigninTask){
				// Same check, reading the on-site sign-in switch.
				if(func.rw_xcqd == 1){
					startActivity(SceneSignInActivity.getIntent(mActivity));
				}else{
					showInfoMessage("暂未开放");
					Toast.makeText(mActivity, "暂未开放", Toast.LENGTH_SHORT).show();
				}
			}else if(v == mRlRecommendTask){
				// Same check, reading the recommend switch.
				if(func.rw_tgrw == 1){
					startActivity(RecommendTaskActivity.getIntent(mActivity));
				}else{
					showInfoMessage("暂未开放");
					Toast.makeText(mActivity, "暂未开放", Toast.LENGTH_SHORT).show();
				}
			}else if(v == mRlShareTask){
				// Same check, reading the share switch.
				if(func.rw_fxrw == 1){
					startActivity(ShareTaskActivity.getIntent(mActivity));
				}else{
					showInfoMessage("暂未开放");
					Toast.makeText(mActivity, "暂未开放", Toast.LENGTH_SHORT).show();
				}
			}else if(v == mRlPerfecticInfoTask){
				// Same check, reading the switch for the profile-completion task.
				if(func.rw_wszl == 1){
					startActivity(PerfecticInfoTaskActivity.getIntent(mActivity));
				}else{
					showInfoMessage("暂未开放");
					Toast.makeText(mActivity, "暂未开放", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
