/*
 * Measures text where each char below 0x80 weighs 0.5 and every other char weighs 1, so ab中 is
 * 2.0; nickLength applies the same rule.
 */
package com.talrivel.zhuoyue.util;

/**
 * 文字长度：汉字等全角字符算 1 个字，字母、数字等半角字符算半个字
 */
public class StringUtils {

    /** 签名、评论等文字的长度 (字) */
    public static double signTextLength(String text) {
        if (text == null) {
            return 0;
        }
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 0x80 ? 0.5 : 1;
        }
        return length;
    }

    /** 昵称、姓名的长度 (字) */
    public static double nickLength(String nick) {
        return signTextLength(nick);
    }
}
