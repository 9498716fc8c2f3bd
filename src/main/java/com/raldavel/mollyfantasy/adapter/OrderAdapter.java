/*
 * Binds order records into item_order rows: thumbnail, order number, goods and store names, card
 * number and paid price. Each row also shows either a refund time or a purchase time, chosen by a
 * list-wide type fixed at construction. Taps on the detail button reach the adapter's child-click
 * listener.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.hepler.ImageUrlHelper;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.OrderEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

public class OrderAdapter extends BaseEmptyViewAdapter<OrderEntity> {
    private int type;

    public OrderAdapter(Context ctx, int type, List<OrderEntity> data) {
        super(ctx, R.layout.item_order, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // The thumbnail URL goes through ImageUrlHelper.convertMiddleImageUrl and is loaded even
        // for rows that hide the image below.
        GlideManager.loadImg(ImageUrlHelper.convertMiddleImageUrl(item.getThumbUrl()), (ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_order_no, String.format("订单号：%s", item.getOrderNo()))
                .setText(R.id.tv_goods_name, item.getGoodName())
                .setText(R.id.tv_store_name, String.format("购买门店：%s", item.getStoreName()))
                .setText(R.id.tv_card_member_no, String.format("充值卡号：%s", item.getCardNo()))
                .setText(R.id.tv_price, String.format("￥%s", MoneyUtils.cents2Yuan(item.getPayPrice())))
                .addOnClickListener(R.id.btn_detail);
        // A list built with type 5 shows refundTime labelled as refund time; every other type
        // shows payTime as purchase time.
        if (type == 5) {
            helper.setText(R.id.tv_buy_time, String.format("退款时间：%s", TimeUtils.millis2String(item.getRefundTime())));
        } else {
            helper.setText(R.id.tv_buy_time, String.format("购买时间：%s", TimeUtils.millis2String(item.getPayTime())));
        }
        // Goods type 1 hides both the thumbnail and the tag, and every other goods type shows
        // them, so both branches reset recycled rows.
        if (item.getGoodType() == 1) {
            helper.setVisible(R.id.iv_thumb, false)
                    .setVisible(R.id.iv_tag1, false);
        } else {
            helper.setVisible(R.id.iv_thumb, true)
                    .setVisible(R.id.iv_tag1, true);
        }
    }
}
