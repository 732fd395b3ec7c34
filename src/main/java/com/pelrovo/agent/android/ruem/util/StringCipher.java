package com.pelrovo.agent.android.ruem.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Obscures a string with a key (XOR) and encodes the result as Base64.
 */
final class StringCipher {
    private StringCipher() {
    }

    static String encode(String text, String key) throws UnsupportedEncodingException {
        byte[] data = text.getBytes("UTF-8");
        byte[] keyBytes = key.getBytes("UTF-8");
        if (keyBytes.length > 0) {
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
