package com.raldavel.mollyfantasy;

/**
 * Holds app-wide constant values; it has no instance state.
 */
public class Constant {

    /**
     * Page the bank's web payment returns to when it is done; CMBPayActivity watches for it.
     */
    public static final String CMB_PAY_RETURN_URL = "https://app.example/cmb_pay_return";
}
