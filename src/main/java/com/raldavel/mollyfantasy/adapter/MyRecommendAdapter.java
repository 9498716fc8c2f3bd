/*
 * Lists invited friends, each row showing the nickname and the time the friend was added, and
 * reuses recycled rows through a tag-held holder.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyRecommendUserItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我邀请的好友
 * 
 */
public class MyRecommendAdapter extends MyBaseAdapter2<MyRecommendUserItemEntity> {

	public MyRecommendAdapter(Context ctx, ArrayList<MyRecommendUserItemEntity> list) {
		super(ctx, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_my_recommend, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		final MyRecommendUserItemEntity entity = list.get(position);
		try {
			// addtime is in seconds, and multiplying by 1000 gives milliseconds, so "1500000000"
			// becomes 1500000000000. If parsing or formatting throws, the catch shows the raw
			// string instead.
			String addtime = DateTimeHelper.toyyyyMMddHHmm(Long.valueOf(entity.addtime) * 1000);
			holder.tvTime.setText(addtime);
		} catch (Exception e) {
			holder.tvTime.setText(entity.addtime);
		}
		holder.tvNickName.setText(entity.nickname);

		return convertView;
	}

	/**
	 * Injected holder for the two text views of a row, built once per inflated row and then reused
	 * from the tag.
	 */
	class HolderView extends ViewHolder {
		@InjectView(id = R.id.tv_time)
		public TextView tvTime;
		@InjectView(id = R.id.tv_nick_name)
		public TextView tvNickName;

		public HolderView(View view) {
			super(view);
		}

	}

}
