package com.raldavel.mollyfantasy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display forms of amounts the server sends as whole numbers.
 */
public class MoneyUtils {

    /**
     * Cents to yuan without trailing zeros: 1250 gives "12.5", 10000 gives "100", 5 gives "0.05".
     */
    public static String cents2Yuan(long cents) {
        // toPlainString avoids exponent form: 10000 cents is 100.00, which stripTrailingZeros
        // turns into 1E+2, printed as "100".
        return BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * A discount rate in hundredths to the "折" figure: 85 (0.85 of the price) gives "8.5", 80
     * gives "8".
     */
    public static String cents2Discount(int value) {
        // One place left, not two: 85 becomes 8.5, and 80 becomes 8.0, then "8".
        return BigDecimal.valueOf(value).movePointLeft(1).stripTrailingZeros().toPlainString();
    }

    /**
     * Rounded to two decimals, trailing zeros dropped: 12.0 gives "12", 0.30000000000000004 gives
     * "0.3".
     */
    public static String stripTrailingZeros(double value) {
        // BigDecimal.valueOf goes through Double.toString, so rounding works on the shortest
        // decimal form, not the binary value; 2.675 gives "2.68".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
