/*
 * Binds coupon entities into the item_ticket row layout through BaseEmptyViewAdapter. For each
 * row, convert first sets what every ticket shares: the name, a two-line price label, a
 * goods-scope label and the sold-out marker driven by stock. It then switches on the ticket type
 * to choose which of the value text, thumbnail, use-condition and maximum-discount views are
 * shown, the tag color, and their text. Each handled type sets all four visibilities, so a reused
 * row carries no earlier state into them. All binding runs in one try block, so an exception is
 * printed and the remaining steps for that row are skipped.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.TicketItemEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

/**
 * 优惠券
 */

public class TicketAdapter extends BaseEmptyViewAdapter<TicketItemEntity> {

    /**
     * Passes the row layout and the backing list straight to BaseEmptyViewAdapter.
     */
    public TicketAdapter(Context ctx, List<TicketItemEntity> list) {
        super(ctx, R.layout.item_ticket, list);
    }

    /**
     * Same as above, but also forwards the isEmpty flag to the base adapter, which decides what
     * the flag does.
     */
    public TicketAdapter(Context ctx, boolean isEmpty, List<TicketItemEntity> list) {
        super(ctx, isEmpty, R.layout.item_ticket, list);
    }

    @Override
    protected void convert(BaseViewHolder holderView, TicketItemEntity entity) {

        try {
            // The price label puts the condition value on one line and the currency word on the
            // next. The condition is inserted with %s, so it prints through its string form
            // whatever its type.
            holderView.setText(R.id.tv_name, entity.getName())
                    .setText(R.id.tv_price, String.format("%s\n莫莉豆", entity.getCondition()));
            // A goodsId of 0 selects the all-categories label and any other id the specified-goods
            // label. Types 3, 5, 6 and 13 later overwrite this label with their description.
            if (entity.getGoodsId() == 0) {
                holderView.setText(R.id.tv_goods_type, "全品类通用");
            } else {
                holderView.setText(R.id.tv_goods_type, "指定商品适用");
            }

            // Zero or negative stock swaps the price for the sold-out image. Both branches set
            // both views, so a reused row never keeps the other state.
            if (entity.getStock() <= 0) {
                holderView.setVisible(R.id.iv_noticket, true);
                holderView.setVisible(R.id.tv_price, false);
            } else {
                holderView.setVisible(R.id.iv_noticket, false);
                holderView.setVisible(R.id.tv_price, true);
            }

            // Only types 1 to 3 and 5 to 13 have a case. Any other type, such as 4, leaves the
            // value, thumbnail, condition and max-price visibility and the tag color as the reused
            // row last had them.
            switch (entity.getType()) {
                case 1:
                    // Type 1 shows the value text and both condition lines instead of a thumbnail,
                    // using color tv5 for the tag background and the value text.
                    holderView.setVisible(R.id.tv_value, true)
                            .setVisible(R.id.iv_thumb, false)
                            .setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.tv_max_price, true)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv5))
                            .setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.tv5));
                    // The value string is parsed with Integer.parseInt, passed to
                    // MoneyUtils.cents2Discount and suffixed with the discount character. With no
                    // inner catch, a non-numeric value throws to the outer catch, and both
                    // condition lines keep whatever text the row held.
                    holderView.setText(R.id.tv_value, String.format("%s折", MoneyUtils.cents2Discount(Integer.parseInt(entity.getValue()))));

                    // A use price of 0 shows the no-threshold text. Any other value goes through
                    // MoneyUtils.cents2Yuan into a spend-at-least message.
                    if (entity.getUsePrice() == 0) {
                        holderView.setText(R.id.tv_use_condition, "无金额门槛");
                    } else {
                        holderView.setText(R.id.tv_use_condition, String.format("满%s元可用", MoneyUtils.cents2Yuan(entity.getUsePrice())));
                    }

                    // Likewise, a max price of 0 shows the no-cap text, and any other value gives
                    // the highest-discount message built with cents2Yuan.
                    if (entity.getMaxPrice() == 0) {
                        holderView.setText(R.id.tv_max_price, "无抵扣金额限制");
                    } else {
                        holderView.setText(R.id.tv_max_price, String.format("最高优惠%s元", MoneyUtils.cents2Yuan(entity.getMaxPrice())));
                    }


                    break;
                case 2:
                    // Type 2 uses the same layout as type 1, but color tv6 for the tag and the
                    // value text.
                    holderView.setVisible(R.id.tv_value, true)
                            .setVisible(R.id.iv_thumb, false)
                            .setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.tv_max_price, true)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6))
                            .setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.tv6));

                    // The value is parsed and shown after a yuan sign. A parse failure is caught
                    // here, so the row shows the literal Nan and binding goes on to the condition
                    // lines.
                    try {
                        holderView.setText(R.id.tv_value, String.format("￥%s", MoneyUtils.cents2Yuan(Integer.parseInt(entity.getValue()))));
                    } catch (Exception e) {
                        holderView.setText(R.id.tv_value, "Nan");

                    }

                    if (entity.getUsePrice() == 0) {
                        holderView.setText(R.id.tv_use_condition, "无金额门槛");
                    } else {
                        holderView.setText(R.id.tv_use_condition, String.format("满%s元可用", MoneyUtils.cents2Yuan(entity.getUsePrice())));
                    }

                    if (entity.getMaxPrice() == 0) {
                        holderView.setText(R.id.tv_max_price, "无抵扣金额限制");
                    } else {
                        holderView.setText(R.id.tv_max_price, String.format("最高优惠%s元", MoneyUtils.cents2Yuan(entity.getMaxPrice())));
                    }


                    break;
                case 3:
                    // Types 3, 5, 6 and 13 share one layout: the value and both condition lines
                    // are hidden, the thumbnail is shown and the tag color is tv6.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, false)
                            .setVisible(R.id.tv_max_price, false)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    // The thumbnail comes from getSmartImageUrl through GlideManager, as in every
                    // case from 3 on.
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));

                    // Replaces the goods-scope label set earlier with the description, or with 无
                    // when the description is empty. A null description throws here and lands in
                    // the outer catch.
                    holderView.setText(R.id.tv_goods_type, entity.getDescription().length() > 0 ? entity.getDescription() : "无");


                    break;
                case 5:
                    // Same binding as type 3.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, false)
                            .setVisible(R.id.tv_max_price, false)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));

                    holderView.setText(R.id.tv_goods_type, entity.getDescription().length() > 0 ? entity.getDescription() : "无");


                    break;
                case 6:
                    // Same binding as type 3.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, false)
                            .setVisible(R.id.tv_max_price, false)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));

                    holderView.setText(R.id.tv_goods_type, entity.getDescription().length() > 0 ? entity.getDescription() : "无");


                    break;
                case 7:
                    // Types 7, 8, 10 and 12 show the thumbnail and only the use-condition line.
                    // The max-price line stays hidden and no max price is read.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.tv_max_price, false)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));


                    if (entity.getUsePrice() == 0) {
                        holderView.setText(R.id.tv_use_condition, "无金额门槛");
                    } else {
                        holderView.setText(R.id.tv_use_condition, String.format("满%s元可用", MoneyUtils.cents2Yuan(entity.getUsePrice())));
                    }


                    break;
                case 8:
                    // Same views as type 7 with the visibility calls in another order. Loading the
                    // image after the condition text does not change the result.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_max_price, false)
                            .setVisible(R.id.tv_use_condition, true)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    if (entity.getUsePrice() == 0) {
                        holderView.setText(R.id.tv_use_condition, "无金额门槛");
                    } else {
                        holderView.setText(R.id.tv_use_condition, String.format("满%s元可用", MoneyUtils.cents2Yuan(entity.getUsePrice())));
                    }
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));


                    break;
                case 9:
                    // Types 9 and 11 show the thumbnail with both condition lines, filled the same
                    // way as in types 1 and 2.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.tv_max_price, true)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));


                    if (entity.getUsePrice() == 0) {
                        holderView.setText(R.id.tv_use_condition, "无金额门槛");
                    } else {
                        holderView.setText(R.id.tv_use_condition, String.format("满%s元可用", MoneyUtils.cents2Yuan(entity.getUsePrice())));
                    }

                    if (entity.getMaxPrice() == 0) {
                        holderView.setText(R.id.tv_max_price, "无抵扣金额限制");
                    } else {
                        holderView.setText(R.id.tv_max_price, String.format("最高优惠%s元", MoneyUtils.cents2Yuan(entity.getMaxPrice())));
                    }

                    break;
                case 10:
                    // Same binding as type 7.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.tv_max_price, false)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));

                    if (entity.getUsePrice() == 0) {
                        holderView.setText(R.id.tv_use_condition, "无金额门槛");
                    } else {
                        holderView.setText(R.id.tv_use_condition, String.format("满%s元可用", MoneyUtils.cents2Yuan(entity.getUsePrice())));
                    }


                    break;
                case 11:
                    // Same binding as type 9.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.tv_max_price, true)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));

                    if (entity.getUsePrice() == 0) {
                        holderView.setText(R.id.tv_use_condition, "无金额门槛");
                    } else {
                        holderView.setText(R.id.tv_use_condition, String.format("满%s元可用", MoneyUtils.cents2Yuan(entity.getUsePrice())));
                    }

                    if (entity.getMaxPrice() == 0) {
                        holderView.setText(R.id.tv_max_price, "无抵扣金额限制");
                    } else {
                        holderView.setText(R.id.tv_max_price, String.format("最高优惠%s元", MoneyUtils.cents2Yuan(entity.getMaxPrice())));
                    }

                    break;
                case 12:
                    // Same binding as type 7.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, true)
                            .setVisible(R.id.tv_max_price, false)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));


                    if (entity.getUsePrice() == 0) {
                        holderView.setText(R.id.tv_use_condition, "无金额门槛");
                    } else {
                        holderView.setText(R.id.tv_use_condition, String.format("满%s元可用", MoneyUtils.cents2Yuan(entity.getUsePrice())));
                    }

                    break;
                case 13:
                    // Same binding as type 3, including the description that replaces the
                    // goods-scope label.
                    holderView.setVisible(R.id.tv_value, false)
                            .setVisible(R.id.iv_thumb, true)
                            .setVisible(R.id.tv_use_condition, false)
                            .setVisible(R.id.tv_max_price, false)
                            .setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv6));
                    GlideManager.loadImg(entity.getSmartImageUrl(), (ImageView) holderView.getView(R.id.iv_thumb));

                    holderView.setText(R.id.tv_goods_type, entity.getDescription().length() > 0 ? entity.getDescription() : "无");

                    break;
            }
        } catch (Exception e) {
            // Any exception during binding is only printed. Views set before the throw keep their
            // new values, and later ones keep what the reused row held.
            e.printStackTrace();
        }


    }
}
