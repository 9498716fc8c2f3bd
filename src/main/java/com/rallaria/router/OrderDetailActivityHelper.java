/*
 * Route helper for key "order_detail" (OrderDetailActivity) that carries the order number as a
 * string under "order_no".
 */
package com.rallaria.router;

/**
 * 订单详情
 */
public class OrderDetailActivityHelper extends ActivityHelper {
    public OrderDetailActivityHelper() {
        super("order_detail");
    }

    /**
     * 订单号
     */
    public OrderDetailActivityHelper withOrderNo(String orderNo) {
        this.put("order_no", orderNo);
        return this;
    }
}
