/*
 * Route helper for key "goods_detail" (GoodsDetailActivity) that carries one int extra,
 * "goods_id", set by a chained method.
 */
package com.rallaria.router;

/**
 * 商品详情
 */
public class GoodsDetailActivityHelper extends ActivityHelper {
    public GoodsDetailActivityHelper() {
        super("goods_detail");
    }

    /**
     * goods id
     */
    public GoodsDetailActivityHelper withGoodsId(int goodsId) {
        this.put("goods_id", goodsId);
        return this;
    }
}
