package com.pelrovo.agent.android.ruem.agent.request;

/**
 * Receives the collector's answer: the body of a successful response, and the status code
 * (0 when no response came).
 */
public class ResponseHolder {
    public String response;
    public int responseCode;

    public ResponseHolder() {
    }
}
