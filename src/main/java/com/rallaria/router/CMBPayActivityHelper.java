/*
 * Route helper for key "cmb_pay" (CMBPayActivity) that carries three strings, each under its own
 * key: a pay address, pay data and a return address.
 */
package com.rallaria.router;

/**
 * 招行支付界面
 */
public class CMBPayActivityHelper extends ActivityHelper {
    public CMBPayActivityHelper() {
        super("cmb_pay");
    }

    /**
     * 支付路径
     */
    public CMBPayActivityHelper withPayUrl(String payUrl) {
        this.put("pay_url", payUrl);
        return this;
    }

    /**
     * 返回的参数
     */
    public CMBPayActivityHelper withPayData(String payData) {
        this.put("pay_data", payData);
        return this;
    }

    /**
     * 支付启动的页面，当回调后跳转回原来的页面
     */
    public CMBPayActivityHelper withReturnUrl(String returnUrl) {
        // Stored under "return_url"; like the other two setters, this returns this for chaining.
        this.put("return_url", returnUrl);
        return this;
    }
}
