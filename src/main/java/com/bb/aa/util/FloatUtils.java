/*
 * Divides one float by another through BigDecimal, rounding the quotient half-up to four decimal
 * places.
 */
package com.bb.aa.util;

import java.math.BigDecimal;

public final class FloatUtils {

    // 两个Float相除，并保留四位精度
    public static float divide3(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        float res = b1.divide(b2, 4, BigDecimal.ROUND_HALF_UP).floatValue();
        return res;
    }
}
