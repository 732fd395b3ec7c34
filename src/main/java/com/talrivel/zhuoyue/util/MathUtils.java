/*
 * Rounds and adds doubles through BigDecimal with half-up rounding.
 */
package com.talrivel.zhuoyue.util;

import java.math.BigDecimal;

/**
 * 精确的小数运算
 */
public class MathUtils {

    /** 四舍五入保留 scale 位小数后的文字 */
    public static String setScale(double value, int scale) {
        // valueOf goes through Double.toString, so 2.675 rounds to "2.68" at scale 2;
        // toPlainString avoids exponent form.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 两数相加，四舍五入保留 scale 位小数 */
    public static double add(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
