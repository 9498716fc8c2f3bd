/*
 * Binds the user's pick-up gift orders to rows showing the image, goods name, quantity, payment
 * method, purchase time and exchange deadline. Each row offers an exchange button that opens
 * ExchangeQRCodeActivity with the gift type, order id and raw deadline. Once isExchange is 1, a
 * marker is shown instead of the button. Times are stored as second-based strings and formatted
 * through DateTimeHelper, and the raw string is kept when conversion fails.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyOrderItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.ExchangeQRCodeActivity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我的自提礼品适配器
 * 
 */
public class MyPickupGiftAdapter extends MyBaseAdapter2<MyOrderItemEntity> {

	public MyPickupGiftAdapter(Context ctx, List<MyOrderItemEntity> list) {
		super(ctx, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_my_pickup_gift, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		final MyOrderItemEntity entity = (MyOrderItemEntity) list.get(position);
		imageFetcher.attachImage(entity.image, holder.ivThumb);
		holder.tvName.setText(entity.goodsName);
		holder.tvCount.setText(String.format("数量:%s", entity.quantity));
		String buyType = "";
		// payMethod maps 1, 2 and 3 to cash, points, and cash plus points. Any other value leaves
		// the label empty, so a payMethod of 0 shows just the prefix.
		if (entity.payMethod == 3) {
			buyType = "现金+积分购买";
		} else if (entity.payMethod == 2) {
			buyType = "积分兑换";
		} else if (entity.payMethod == 1) {
			buyType = "现金购买";
		}
		holder.tvBuyType.setText(String.format("购买方式:%s", buyType));
		String createTime = entity.createTime;
		// createTime starts as the raw string, so an unparsable value such as "abc" is shown
		// unchanged after the empty catch. A numeric value is scaled from seconds to milliseconds
		// and shown with hours and minutes.
		try {
			createTime = DateTimeHelper.toyyyyMMddHHmm2(Long.valueOf(entity.createTime) * 1000);
		} catch (Exception e) {
			
		}
		holder.tvBuyTime.setText(String.format("购买日期：%s", createTime));
		
		String overTime = entity.overTime;
		try {
			// The deadline is formatted as a date only, without the time of day; on failure the
			// raw overTime string set above is kept.
			overTime = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.overTime) * 1000);
		} catch (Exception e) {
			
		}
		holder.tvEndTime.setText(String.format("兑换截止时间: %s", overTime));
		
		// 兑换点击事件 
		holder.btnExchange.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ctx.startActivity(ExchangeQRCodeActivity.getIntent(ctx, ExchangeQRCodeActivity.TYPE_GIFT, entity.orderId, entity.overTime));
			}
		});
		// 是否兑换
		if(entity.isExchange == 1) {
			holder.ivIsExchange.setVisibility(View.VISIBLE);
			holder.btnExchange.setVisibility(View.GONE);
		}else {
			holder.ivIsExchange.setVisibility(View.GONE);
			holder.btnExchange.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	class HolderView extends ViewHolder {
		@InjectView(id = R.id.iv_thumb)
		public ImageView ivThumb;
		
		@InjectView(id = R.id.tv_name)
		public TextView tvName;
		
		@InjectView(id = R.id.tv_count)
		public TextView tvCount;
		
		@InjectView(id = R.id.tv_buy_type)
		public TextView tvBuyType;
		
		@InjectView(id = R.id.tv_buy_time)
		public TextView tvBuyTime;
		
		@InjectView(id = R.id.tv_end_time)
		public TextView tvEndTime;
		
		@InjectView(id = R.id.btn_exchange)
		public Button btnExchange;
		
		@InjectView(id = R.id.iv_is_exchange)
		public ImageView ivIsExchange;
		
		public HolderView(View view) {
			super(view);
		}
	}
}
