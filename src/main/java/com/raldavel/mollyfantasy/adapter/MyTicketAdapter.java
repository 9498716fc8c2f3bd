/*
 * Binds ticket and coupon records into rows of one layout. What a row shows depends on two things:
 * one status fixed for the whole list (valid, used or expired) and each record's own type. convert
 * works in four passes for every row. It first sets the shared text and a validity or use time,
 * then the status badge and frame colour. Next a switch on the record type picks the visible views
 * and fills the value and condition text. Last, a greying pass for used and expired lists
 * overrides what the switch set.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.RCRelativeLayout;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.MyTicketItemEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

public class MyTicketAdapter extends BaseEmptyViewAdapter<MyTicketItemEntity> {

    public static final int TYPE_EXPIRED = 3;//已过期
    public static final int TYPE_USED = 2;//已使用
    public static final int TYPE_NORMAL = 1;//有效 未使用
    /**
     * List-wide status, one of the TYPE_ constants, set only in the constructor; every row of one
     * adapter is drawn with the same status, so lists of different statuses each need their own
     * adapter.
     */
    private int type;

    public MyTicketAdapter(Context ctx, List<MyTicketItemEntity> data, int type) {
        super(ctx, R.layout.item_my_ticket, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTicketItemEntity item) {
        // The whole binding sits in one try. A null name or description, or a value
        // Integer.parseInt rejects in types 1, 8 or 12, throws here. The trace is printed and
        // every step after the failing one is skipped for that row, so those views keep what an
        // earlier binding left.
        try {


            // Names longer than ten characters are cut to their first nine plus "...": a
            // 12-character name shows 9 characters and the ellipsis, while a name of exactly 10 is
            // shown whole.
            if (item.getName().length() > 10) {
                helper.setText(R.id.tv_name, item.getName().substring(0, 9) + "...");
            } else {
                helper.setText(R.id.tv_name, item.getName());
            }
            // The count gets the measure word 张 appended, e.g. 3 becomes "3张".
            helper.setText(R.id.tv_num, item.getTicketNum() + "张");
            helper.setText(R.id.tv_gettime, String.format("获取时间：%s", TimeUtils.millis2String(item.getCreateTime())));
            // Valid and expired lists show an expiry line. A nonzero useEndTime wins over
            // validTime, and only when both are 0 does the row read 永久有效 (permanently valid). E.g.
            // useEndTime 0 with a nonzero validTime prints validTime.
            if (type == TYPE_NORMAL || type == TYPE_EXPIRED) {
                if (item.getUseEndTime() == 0) {
                    if (item.getValidTime() == 0) {
                        helper.setText(R.id.tv_valid_time, String.format("有效期至：%s", "永久有效"));
                    } else {
                        helper.setText(R.id.tv_valid_time, String.format("有效期至：%s", TimeUtils.millis2String(item.getValidTime())));
                    }
                } else {
                    helper.setText(R.id.tv_valid_time, String.format("有效期至：%s", TimeUtils.millis2String(item.getUseEndTime())));
                }

            } else if (type == TYPE_USED) {
                // Used lists replace the expiry line with the time of use taken from useTime.
                helper.setText(R.id.tv_valid_time, String.format("使用时间：%s", TimeUtils.millis2String(item.getUseTime())));
            }


            // Each status branch sets the badge visibility, the count colour and the frame stroke
            // together, so all three are reset on every bind of a recycled row.
            if (type == TYPE_NORMAL) {
                helper.setVisible(R.id.iv_status, false).setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.tv6));
                // The frame is an RCRelativeLayout whose stroke colour is set on the view itself
                // and always matches the count colour chosen in the same branch.
                RCRelativeLayout rc = helper.itemView.findViewById(R.id.rc_kuang);
                rc.setStrokeColor(mContext.getResources().getColor(R.color.tv6));
            } else if (type == TYPE_USED) {
                // Used and expired rows differ only in the badge drawable; both use tv7 for the
                // count and the frame.
                helper.setVisible(R.id.iv_status, true).setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.tv7))
                        .setImageResource(R.id.iv_status, R.drawable.ic_used);
                RCRelativeLayout rc = helper.itemView.findViewById(R.id.rc_kuang);
                rc.setStrokeColor(mContext.getResources().getColor(R.color.tv7));
            } else if (type == TYPE_EXPIRED) {
                helper.setVisible(R.id.iv_status, true).setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.tv7))
                        .setImageResource(R.id.iv_status, R.drawable.ic_expired);
                RCRelativeLayout rc = helper.itemView.findViewById(R.id.rc_kuang);
                rc.setStrokeColor(mContext.getResources().getColor(R.color.tv7));
            }
            // The record type chooses the variant: types 1 and 2 show a text value and hide the
            // thumbnail, the other listed types show the thumbnail instead. Any type not listed
            // (e.g. 4) changes no visibility here, so only the text set above applies.
            switch (item.getType()) {
                case 1:
                    // Type 1 parses value as an integer and shows it through
                    // MoneyUtils.cents2Discount with 折 appended. The use button is registered with
                    // addOnClickListener so the adapter's child-click listener gets its taps, and
                    // is tagged with 123.
                    helper.setVisible(R.id.tv_value, true).setVisible(R.id.iv_thumb, false).setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.to_use_btn, true).addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv5))
                            .setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.tv5))
                            .setText(R.id.tv_value, String.format("%s折", MoneyUtils.cents2Discount(Integer.parseInt(item.getValue()))));

                    // The condition text joins two clauses with a full-width comma. The first
                    // comes from usePrice (0 gives 无金额门槛), the second from maxPrice (0 gives
                    // 无抵扣金额限制). E.g. usePrice 0 with a nonzero maxPrice gives "无金额门槛，最高优惠X元", with
                    // X formatted by cents2Yuan.
                    StringBuffer sb = new StringBuffer();
                    if (item.getUsePrice() == 0) {
                        sb.append("无金额门槛");
                    } else {
                        sb.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                    }
                    if (item.getMaxPrice() == 0) {
                        sb.append("，").append("无抵扣金额限制");
                    } else {
                        sb.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));

                    }
                    helper.setText(R.id.tv_use_condition, sb.toString());

                    // The thumbnail is loaded even though this variant hides it.
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    break;
                case 2:
                    helper.setVisible(R.id.tv_value, true).setVisible(R.id.iv_thumb, false).setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.to_use_btn, true).addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6))
                            .setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.tv6));
                    // Unlike type 1, a value that fails to parse is caught locally here, so the
                    // row shows "Nan" and the rest of the binding continues.
                    try {
                        helper.setText(R.id.tv_value, String.format("￥%s", MoneyUtils.cents2Yuan(Integer.parseInt(item.getValue()))));
                    } catch (Exception e) {
                        helper.setText(R.id.tv_value, "Nan");
                    }
                    // Same two-clause condition text as type 1.
                    StringBuffer sb2 = new StringBuffer();
                    if (item.getUsePrice() == 0) {
                        sb2.append("无金额门槛");
                    } else {
                        sb2.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                    }
                    if (item.getMaxPrice() == 0) {
                        sb2.append("，").append("无抵扣金额限制");
                    } else {
                        sb2.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));

                    }
                    helper.setText(R.id.tv_use_condition, sb2.toString());
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    break;
                case 3:
                    // Type 3 shows only the thumbnail: the value, the condition and the use button
                    // are all hidden, and no condition text is written.
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, false).setVisible(R.id.to_use_btn, false)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    break;
                case 5:
                    // Type 5 shows the description as the condition, falling back to 无 when it is
                    // empty; a null description throws on length() and ends the row through the
                    // outer catch.
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, false)
                            .setText(R.id.tv_use_condition, item.getDescription().length() > 0 ? item.getDescription() : "无").addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    break;
                case 6:
                    // Type 6 shows value verbatim as a coin count without parsing it, so a
                    // non-numeric value is displayed as is instead of aborting the row.
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, false)
                            .setText(R.id.tv_use_condition, "使用后获得赠币" + item.getValue() + "枚")
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    break;
                case 7:
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, true)
                            .addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    // Types 7, 9, 10 and 11 bind identically: a visible thumbnail, a visible
                    // clickable use button and the same two-clause condition text.
                    StringBuffer sb3 = new StringBuffer();
                    if (item.getUsePrice() == 0) {
                        sb3.append("无金额门槛");
                    } else {
                        sb3.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                    }
                    if (item.getMaxPrice() == 0) {
                        sb3.append("，").append("无抵扣金额限制");
                    } else {
                        sb3.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));

                    }
                    helper.setText(R.id.tv_use_condition, sb3.toString());
                    break;
                case 8:
                    helper.setVisible(R.id.tv_value, false).setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, true)
                            .addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    // Types 8 and 12 state a spend-and-reduce rule, with usePrice as the threshold
                    // and value, parsed as an integer, as the reduction; both are formatted by
                    // cents2Yuan. A non-integer value aborts the rest of the row.
                    helper.setText(R.id.tv_use_condition, "满" + MoneyUtils.cents2Yuan(item.getUsePrice()) + "元减" + MoneyUtils.cents2Yuan(Integer.parseInt(item.getValue())) + "元");
                    break;
                case 9:
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, true)
                            .addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    StringBuffer sb4 = new StringBuffer();
                    if (item.getUsePrice() == 0) {
                        sb4.append("无金额门槛");
                    } else {
                        sb4.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                    }
                    if (item.getMaxPrice() == 0) {
                        sb4.append("，").append("无抵扣金额限制");
                    } else {
                        sb4.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));

                    }
                    helper.setText(R.id.tv_use_condition, sb4.toString());
                    break;
                case 10:
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, true)
                            .addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    StringBuffer sb5 = new StringBuffer();
                    if (item.getUsePrice() == 0) {
                        sb5.append("无金额门槛");
                    } else {
                        sb5.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                    }
                    if (item.getMaxPrice() == 0) {
                        sb5.append("，").append("无抵扣金额限制");
                    } else {
                        sb5.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));

                    }
                    helper.setText(R.id.tv_use_condition, sb5.toString());
                    break;
                case 11:
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, true)
                            .addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    StringBuffer sb6 = new StringBuffer();
                    if (item.getUsePrice() == 0) {
                        sb6.append("无金额门槛");
                    } else {
                        sb6.append(String.format("满%s元可用", MoneyUtils.cents2Yuan(item.getUsePrice())));
                    }
                    if (item.getMaxPrice() == 0) {
                        sb6.append("，").append("无抵扣金额限制");
                    } else {
                        sb6.append("，").append(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(item.getMaxPrice())));

                    }
                    helper.setText(R.id.tv_use_condition, sb6.toString());
                    break;
                case 12:
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, true)
                            .addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    helper.setText(R.id.tv_use_condition, "满" + MoneyUtils.cents2Yuan(item.getUsePrice()) + "元减" + MoneyUtils.cents2Yuan(Integer.parseInt(item.getValue())) + "元");
                    break;
                case 13:
                    helper.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true).setVisible(R.id.tv_use_condition, true).setVisible(R.id.to_use_btn, true)
                            .addOnClickListener(R.id.to_use_btn).setTag(R.id.to_use_btn, 123)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
                    // Type 13 shows value verbatim as a count of points.
                    helper.setText(R.id.tv_use_condition, "使用后获得" + item.getValue() + "个点数");
                    break;
            }
            // This runs after the switch so that it overrides it. Used and expired rows get every
            // text colour and the tag background set to tv7, and the use button is hidden even for
            // types that showed it above.
            if (type == TYPE_USED || type == TYPE_EXPIRED) {
                helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.tv7))
                        .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tv7))
                        .setTextColor(R.id.tv_use_condition, mContext.getResources().getColor(R.color.tv7))
                        .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv7))
                        .setTextColor(R.id.tv_gettime, mContext.getResources().getColor(R.color.tv7))
                        .setTextColor(R.id.tv_valid_time, mContext.getResources().getColor(R.color.tv7))
                        .setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.tv7));
                helper.setVisible(R.id.to_use_btn, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
