/*
 * Lists scene tasks with name, points reward, address, start and end times, and a completed badge,
 * recycling rows through a tag-held holder. Times arrive as strings of seconds, are formatted to
 * the minute, and fall back to the raw text when parsing fails.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.SceneTaskItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 场景任务
 * 
 */
public class SceneTaskAdapter extends MyBaseAdapter2<SceneTaskItemEntity> {

	public SceneTaskAdapter(Context ctx, ArrayList<SceneTaskItemEntity> list) {
		super(ctx, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_scene_task, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		final SceneTaskItemEntity entity = list.get(position);
		try {
			// "1700000000" seconds becomes 1700000000000 ms. Each time is parsed in its own try,
			// so one bad value does not stop the other from being formatted.
			String beginTime = DateTimeHelper.toyyyyMMddHHmm(Long.valueOf(entity.beginTime)*1000);
			holder.tvStartTime.setText(beginTime);
		} catch (Exception e) {
			holder.tvStartTime.setText(entity.beginTime);
		}
		try {
			String endTime = DateTimeHelper.toyyyyMMddHHmm(Long.valueOf(entity.endTime)*1000);
			holder.tvEndTime.setText(endTime);
		} catch (Exception e) {
			holder.tvEndTime.setText(entity.endTime);
		}
		// Badge visibility is set both ways because a recycled row may still show the previous
		// task's state.
		if (entity.isComplete()) {
			holder.ivComplate.setVisibility(View.VISIBLE);
		} else {
			holder.ivComplate.setVisibility(View.GONE);
		}
		holder.tvAddress.setText(entity.address);
		// The reward is the integral followed by the points label, so 20 becomes "20积分".
		holder.tvComplate.setText(entity.integral+"积分");
		holder.tvName.setText(entity.name);
		return convertView;
	}

	class HolderView extends ViewHolder {
		@InjectView(id = R.id.tv_name)
		public TextView tvName;
		@InjectView(id = R.id.tv_complate)
		public TextView tvComplate;
		@InjectView(id = R.id.tv_address)
		public TextView tvAddress;
		@InjectView(id = R.id.tv_start_time)
		public TextView tvStartTime;
		@InjectView(id = R.id.tv_end_time)
		public TextView tvEndTime;
		@InjectView(id = R.id.iv_complate)
		public ImageView ivComplate;

		public HolderView(View view) {
			super(view);
		}

	}

}
