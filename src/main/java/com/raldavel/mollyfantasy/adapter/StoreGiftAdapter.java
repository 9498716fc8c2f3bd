/*
 * Shows store gift items as list rows, each with a thumbnail, a name, a price line built from cost
 * and integral, and a countdown for seckill items. getView reuses recycled rows through a
 * HolderView kept in the row's tag, so every bind resets each view it touches. The server time
 * given at construction is shared by every row as the countdown's reference point.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;
import com.raldavel.mollyfantasy.widget.TimeTextView;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class StoreGiftAdapter extends MyBaseAdapter2<StoreGiftItemEntity> {
	/**
	 * Server clock as a decimal string; it is parsed as a long on every seckill bind.
	 */
	private String serverTime;

	public StoreGiftAdapter(Context ctx, ArrayList<StoreGiftItemEntity> list,String serverTime) {
		super(ctx, list);
		this.serverTime=serverTime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_gift, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		StoreGiftItemEntity entity = list.get(position);
		// Reset to the default first so a recycled row does not show the previous item's picture
		// while the fetch is pending.
		holder.ivThumb.setImageResource(R.drawable.default_thumb);
		imageFetcher.attachImage(entity.image, holder.ivThumb);
		holder.tvName.setText(entity.name);
		// Four cases, e.g. cost 12.5 and integral 300 gives "￥12.50 + 300分", cost 0 and integral
		// 300 gives "300分"; any negative value falls through to "0分".
		if (entity.cost > 0 && entity.integral >0) {
			holder.tvIntegral.setText(String.format("￥%.2f + %s分", entity.cost,entity.integral));
		}else if (entity.cost == 0 && entity.integral >0) {
			holder.tvIntegral.setText(String.valueOf(entity.integral)+"分");
		}else if (entity.cost >0 &&entity.integral == 0) {
			holder.tvIntegral.setText(String.format("￥%.2f", entity.cost));
		}else {
			holder.tvIntegral.setText("0分");
		}
		if(entity.isSeckill()){
			holder.tvTime.setVisibility(View.VISIBLE);
			try {
				// If either string fails to parse as a long, the exception is swallowed and the
				// timer keeps whatever times it already had.
				holder.tvTime.setTimes(Long.valueOf(serverTime), Long.valueOf(entity.startTime));
				// A recycled view's timer may already be running, so it is only started once.
				if (!holder.tvTime.isRun()) {
					holder.tvTime.run();
				}
			} catch (Exception e) {
			}
		}else{
			holder.tvTime.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * ViewHolder fills these fields from the annotated view ids when constructed.
	 */
	class HolderView extends ViewHolder {
		@InjectView(id = R.id.iv_thumb)
		public ImageView ivThumb;
		@InjectView(id = R.id.tv_name)
		public TextView tvName;
		@InjectView(id = R.id.tv_integral)
		public TextView tvIntegral;
		@InjectView(id = R.id.tv_time)
		private TimeTextView tvTime;
		
		public HolderView(View view) {
			super(view);
		}
	}
}
