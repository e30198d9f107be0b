package com.hc360.nahuomall.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Money and number texts shown by the screens, and the checks of what the user types as a phone
 * number or an email. The texts come as strings (a bean value turned into text) and most results
 * go through AppUtils.trimZeroDecimal afterwards, which drops an all-zero decimal part.
 */
public class NumberUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * An amount with two decimals, rounded half up: "12" gives "12.00", "8.5" gives "8.50".
     */
    public static String formatAmount(String amount) {
        return toScale2(amount);
    }

    /**
     * A number with two decimals, rounded half up: "30.456" gives "30.46".
     */
    public static String formatNumber(String number) {
        return toScale2(number);
    }

    /**
     * A price with at most two decimals and no trailing zeros: "12.0" gives "12", "12.50" gives
     * "12.5", "12.345" gives "12.35". A masked price (one that holds "*", shown to visitors who
     * may not see prices) is returned unchanged, so callers test the result for "*".
     */
    public static String formatPrice(String price) {
        if (price.contains("*")) {
            return price;
        }
        return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Rounds the text of a number to two decimals, half up: "30.499999999999996" gives "30.50".
     */
    public static String round(String number) {
        return toScale2(number);
    }

    /**
     * The text of a whole or decimal number as a two-decimal text: "123" gives "123.00".
     */
    public static String toDecimal(String number) {
        return toScale2(number);
    }

    /**
     * Adds without the binary error of double: add(10.1, 20.2) gives 30.3, not 30.299999999999997.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static boolean isMobileNumber(String number) {
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    private static String toScale2(String number) {
        return new BigDecimal(number.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
