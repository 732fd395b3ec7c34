/*
 * Wraps a response body stream and counts the bytes delivered by read and skip. It calls the
 * StatusCallback once with the total, either at end of stream when reportAtEnd is set, or on
 * close.
 */
package com.pelrovo.agent.android.ruem.callback;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A response body stream that counts the bytes read and tells its callback when the body
 * is done: at the end of the stream (if reportAtEnd) or when it is closed.
 */
class Entry extends FilterInputStream {
    private final StatusCallback callback;
    private final boolean reportAtEnd;
    private long count;
    /**
     * Guards report, so reaching end of stream and then closing gives a single callback.
     */
    private boolean reported;

    Entry(InputStream in, StatusCallback callback, boolean reportAtEnd) {
        super(in);
        this.callback = callback;
        this.reportAtEnd = reportAtEnd;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            count++;
        } else if (reportAtEnd) {
            report();
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        // A return of zero changes nothing; only a negative result marks the end.
        if (n > 0) {
            count += n;
        } else if (n < 0 && reportAtEnd) {
            report();
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        count += skipped;
        return skipped;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            // In finally, so the callback fires even when closing the underlying stream throws.
            report();
        }
    }

    private void report() {
        synchronized (this) {
            if (reported) {
                return;
            }
            reported = true;
        }
        // The flag is set under the lock, but the callback runs outside it.
        if (callback != null) {
            callback.onComplete(count);
        }
    }
}
