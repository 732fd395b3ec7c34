// Stands in for the Status of NanoHTTPD 3 (repackaged by the calvelia SDK); uses the status of the served NanoHTTPD 2.3.1.
package com.calvelia.sdk.nanohttpd.protocols.http.response;

import fi.iki.elonen.NanoHTTPD.Response.IStatus;

public final class Status {
    public static final IStatus OK = fi.iki.elonen.NanoHTTPD.Response.Status.OK;

    private Status() {
    }
}
