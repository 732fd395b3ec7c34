/*
 * Checks phone-number and email format with precompiled regexes; null or empty input returns false
 * before any matching is tried.
 */
package com.talrivel.zhuoyue.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱格式校验
 */
public class PhoneUtil {

    /**
     * Exactly eleven digits, starting with 1 and then a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
