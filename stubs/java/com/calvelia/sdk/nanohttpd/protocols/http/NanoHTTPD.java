// Stands in for NanoHTTPD 3 (repackaged by the calvelia SDK); the served NanoHTTPD 2.3.1 (fi.iki.elonen) runs the server.
package com.calvelia.sdk.nanohttpd.protocols.http;

import com.calvelia.sdk.nanohttpd.protocols.http.response.Response;

import java.io.IOException;

public abstract class NanoHTTPD {
    private final fi.iki.elonen.NanoHTTPD server;

    public NanoHTTPD(int port) {
        server = new fi.iki.elonen.NanoHTTPD(port) {
            @Override
            public fi.iki.elonen.NanoHTTPD.Response serve(fi.iki.elonen.NanoHTTPD.IHTTPSession session) {
                // Only the URI reaches serve; a real NanoHTTPD 3 session also carries the method,
                // headers and parameters.
                return NanoHTTPD.this.serve(session::getUri);
            }
        };
    }

    public void start() throws IOException {
        server.start();
    }

    public final int getListeningPort() {
        return server.getListeningPort();
    }

    protected Response serve(IHTTPSession session) {
        return Response.newFixedLengthResponse(fi.iki.elonen.NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "Not Found");
    }
}
