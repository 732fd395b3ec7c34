// Stands in for the IHTTPSession of NanoHTTPD 3 (repackaged by the calvelia SDK); wraps the session of the served NanoHTTPD 2.3.1.
package com.calvelia.sdk.nanohttpd.protocols.http;

public interface IHTTPSession {
    String getUri();
}
