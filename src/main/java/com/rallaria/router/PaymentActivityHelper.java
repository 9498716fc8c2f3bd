/*
 * Route helper for key "payment" (PaymentActivity) that carries a string order number under
 * "order_no" and an int amount under "pay_price", both set by chained methods.
 */
package com.rallaria.router;

/**
 * 支付 Activity
 */
public class PaymentActivityHelper extends ActivityHelper {
    public PaymentActivityHelper() {
        super("payment");
    }

    /**
     * 订单号
     */
    public PaymentActivityHelper withOrderNo(String orderNo) {
        this.put("order_no", orderNo);
        return this;
    }

    /**
     * 支付金额
     */
    public PaymentActivityHelper withPayPrice(int payPrice) {
        this.put("pay_price", payPrice);
        return this;
    }
}
