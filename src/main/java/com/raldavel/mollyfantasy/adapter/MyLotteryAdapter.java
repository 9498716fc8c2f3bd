/*
 * Binds the user's lottery wins to rows showing the prize name, win date and exchange deadline,
 * with either an exchange button or an exchanged marker. Timestamps arrive as strings of seconds
 * and are formatted as dates, falling back to the raw text when parsing fails. Tapping exchange
 * opens ExchangeQRCodeActivity with the prize type, the order id and the raw deadline string.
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
import com.raldavel.mollyfantasy.ui.ExchangeQRCodeActivity;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我的抽奖列表
 * 
 */
public class MyLotteryAdapter extends MyBaseAdapter2<MyLotteryItemEntity> {

	public MyLotteryAdapter(Context ctx, ArrayList<MyLotteryItemEntity> list) {
		super(ctx, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_lottery, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		final MyLotteryItemEntity entity = list.get(position);
		
		holder.tvTitle.setText(entity.name); 
		
		// 中奖日期
		try {
			// addtime is in seconds, so it is scaled to milliseconds before formatting; for
			// example, "1500000000" becomes 1500000000000. A non-numeric or null value throws
			// NumberFormatException, and the catch shows the raw string instead.
			String time = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.addtime) * 1000);
			holder.tvLotteryTime.setText(String.format("中奖日期: %s", time));
		} catch (Exception e) {
			holder.tvLotteryTime.setText(String.format("中奖日期: %s", entity.addtime));
		}
		// 兑换截至日期
		try {
			String time = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.overtime) * 1000);
			holder.tvExchageTime.setText(String.format("兑换截止日期: %s", time));
		} catch (Exception e) {
			holder.tvExchageTime.setText(String.format("兑换截止日期: %s", entity.overtime));
		}
		// 兑换点击事件
		holder.btnExchange.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The raw overtime string is passed on, not the formatted date shown in the row.
				ctx.startActivity(ExchangeQRCodeActivity.getIntent(ctx, ExchangeQRCodeActivity.TYPE_PRIZE, entity.orderId, entity.overtime));
			}
		});
		// 是否兑换
		if(entity.isExchange()) {
			holder.ivIsExchange.setVisibility(View.VISIBLE);
			holder.btnExchange.setVisibility(View.GONE);
		}else {
			holder.ivIsExchange.setVisibility(View.GONE);
			holder.btnExchange.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	class HolderView extends ViewHolder {
		@InjectView(id = R.id.tv_title)
		public TextView tvTitle;
		
		@InjectView(id = R.id.tv_lottery_time)
		public TextView tvLotteryTime;
		
		@InjectView(id = R.id.tv_exchange_time)
		public TextView tvExchageTime;
		
		@InjectView(id = R.id.btn_exchange)
		public Button btnExchange;
		
		@InjectView(id = R.id.iv_is_exchange)
		public ImageView ivIsExchange;
		
		public HolderView(View view) {
			super(view);
		}
	}

}
