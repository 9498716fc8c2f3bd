/*
 * Binds the user's platform gift claim records to rows with an image, name, count, payment type,
 * purchase date and deadline. When a record is not yet marked as sent, a receipt button opens
 * GiftReceiptInfoActivity for its order id. Once isSend is true, a sent marker replaces the
 * button. Date strings are taken as seconds and formatted as dates, and the raw text is kept on
 * failure.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyPlatformGiftOrderItenEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.GiftReceiptInfoActivity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我平台礼包的领取记录适配器
 */
public class MyPlatformGiftAdapter extends MyBaseAdapter2<MyPlatformGiftOrderItenEntity> {

	public MyPlatformGiftAdapter(Context ctx, List<MyPlatformGiftOrderItenEntity> list) {
		super(ctx, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_my_platform_gift, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		final MyPlatformGiftOrderItenEntity entity = list.get(position);
		
		imageFetcher.attachImage(entity.image, holder.ivThumb);
		holder.tvName.setText(entity.name);
		holder.tvCount.setText(String.format("数量:%s", entity.count));
		String buyType = "";
		// paytype 1 means points and 2 means cash, the reverse of the numbering in the pick-up
		// adapter. Any other value prints the number itself, so 5 shows as "5".
		if(entity.paytype == 1) {
			buyType = "积分兑换";
		}else if(entity.paytype == 2) {
			buyType = "现金购买";
		}else {
			buyType = String.valueOf(entity.paytype);
		}
		holder.tvBuyType.setText(String.format("购买方式:%s", buyType));
		
		String addtime = entity.addtime;
		try {
			// Seconds are scaled to milliseconds; for example, "1500000000" becomes 1500000000000.
			// A non-numeric or null value throws, and the catch restores the raw string.
			addtime = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.addtime) * 1000);
		} catch (Exception e) {
			addtime = entity.addtime;
		}
		holder.tvBuyTime.setText(String.format("购买日期：%s", addtime));
		String deadline = entity.deadline;
		
		try {
			deadline = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.deadline) * 1000);
		} catch (Exception e) {
			deadline = entity.deadline;
		}
		holder.tvEndTime.setText(String.format("兑换截止日期：%s", deadline));
		holder.btnReceipt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ctx.startActivity(GiftReceiptInfoActivity.getIntent(ctx, entity.orderId));
			}
		});
		// 是否已发货
		if(entity.isSend()){
			holder.ivIsSend.setVisibility(View.VISIBLE);
			holder.btnReceipt.setVisibility(View.GONE);
		}else {
			holder.ivIsSend.setVisibility(View.GONE);
			holder.btnReceipt.setVisibility(View.VISIBLE);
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
		
		/**
		 * These two fields are private, but getView can still read them because the holder is an
		 * inner class of the adapter.
		 */
		@InjectView(id = R.id.btn_receipt)
		private Button btnReceipt;
		
		@InjectView(id = R.id.iv_is_send)
		private ImageView ivIsSend;
		
		public HolderView(View view) {
			super(view);
		}
	}
}
