/*
 * Route helper for key "payment_success", which maps to PaymentResultActivity, that carries the
 * order number under "order_no".
 */
package com.rallaria.router;

/**
 * 支付结果
 */
public class PaymentResultActivityHelper extends ActivityHelper {
    public PaymentResultActivityHelper() {
        super("payment_success");
    }

    /**
     * 订单号
     */
    public PaymentResultActivityHelper withOrderNo(String orderNo) {
        this.put("order_no", orderNo);
        return this;
    }
}
