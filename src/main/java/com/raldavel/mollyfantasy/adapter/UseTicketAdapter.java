/*
 * Binds each coupon available to an order into one row of the item_use_ticket layout, using a list
 * adapter built on BaseEmptyViewAdapter. For each item, convert first fills the name, the time it
 * was obtained and the selected state. It then chooses where the expiry comes from by type.
 * Finally a switch on the same type decides which of the value text, thumbnail and condition line
 * are shown and what they say. The selected state is read from the entity itself, so code that
 * toggles selection must change the entity and then refresh the row for the border and check mark
 * to follow.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.OrderAvailidTicketItemEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

/**
 * @Description 使用优惠券适配器
 */
public class UseTicketAdapter extends BaseEmptyViewAdapter<OrderAvailidTicketItemEntity> {

    /**
     * The layout id is fixed here, so callers supply only the context and the list of coupons to
     * show.
     */
    public UseTicketAdapter(Context context, List<OrderAvailidTicketItemEntity> data) {
        super(context, R.layout.item_use_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderAvailidTicketItemEntity item) {
        // createTime goes through TimeUtils.millis2String, so it is read as epoch milliseconds.
        viewHolder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_gettime, String.format("获取时间：%s", TimeUtils.millis2String(item.getCreateTime())));
        // Both branches set a background, so a recycled row never keeps the border of the coupon
        // it showed before.
        if (item.isSelected()) {
            viewHolder.setBackgroundRes(R.id.ll_content, R.drawable.use_ticket_border_checked);
        } else {
            viewHolder.setBackgroundRes(R.id.ll_content, R.drawable.use_ticket_border_normal);
        }

        // The check mark uses the same flag as the border, so the two always agree.
        viewHolder.setVisible(R.id.iv_selected, item.isSelected());


        // Types 1, 2 and 3 take their expiry from validTime, where 0 means no expiry and shows
        // 永久有效 (permanent) in place of a time. Every other type uses useEndTime and has no zero
        // check.
        if (item.getType() == 1 || item.getType() == 2 || item.getType() == 3) {
            if (item.getValidTime() == 0L) {
                viewHolder.setText(R.id.tv_valid_time, String.format("有效期至：%s", "永久有效"));
            } else {
                viewHolder.setText(R.id.tv_valid_time, String.format("有效期至：%s", TimeUtils.millis2String(item.getValidTime())));
            }

        } else {
            viewHolder.setText(R.id.tv_valid_time, String.format("有效期至：%s", TimeUtils.millis2String(item.getUseEndTime())));
        }

        // Types 1 and 2 show a text value and hide the thumbnail. Types 7, 8 and 9 show the
        // thumbnail from imageUrl and hide the value. Other types hide the value, thumbnail and condition.
        switch (item.getType()) {
            // The discount type shows value as a 折 rating in colour tv5. value is a String, parsed
            // with Integer.parseInt before MoneyUtils.cents2Discount formats it.
            case 1:
                viewHolder.setVisible(R.id.tv_value, true)
                        .setVisible(R.id.iv_thumb, false)
                        .setVisible(R.id.tv_use_condition, true)
                        .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv5))
                        .setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.tv5))
                        .setText(R.id.tv_value, String.format("%s折", MoneyUtils.cents2Discount(Integer.parseInt(item.getValue()))));

                // The condition line joins a minimum-spend part and a cap part with a full-width
                // comma. A zero usePrice reads as no minimum and a zero maxPrice as no cap, so
                // usePrice 0 with maxPrice 0 gives 无金额门槛，无抵扣金额限制.
                StringBuffer sb11 = new StringBuffer();
                if (item.getUsePrice() == 0) {
                    sb11.append("无金额门槛");
                } else {
                    sb11.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                }
                if (item.getMaxPrice() == 0) {
                    sb11.append("，").append("无抵扣金额限制");
                } else {
                    sb11.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));
                }
                viewHolder.setText(R.id.tv_use_condition, sb11.toString());
                break;
            // The amount type colours both tag and value with tv6, where types 1, 7, 8 and 9 use
            // tv5.
            case 2:
                viewHolder.setVisible(R.id.tv_value, true)
                        .setVisible(R.id.tv_use_condition, true)
                        .setVisible(R.id.iv_thumb, false)
                        .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6))
                        .setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.tv6));
                // If value does not parse as an int, parseInt throws and the row shows Nan in
                // place of an amount.
                try {
                    viewHolder.setText(R.id.tv_value, String.format("￥%s", MoneyUtils.cents2Yuan(Integer.parseInt(item.getValue()))));
                } catch (Exception e) {
                    viewHolder.setText(R.id.tv_value, "Nan");
                }

                // Same minimum-spend and cap rules as type 1.
                StringBuffer sb20 = new StringBuffer();
                if (item.getUsePrice() == 0) {
                    sb20.append("无金额门槛");
                } else {
                    sb20.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                }
                if (item.getMaxPrice() == 0) {
                    sb20.append("，").append("无抵扣金额限制");
                } else {
                    sb20.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));
                }
                viewHolder.setText(R.id.tv_use_condition, sb20.toString());
                break;
            // The image load is requested before the visibility changes. The value text is hidden
            // here, so its text and colour are left untouched.
            case 7:
                GlideManager.loadImg(item.getImageUrl(), (ImageView) viewHolder.getView(R.id.iv_thumb));
                viewHolder.setVisible(R.id.tv_value, false)
                        .setVisible(R.id.iv_thumb, true)
                        .setVisible(R.id.tv_use_condition, true)
                        .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv5));

                StringBuffer sb7 = new StringBuffer();
                if (item.getUsePrice() == 0) {
                    sb7.append("无金额门槛");
                } else {
                    sb7.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                }
                if (item.getMaxPrice() == 0) {
                    sb7.append("，").append("无抵扣金额限制");
                } else {
                    sb7.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));
                }
                viewHolder.setText(R.id.tv_use_condition, sb7.toString());
                break;
            // Type 9 is bound exactly like type 7.
            case 9:
                GlideManager.loadImg(item.getImageUrl(), (ImageView) viewHolder.getView(R.id.iv_thumb));
                viewHolder.setVisible(R.id.tv_value, false)
                        .setVisible(R.id.iv_thumb, true)
                        .setVisible(R.id.tv_use_condition, true)
                        .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv5));

                StringBuffer sb9 = new StringBuffer();
                if (item.getUsePrice() == 0) {
                    sb9.append("无金额门槛");
                } else {
                    sb9.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                }
                if (item.getMaxPrice() == 0) {
                    sb9.append("，").append("无抵扣金额限制");
                } else {
                    sb9.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));
                }
                viewHolder.setText(R.id.tv_use_condition, sb9.toString());
                break;
            // Type 8 replaces the minimum and cap line with a single 满X元减Y元 sentence built from
            // usePrice and the parsed value. maxPrice is not read for this type.
            case 8:
                GlideManager.loadImg(item.getImageUrl(), (ImageView) viewHolder.getView(R.id.iv_thumb));
                viewHolder.setVisible(R.id.tv_value, false)
                        .setVisible(R.id.iv_thumb, true)
                        .setVisible(R.id.tv_use_condition, true)
                        .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv5))
                        .setText(R.id.tv_use_condition, "满" + MoneyUtils.cents2Yuan(item.getUsePrice()) + "元减" + MoneyUtils.cents2Yuan(Integer.parseInt(item.getValue())) + "元");
                break;
            // Any type without a case, including type 3, only hides the three views and sets no
            // value or condition text.
            default:
                viewHolder.setVisible(R.id.tv_value, false)
                        .setVisible(R.id.iv_thumb, false)
                        .setVisible(R.id.tv_use_condition, false);
                break;

        }
    }
}
