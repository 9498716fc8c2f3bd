/*
 * Binds platform lottery wins to rows with the prize name, win date and exchange deadline, using
 * the same entity as the personal lottery list. Instead of a QR exchange, a receipt button opens
 * PlatformLotteryAddressActivity for the order id. When the entity's isExchange is true, a sent
 * marker is shown instead of the button. Second-based time strings are formatted as dates, falling
 * back to the raw text.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyLotteryItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.PlatformLotteryAddressActivity;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 平台抽奖的适配器
 */
public class MyPlatformLotteryAdapter extends MyBaseAdapter2<MyLotteryItemEntity> {
	
	public MyPlatformLotteryAdapter(Context ctx, ArrayList<MyLotteryItemEntity> list) {
		super(ctx, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_my_platform_lottery, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		final MyLotteryItemEntity entity = list.get(position);
		
		holder.tvTitle.setText(entity.name); 
		
		// 中奖日期
		try {
			// Scaling by 1000 turns seconds into milliseconds. A value that Long.valueOf cannot
			// parse, including null, lands in the catch and is printed as received.
			String time = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.addtime) * 1000);
			holder.tvLotteryTime.setText(String.format("中奖日期: %s", time));
		} catch (Exception e) {
			holder.tvLotteryTime.setText(String.format("中奖日期: %s", entity.addtime));
		}
		// 兑换截至日期
		try {
			String time = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.overtime) * 1000);
			holder.tvExchageTime.setText(String.format("兑换截止日期: %s", time));
		} catch (Exception e){
			holder.tvExchageTime.setText(String.format("兑换截止日期: %s", entity.overtime));
		}
		holder.btnReceipt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ctx.startActivity(PlatformLotteryAddressActivity.getIntent(ctx, entity.orderId));
			}
		});
		
		// 是否已发货
		if(entity.isExchange()) {
			holder.ivIsSend.setVisibility(View.VISIBLE);
			holder.btnReceipt.setVisibility(View.GONE);
		}else {
			holder.ivIsSend.setVisibility(View.GONE);
			holder.btnReceipt.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * Child views of the row, bound by id through the annotations when the holder is built in
	 * getView.
	 */
	class HolderView extends ViewHolder {
		@InjectView(id = R.id.tv_title)
		public TextView tvTitle;
		
		@InjectView(id = R.id.tv_lottery_time)
		public TextView tvLotteryTime;
		
		@InjectView(id = R.id.tv_exchange_time)
		public TextView tvExchageTime;
		
		@InjectView(id = R.id.btn_receipt)
		public Button btnReceipt;
		
		@InjectView(id = R.id.iv_is_send)
		public ImageView ivIsSend;
		
		public HolderView(View view) {
			super(view);
		}
	}
}
