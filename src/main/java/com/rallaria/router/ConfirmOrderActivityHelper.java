/*
 * Route helper for key "confirm_order" (ConfirmOrderActivity) with two int extras, "goods_id" and
 * "goods_type", each set by a chained method.
 */
package com.rallaria.router;

/**
 * 确认订单
 */
public class ConfirmOrderActivityHelper extends ActivityHelper {
    public ConfirmOrderActivityHelper() {
        super("confirm_order");
    }

    /**
     * goods id
     */
    public ConfirmOrderActivityHelper withGoodsId(int goodsId) {
        this.put("goods_id", goodsId);
        return this;
    }

    /**
     * 套餐
     */
    public ConfirmOrderActivityHelper withGoodsType(int goodsType) {
        this.put("goods_type", goodsType);
        return this;
    }
}
