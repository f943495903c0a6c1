/*
 * Integer and decimal arithmetic helpers, plus conversions for money between whole units and
 * hundredths and for weight between kilograms and grams. Double operands go through
 * BigDecimal.valueOf, which uses their shortest decimal string, so 0.1 + 0.2 yields 0.3 rather
 * than 0.30000000000000004. The conversions scale by 100 or 1000 with these helpers, then pass the
 * result to TextUtils.handleDigit with the number of places wanted.
 */
package com.galnovio.manager.utils;

import java.math.BigDecimal;
import java.math.BigInteger;

public class MathUtils {
    /***
     * 提供（相对）精确的加法运算。
     *
     * @param num1 被加数
     */
    public static int addForInt(int num1, int num2) {
        // BigInteger itself cannot overflow, but intValue keeps only the low 32 bits, so
        // Integer.MAX_VALUE + 1 still returns Integer.MIN_VALUE.
        BigInteger b1 = BigInteger.valueOf(num1);
        BigInteger b2 = BigInteger.valueOf(num2);
        return (b1.add(b2)).intValue();
    }

    ///减法
    public static int subtractForInt(int num1, int num2) {
        BigInteger b1 = BigInteger.valueOf(num1);
        BigInteger b2 = BigInteger.valueOf(num2);
        return (b1.subtract(b2)).intValue();
    }

    ///乘法
    public static int multiplyForInt(int num1, int num2) {
        BigInteger b1 = BigInteger.valueOf(num1);
        BigInteger b2 = BigInteger.valueOf(num2);
        return (b1.multiply(b2)).intValue();
    }

    ///除法
    public static int divideForInt(int num1, int num2) {
        BigInteger b1 = BigInteger.valueOf(num1);
        BigInteger b2 = BigInteger.valueOf(num2);
        // Truncates toward zero, so -7 / 2 gives -3; a zero divisor throws ArithmeticException.
        return (b1.divide(b2)).intValue();
    }

    /***
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     */
    public static double addForDouble(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return (b1.add(b2)).doubleValue();
    }

    ///减法
    public static double subtractForDouble(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return (b1.subtract(b2)).doubleValue();
    }

    ///乘法
    public static double multiplyForDouble(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return (b1.multiply(b2)).doubleValue();
    }

    ///除法
    public static double divideForDouble(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // The quotient is rounded half-up to three decimal places, so 2 / 3 gives 0.667; a zero
        // divisor throws ArithmeticException.
        return (b1.divide(b2, 3, BigDecimal.ROUND_HALF_UP)).doubleValue();
    }

    //金额互转
    public static int dollar2penny(double retentionDollar) {
        // 12.34 times 100 gives exactly 1234 through BigDecimal, before handleDigit with 0 and the
        // int cast.
        return (int) TextUtils.handleDigit(0, multiplyForDouble(100, retentionDollar));
    }

    public static double penny2dollar(int retentionPenny) {
        // 12345 / 100 gives 123.45 from the division, before handleDigit is applied with 2.
        return TextUtils.handleDigit(2, divideForDouble(retentionPenny, 100));
    }

    public static double penny2dollar(double retentionPenny) {
        return TextUtils.handleDigit(2, divideForDouble(retentionPenny, 100));
    }

    //重量互转
    public static int kg2g(double kg) {
        return (int) TextUtils.handleDigit(0, multiplyForDouble(1000, kg));
    }

    public static double g2kg(int g) {
        return TextUtils.handleDigit(3, divideForDouble(g, 1000));
    }

    public static double g2kg(double g) {
        // The division keeps only three decimals, so g2kg(0.4) becomes 0.000 before handleDigit.
        return TextUtils.handleDigit(3, divideForDouble(g, 1000));
    }

    /**
     * Seeds the result with the first element so that all-negative input works: max(-5, -2) is -2.
     * With no arguments it returns 0.
     */
    public static int max(int... ary) {
        int max = 0;
        for (int i = 0; i < ary.length; i++) {
            if (i == 0) {
                max = ary[i];
            } else {
                max = Math.max(max, ary[i]);
            }
        }

        return max;
    }
}
