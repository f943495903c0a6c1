package com.galnovio.manager.utils;

import android.widget.TextView;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Text checks, md5 and decimal rounding.
 */
public class TextUtils {

    /**
     * 11 digits starting with 1, as mainland mobile numbers are.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the field shows no text.
     */
    public static boolean isEmpty(TextView textView) {
        return textView == null || isEmpty(textView.getText());
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * Lower-case hex md5 of the UTF-8 bytes; "" for null.
     */
    public static String md5(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Rounds half-up to the given number of decimals, e.g. (2, 1.005) gives 1.01 and (0, 1234.5)
     * gives 1235.
     */
    public static double handleDigit(int digit, double value) {
        return BigDecimal.valueOf(value).setScale(digit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
