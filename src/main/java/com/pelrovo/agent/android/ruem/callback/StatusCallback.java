/*
 * Fills in the transaction's response size and status from what the body stream counted, then
 * passes the transaction to AgentCore to be recorded.
 */
package com.pelrovo.agent.android.ruem.callback;

/**
 * Records an HttpURLConnection transaction once its response body has been read.
 */
class StatusCallback {
    private final HttpUrlConnectionTransaction transaction;
    private final int responseCode;

    StatusCallback(HttpUrlConnectionTransaction transaction, int responseCode) {
        this.transaction = transaction;
        this.responseCode = responseCode;
    }

    void onComplete(long bodyBytes) {
        // The larger of the known size and the counted bytes is kept, so an unknown -1 is replaced
        // by the count.
        if (transaction.responseSize < bodyBytes) {
            transaction.responseSize = bodyBytes;
        }
        if (transaction.statusCode <= 0) {
            transaction.statusCode = responseCode;
        }
        AgentCore.recordTransaction(transaction);
    }
}
