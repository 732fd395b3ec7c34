// Stands in for the Response of NanoHTTPD 3 (repackaged by the calvelia SDK); a response of the served NanoHTTPD 2.3.1.
package com.calvelia.sdk.nanohttpd.protocols.http.response;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import fi.iki.elonen.NanoHTTPD.Response.IStatus;

public class Response extends fi.iki.elonen.NanoHTTPD.Response {

    protected Response(IStatus status, String mimeType, InputStream data, long totalBytes) {
        super(status, mimeType, data, totalBytes);
    }

    public static Response newFixedLengthResponse(IStatus status, String mimeType, InputStream data, long totalBytes) {
        return new Response(status, mimeType, data, totalBytes);
    }

    public static Response newFixedLengthResponse(IStatus status, String mimeType, byte[] data) {
        byte[] bytes = data == null ? new byte[0] : data;
        return newFixedLengthResponse(status, mimeType, new ByteArrayInputStream(bytes), bytes.length);
    }

    public static Response newFixedLengthResponse(IStatus status, String mimeType, String text) {
        // Always UTF-8, appended to the type; NanoHTTPD encodes by any charset the type already
        // names.
        return newFixedLengthResponse(status, mimeType + "; charset=UTF-8", text == null ? null : text.getBytes(Charset.forName("UTF-8")));
    }
}
