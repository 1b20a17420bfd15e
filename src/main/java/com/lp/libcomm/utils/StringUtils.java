package com.lp.libcomm.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Text formatting for prices, counts and phone numbers.
 */
public class StringUtils {

    /**
     * Price with the currency sign and two decimals, e.g. 1800 → "¥1800.00".
     */
    public static String getPriceOrder(double price) {
        return "¥" + getDecimalFormat().format(price);
    }

    /**
     * Price with two decimals and no sign, e.g. 12.5 → "12.50"; callers add "¥" or "元" around it.
     */
    public static String getPriceOrder02(double price) {
        return getDecimalFormat().format(price);
    }

    /**
     * Two decimals, rounded half up, with "." as the decimal point whatever the locale.
     */
    public static DecimalFormat getDecimalFormat() {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /**
     * Sales and review counts: below 10000 the whole number ("9999"), from 10000 on in units of
     * 万 with one decimal ("1.2万").
     */
    public static String salesVolumeFormat(double volume) {
        if (volume < 10000) {
            return String.valueOf((long) volume);
        }
        DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(volume / 10000) + "万";
    }

    /**
     * Hides the middle of an 11-digit phone number ("138****1234"); any other text is returned
     * unchanged, and null becomes "".
     */
    public static String phoneFormatX(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.matches("\\d{11}")) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * n empty rows, for a list adapter that only needs a row count.
     */
    public static List<Map<String, Object>> getData(int n) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new HashMap<String, Object>());
        }
        return list;
    }
}
