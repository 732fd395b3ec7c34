package com.pelrovo.agent.android.ruem.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Encodings for the transaction header: Base64 text and name-based GUIDs.
 */
final class Codec {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Codec() {
    }

    static String encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * @return the same GUID for the same text
     */
    static String toGuid(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(UTF_8)).toString();
    }
}
