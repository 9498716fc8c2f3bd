package com.raldavel.mollyfantasy.event;

/**
 * Events posted on EventBus between screens.
 */
public class BaseEvent {

    /**
     * Each constant is a single shared instance, so the object set on it is what the next
     * subscriber reads.
     */
    public enum CommonEvent {
        LOGIN,
        LOGOUT,
        UPDATE_USER,
        GO_HOME,
        GO_STORE,
        BUY_SUCCESS,
        CMB_PAY_SUCCESS,
        CHANGE_TO_VIP_CARD,
        LAUNCH_AD_CLICK,
        REFRESH_MEMBER_LEVEL,
        VIP_CARD_ADD,
        VIP_CARD_LOST,
        VIP_CARD_INTEGRAL_OUT,
        VIP_CARD_LOTTERY_OUT;

        /**
         * Each constant is one shared instance, so a later setObject replaces an earlier value,
         * even one not yet read.
         */
        private Object object;

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }
}
