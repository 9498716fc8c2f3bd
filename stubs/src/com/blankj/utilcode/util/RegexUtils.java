// Stand-in for the utility library's RegexUtils.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    /** 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return matches("^1\\d{10}$", input);
    }

    /** Land line: area code 0xx(x) and 7-8 digits, optionally joined by "-". */
    public static boolean isTel(CharSequence input) {
        return matches("^0\\d{2,3}[- ]?\\d{7,8}$", input);
    }

    public static boolean isEmail(CharSequence input) {
        return matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", input);
    }

    private static boolean matches(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
