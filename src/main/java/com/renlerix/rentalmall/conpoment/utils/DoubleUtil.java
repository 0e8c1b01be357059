package com.renlerix.rentalmall.conpoment.utils;

import java.math.BigDecimal;

public class DoubleUtil {

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. div(100, 3, 2) = 33.33.
     */
    public static double div(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }
}
