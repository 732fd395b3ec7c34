package com.pelrovo.agent.android.ruem.agent.request;

/**
 * HTTP methods used to talk to the collector.
 */
public enum RequestType {
    GET,
    POST
}
