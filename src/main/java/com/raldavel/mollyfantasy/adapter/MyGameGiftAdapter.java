/*
 * Binds the gift entries of the user's games to rows with an image, name, description and a state
 * button whose label reads used or unused from the entry's isUse flag. Rows are recycled through a
 * HolderView kept in the row's tag. The button is tagged with its entity but gets no click handler
 * here.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyGameGiftItemEntity;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我游戏的礼包 适配器
 */
public class MyGameGiftAdapter extends MyBaseAdapter2<MyGameGiftItemEntity> {

	public MyGameGiftAdapter(Context ctx, ArrayList<MyGameGiftItemEntity> list) {
		super(ctx, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		// A new row and holder are created only when there is no recycled row; a recycled row
		// keeps the holder made when it was first inflated.
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_my_game_gift, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		final MyGameGiftItemEntity entity = list.get(position);
		
		imageFetcher.attachImage(entity.image, holder.ivThumb);
		
		holder.tvName.setText(entity.name);
		holder.tvDescription.setText(entity.description);
		
		holder.btnState.setTag(entity);
		
		// The label is set in both branches so a recycled row never keeps the text from its
		// previous entry.
		if(entity.isUse()) {
			holder.btnState.setText("已用");
		}else {
			holder.btnState.setText("未用");
		}
		
		return convertView;
	}
	
	class HolderView extends ViewHolder {
		@InjectView(id = R.id.iv_thumb)
		public ImageView ivThumb;
		
		@InjectView(id = R.id.tv_name)
		public TextView tvName;
		
		@InjectView(id = R.id.tv_description)
		public TextView tvDescription;
		
		@InjectView(id = R.id.btn_state)
		public Button btnState;
		
		public HolderView(View view) {
			super(view);
		}
	}

}
