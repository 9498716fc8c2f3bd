package com.raldavel.mollyfantasy.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 支付信息: only the part for the chosen pay type is filled. The WeChat and CMB parts are handed
 * on as JSON, so their field names are the keys those SDKs read.
 */
public class PayOrderInfoEntity extends Entity {

    /**
     * Only the part for the chosen pay type is filled, so the other two may be null; check before
     * use.
     */
    private AlipayEntity alipay;
    private WxpayEntity wxpay;
    private CmbpayEntity cmbpay;

    public AlipayEntity getAlipay() {
        return alipay;
    }

    public WxpayEntity getWxpay() {
        return wxpay;
    }

    public CmbpayEntity getCmbpay() {
        return cmbpay;
    }

    public static class AlipayEntity extends Entity {

        private String signStr;

        public String getSignStr() {
            return signStr;
        }
    }

    public static class WxpayEntity extends Entity {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword and cannot be a field name, so the JSON key is mapped to
         * packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }
    }

    /**
     * There are no getters here; the object is only handed on as JSON, so the field names are what
     * matter.
     */
    public static class CmbpayEntity extends Entity {

        private String version;
        private String charset;
        private String sign;
        private String signType;
        /**
         * This map is written as a nested JSON object under reqData.
         */
        private Map<String, String> reqData;
    }
}
