/*
 * Holds what is measured of one instrumented network call: its start time, taken at construction,
 * its state, status, error and sizes. Subclasses supply the URL, host, method and headers from
 * their own request object.
 */
package com.pelrovo.agent.android.ruem.callback;

import com.pelrovo.agent.android.ruem.util.RuemUtil;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * What the agent measures of one network call.
 */
abstract class HttpTransactionBase {
    final HttpOperation operation;
    final int networkStatus;
    final long startTime = System.currentTimeMillis();
    Config state;
    String urlString;
    int statusCode;
    String statusMessage;
    String errorMessage;
    String activityName;
    JSONObject responseHeaders;
    /**
     * -1 means unknown; these values are replaced only once a length is known.
     */
    long requestSize = -1;
    long responseSize = -1;
    boolean recorded;

    HttpTransactionBase(HttpOperation operation, Config state, int networkStatus) {
        this.operation = operation;
        this.state = state;
        this.networkStatus = networkStatus;
    }

    abstract String getUrlString();

    abstract String getHost2();

    abstract String getMethod();

    abstract boolean hasOutput();

    abstract URL getUrl();

    public abstract String describeHeaders();

    void recordError(Exception e) {
        // Keeps only the first error, so a later exception does not replace the first cause.
        if (errorMessage == null && e != null) {
            errorMessage = e.toString();
        }
    }

    /**
     * @return the connection's request headers as JSON text ("{}" once it has connected)
     */
    String describeConnection(HttpURLConnection connection) {
        try {
            return RuemUtil.requestHeadersToJson(connection).toString();
        } catch (IllegalStateException e) {
            return "{}";
        }
    }

    @Override
    public String toString() {
        return operation + " " + getMethod() + " " + getUrlString() + " state=" + state
                + " status=" + statusCode + (statusMessage != null ? " " + statusMessage : "")
                + (errorMessage != null ? " error=" + errorMessage : "");
    }
}
