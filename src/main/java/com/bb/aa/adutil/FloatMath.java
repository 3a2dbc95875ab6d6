package com.bb.aa.adutil;

import java.math.BigDecimal;

public final class FloatMath {

    /**
     * new BigDecimal(float) keeps the float's exact binary value. divide(1f, 3f, 2) gives 0.33,
     * and a value2 of 0 throws ArithmeticException.
     */
    public static float divide(float value1, float value2, int scale) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.divide(bd2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
