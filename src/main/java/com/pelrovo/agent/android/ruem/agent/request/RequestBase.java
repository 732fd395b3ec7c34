/*
 * Base for the collector clients. sendRequest makes one blocking HTTP exchange with 15 s connect
 * and read timeouts and writes the status, plus the UTF-8 body of a 2xx answer, into the caller's
 * holder. Passing a TimeRange also turns the exchange into a clock measurement that sets the
 * shared time offset in AgentLog. I/O failures call resetBeaconSignal, other runtime errors are
 * only logged, and an opened connection is always disconnected.
 */
package com.pelrovo.agent.android.ruem.agent.request;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends requests to the collector.
 */
public abstract class RequestBase {
    private static final String TAG = AgentConfig.TAG_PREFIX + "RequestBase";
    private static final int TIMEOUT_MS = 15000;
    // The Date header has a one second resolution: smaller offsets are noise.
    private static final long MIN_TIME_OFFSET_MS = 1000;

    /**
     * Go back to the default beacon after the collector could not be reached.
     */
    protected abstract void resetBeaconSignal();

    /**
     * Send a request and put the answer into the holder. When a range is given, its times
     * are filled in and the collector's Date header updates the clock offset.
     */
    protected void sendRequest(String url, String data, TimeRange range, RequestType type, ResponseHolder holder) {
        // Cleared first so a reused holder never keeps an earlier answer after a failure; code 0
        // means no response came.
        holder.response = null;
        holder.responseCode = 0;
        HttpURLConnection connection = null;
        try {
            long sent = System.currentTimeMillis();
            if (range != null) {
                range.t1 = sent;
                // t2 stays 0 unless a 2xx answer is read, and callers use that as the success
                // test.
                range.t2 = 0;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setRequestMethod(type.name());
            // A body is written only for POST; a GET ignores data.
            if (type == RequestType.POST && data != null) {
                byte[] body = data.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                // The length comes from the UTF-8 bytes, not the characters, so a body of 3
                // characters and 5 bytes declares 5.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            // getResponseCode sends the request if it is still pending and throws IOException when
            // no response comes.
            holder.responseCode = connection.getResponseCode();
            if (holder.responseCode >= 200 && holder.responseCode < 300) {
                holder.response = readBody(connection.getInputStream());
                // Taken after the body is read, so the round trip includes the download.
                long received = System.currentTimeMillis();
                if (range != null) {
                    range.t2 = received;
                    long serverTime = connection.getDate();
                    if (serverTime > 0) {
                        // The collector's Date is taken to match the midpoint of the exchange:
                        // sent 1000, received 1400 and Date 5000 give 5000 - 1200 = 3800 ms.
                        long offset = serverTime - (sent + received) / 2;
                        // An offset under a second either way is stored as 0: -800 becomes 0,
                        // while 1200 stays 1200.
                        AgentLog.setTimeOffset(Math.abs(offset) < MIN_TIME_OFFSET_MS ? 0 : offset);
                    }
                }
            } else {
                // A non-2xx answer keeps response null and t2 at 0, and it does not reset the
                // beacon.
                AgentLog.warn(TAG, type + " " + url + " answered " + holder.responseCode);
            }
        } catch (IOException e) {
            AgentLog.warn(TAG, type + " " + url + " failed: " + e);
            // Only I/O failures, such as no network or a timeout, reset the beacon.
            resetBeaconSignal();
        } catch (RuntimeException e) {
            // This covers, for example, a URL whose connection is not HTTP and so fails the cast.
            AgentLog.warn(TAG, type + " " + url + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads to the end of the stream in 4 KB chunks and decodes once at the end, so multibyte
     * characters split across chunks stay whole; the stream is closed even when reading fails.
     */
    private static String readBody(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            return body.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
