/*
 * Builds the signed parameter set for API calls. A request starts with resetParams or noParams,
 * adds its fields with putParams, then takes a copy from getParamsMap and passes it to getSign;
 * getParamsMap adds the key and a fresh timestamp. All requests share one static map, so these
 * steps must finish for one request before the next begins.
 */
package com.talrivel.zhuoyue.util;

import com.talrivel.zhuoyue.constant.Address;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口参数签名。
 * <p>
 * 签名规则：参数表 = 本次 putParams 放入的业务参数 (值为 null 的不放，与 Retrofit 不发送 null 字段一致)
 * + privateKey (= Address.AUTHORIZATION_CODE) + timestamps (当前毫秒数)；
 * 按参数名升序拼成 "k1=v1&k2=v2&..."，sign = 该串 UTF-8 字节的 MD5，32 位小写十六进制。
 * 服务端取收到的表单字段 (sign 除外) 按同一规则重算并比对。
 */
public class ParameterUtils {

    /**
     * Shared across threads; each synchronized method guards its own call, not the whole reset,
     * put and read sequence.
     */
    private static final TreeMap<String, String> params = new TreeMap<>();

    /** 开始一个新请求的参数 */
    public static synchronized void resetParams() {
        params.clear();
    }

    /** 本次请求没有业务参数 */
    public static synchronized void noParams() {
        params.clear();
    }

    public static synchronized void putParams(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /** 业务参数加上 privateKey 与 timestamps 的副本 */
    public static synchronized TreeMap<String, String> getParamsMap() {
        TreeMap<String, String> map = new TreeMap<>(params);
        map.put(Constant.PRIVATEKEY, Address.AUTHORIZATION_CODE);
        // Each call stamps a new time, so the sign must come from the same map whose values are
        // sent.
        map.put(Constant.TIME_STAMP, TimeUtils.getCurrentTimeString());
        return map;
    }

    public static String getSign(TreeMap<String, String> map) {
        StringBuilder builder = new StringBuilder();
        // TreeMap orders keys by String.compareTo, so uppercase names come before lowercase, and
        // {b=2, a=1} becomes "a=1&b=2&privateKey=...&timestamps=..."; values are joined raw, not
        // URL-encoded.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // Masking each nibble keeps negative bytes positive and always emits two digits:
                // byte -1 gives "ff", and byte 10 gives "0a".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
