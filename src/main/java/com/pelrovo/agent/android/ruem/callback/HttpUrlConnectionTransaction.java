/*
 * Estimates how many bytes an HttpURLConnection exchange put on the wire by reading the platform's
 * private HTTP implementation through reflection, and supplies the URL, host, method and output
 * flag that the base transaction record asks for. calculateDataSizes picks one of three reflection
 * paths by Android API level. Below 15 it reads header key tables, from 15 to 20 it reads engine
 * header objects, and from 21 it reads the engine's network request and response plus the chain of
 * prior responses. Each path adds up the request or status line, the header lines with ": " and
 * CRLF, the blank line, and the Content-Length body, and some paths add estimated gzip framing.
 * Results go into the inherited requestSize and responseSize. A reflection failure is caught and
 * leaves the sizes as far as they had been set.
 */
package com.pelrovo.agent.android.ruem.callback;

import android.os.Build;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

import java.io.FilterInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

class HttpUrlConnectionTransaction extends HttpTransactionBase {
    private static final String TAG = "caa-a" + HttpUrlConnectionTransaction.class.getSimpleName();

    Entry entry;
    HttpURLConnection connection;
    /**
     * Used as the list index that picks the first value of a header in getHeadersLength.
     */
    private static final int ZERO = 0;

    void calculateDataSizes() {
        // Runs only while the request size is negative or the response size is not positive, so a
        // later call after a successful measurement does nothing; a computed response is at least
        // its header block and so stays positive.
        if (0 > requestSize || 0 >= responseSize) {
            try {
                boolean isHttps = connection instanceof HttpsURLConnection;
                Object engine;
                if (Build.VERSION.SDK_INT < 15) {
                    // API levels below 15 go to computeHttpsEngineSizes, levels 15 to 20 go to
                    // computeHttpEngineSizes, and everything newer is handled inline below.
                    computeHttpsEngineSizes(isHttps);
                } else if (Build.VERSION.SDK_INT < 21) {
                    computeHttpEngineSizes(isHttps);
                } else {
                    // This local shadows the field: it starts as the outer connection and is
                    // swapped for the wrapped inner connection in the HTTPS case, because the
                    // engine field is read from it.
                    HttpURLConnection connection = this.connection;
                    if (isHttps) {
                        // An HTTPS connection keeps the connection that does the work in its
                        // "delegate" field; if that value is not an HttpURLConnection, the outer
                        // one is used unchanged.
                        Field delegateField = this.connection.getClass().getDeclaredField("delegate");
                        delegateField.setAccessible(true);
                        Object delegate = delegateField.get(this.connection);
                        if (delegate instanceof HttpURLConnection) {
                            connection = (HttpURLConnection) delegate;
                        }
                    }
                    // The single Field variable is reused to walk httpEngine, then its
                    // networkRequest and userResponse, then the userResponse's networkResponse;
                    // any missing field throws and ends the whole measurement in the catch.
                    engine = connection.getClass().getDeclaredField("httpEngine");
                    ((Field) engine).setAccessible(true);
                    Object httpEngine = ((Field) engine).get(connection);
                    engine = httpEngine.getClass().getDeclaredField("networkRequest");
                    ((Field) engine).setAccessible(true);
                    Object networkRequest = ((Field) engine).get(httpEngine);
                    engine = httpEngine.getClass().getDeclaredField("userResponse");
                    ((Field) engine).setAccessible(true);
                    Object userResponse = ((Field) engine).get(httpEngine);
                    engine = userResponse.getClass().getDeclaredField("networkResponse");
                    ((Field) engine).setAccessible(true);
                    Object networkResponse = ((Field) engine).get(userResponse);
                    // These assignments replace any earlier values, so the prior-response loop
                    // below only adds to these totals.
                    requestSize = computeRequestSize(networkRequest);
                    responseSize = computeResponseSize(networkResponse);

                    // The engine's own networkRequest(Request) method is looked up so that the
                    // request stored on each prior response can be turned into the request as the
                    // engine sent it before it is measured.
                    Method networkRequestMethod = httpEngine.getClass().getDeclaredMethod(
                            "networkRequest",
                            Class.forName("com.android.okhttp.Request")
                    );
                    networkRequestMethod.setAccessible(true);
                    Field priorResponseField = httpEngine.getClass().getDeclaredField("priorResponse");
                    priorResponseField.setAccessible(true);
                    Object priorResponse = priorResponseField.get(httpEngine);

                    if (null != priorResponse) {
                        // Both Field objects are taken from the first prior response's class and
                        // reused for every element of the chain, so each element must be of that
                        // same class.
                        Field priorResponseChainField = priorResponse.getClass().getDeclaredField("priorResponse");
                        priorResponseChainField.setAccessible(true);
                        Field priorResponseRequestField = priorResponse.getClass().getDeclaredField("request");
                        priorResponseRequestField.setAccessible(true);

                        // Add the sizes of every earlier response in the redirect/retry chain
                        while (null != priorResponse) {
                            Object priorResponseRequest = priorResponseRequestField.get(priorResponse);
                            // The call runs on the current engine with the prior response's
                            // request as argument; requestSize then grows by the size of that
                            // earlier request.
                            Object priorRequest = networkRequestMethod.invoke(httpEngine, priorResponseRequest);
                            requestSize += computeRequestSize(priorRequest);
                            responseSize += computeResponseSize(priorResponse);
                            // Advances along the chain until a response with no predecessor is
                            // reached. For example, two redirects add two request sizes and two
                            // response sizes to the totals.
                            priorResponse = priorResponseChainField.get(priorResponse);
                        }
                    }
                }
            } catch (Exception e) {
                // All failures, including unparsable Content-Length values, are swallowed here and
                // logged only when DEBUG is set.
                if (AgentConfig.DEBUG) {
                    AgentLog.error(TAG, e.getMessage(), e);
                }
            }
        }
    }

    /**
     * When TEST_MODE and DEBUG are both set, the helpers here return a fixed 100 instead of a
     * measured size.
     */
    private static int getRequestLineLength(String requestLine) {
        if (AgentConfig.TEST_MODE && AgentConfig.DEBUG) {
            return 100;
        }

        return requestLine.length() + 1 + 9/*" HTTP/1.1"*/;
    }

    private static long getHeadersLength(Map<String, LinkedList<String>> headers) throws Exception {
        if (AgentConfig.TEST_MODE && AgentConfig.DEBUG) {
            return 100;
        }

        // Starts at 2 for the blank line that ends the header block. Each header is counted once
        // with only its first value, as name + ": " + value + CRLF. For example, {Host=[a.com]}
        // gives 2 + 4 + 2 + 5 + 2 = 15, and an empty map gives 2.
        int length = 2;
        for (Map.Entry<String, LinkedList<String>> header : headers.entrySet()) {
            length += header.getKey().length() + 2/*": "*/ + header.getValue().get(ZERO).length() + 2/*CRLF*/;
        }

        return length;
    }

    /**
     * Reads the inner "headers" object, takes the length of its line field named by sfield1, and
     * walks namesAndValues, a flat list of alternating names and values. It also looks up each
     * name in sfields2, storing the value or null in the same order in values.
     */
    private static HeaderInfo extractHeaders(Object headers, String sfield1, String... sfields2) throws Exception {
        Field headersField = headers.getClass().getDeclaredField("headers");
        headersField.setAccessible(true);
        Object combXHeadersObj = headersField.get(headers);
        Field statusLineField = combXHeadersObj.getClass().getDeclaredField(sfield1);
        statusLineField.setAccessible(true);
        int statusLineLength = statusLineField.get(combXHeadersObj).toString().length();
        Field namesAndValuesField = combXHeadersObj.getClass().getDeclaredField("namesAndValues");
        namesAndValuesField.setAccessible(true);
        List namesAndValues = (List) namesAndValuesField.get(combXHeadersObj);
        int headersLength = 2;
        // Steps by two and reads i + 1, so the list is expected to hold complete name/value pairs;
        // names starting with "X-Android" are left out of the size.
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (!((String) namesAndValues.get(i)).startsWith("X-Android")) {
                headersLength += ((String) namesAndValues.get(i)).length() + 2/*": "*/ + ((String) namesAndValues.get(i + 1)).length() + 2/*CRLF*/;
            }
        }
        HeaderInfo headerInfo = new HeaderInfo(null);
        headerInfo.namesAndValues = namesAndValues;
        headerInfo.values = new String[sfields2.length];
        for (int i = 0; i < sfields2.length; i++) {
            headerInfo.values[i] = findHeaderValue(namesAndValues, sfields2[i]);
        }
        // Size is line + CRLF + header block. For example, "HTTP/1.1 200 OK" (15) with one header
        // "Content-Length: 5" gives 15 + 2 + 2 + (14 + 2 + 1 + 2) = 38.
        headerInfo.size = statusLineLength + 2/*CRLF*/ + headersLength;
        return headerInfo;
    }

    /**
     * Checks only the even (name) positions, ignoring case, and returns the value of the first
     * match or null when the name is absent.
     */
    private static String findHeaderValue(List header, String key) {
        for (int i = 0; i < header.size(); i += 2) {
            if (key.equalsIgnoreCase((String) header.get(i))) {
                return (String) header.get(i + 1);
            }
        }
        return null;
    }

    /**
     * Adds estimated bytes only when Content-Length or Content-Encoding is missing, the engine's
     * transparentGzip flag is set, and the body stream is a GZIPInputStream. Otherwise
     * responseSize is left alone.
     */
    private void addGzipOverhead(Class c, Object o, boolean contentLengthPresent, boolean contentEncodingPresent, boolean xferEncodingPresent) throws Exception {
        if (!contentLengthPresent || !contentEncodingPresent) {
            Field transparentGzipField = c.getDeclaredField("transparentGzip");
            transparentGzipField.setAccessible(true);
            if ((Boolean) transparentGzipField.get(o)) {
                Field responseBodyInField = c.getDeclaredField("responseBodyIn");
                responseBodyInField.setAccessible(true);
                Object responseBodyIn = responseBodyInField.get(o);
                if (responseBodyIn instanceof GZIPInputStream) {
                    // With neither Content-Length nor Transfer-Encoding present, the remaining
                    // byte count is read from the stream wrapped inside the GZIPInputStream. For
                    // example, bytesRemaining 1234 adds 10 + 1234 + 16 + 4 digits + 2 = 1266.
                    if (!contentLengthPresent && !xferEncodingPresent) {
                        responseSize += 10;
                        Field inField = FilterInputStream.class.getDeclaredField("in");
                        inField.setAccessible(true);
                        Object inflater = inField.get(responseBodyIn);
                        Field bytesRemaining = inflater.getClass().getDeclaredField("bytesRemaining");
                        bytesRemaining.setAccessible(true);
                        Integer bytesRemainingInt = (Integer) bytesRemaining.get(inflater);
                        responseSize += bytesRemainingInt + 16
                                + bytesRemainingInt.toString().length() + 2/*"\r\n"*/;
                    }
                    // A missing Content-Encoding header adds a fixed 24 more.
                    if (!contentEncodingPresent) {
                        responseSize += 24;
                    }
                }
            }
        }
    }

    /**
     * In the HTTPS case the engine is reached through "delegate", and both the engine field and
     * the header fields are declared on the superclass, so c moves up one class twice.
     */
    private void computeHttpEngineSizes(boolean isHttpsConnection) throws Exception {
        if (AgentConfig.TEST_MODE && AgentConfig.DEBUG) {
            return;
        }

        Object httpEngine, response, request;
        Class c;

        c = connection.getClass();
        httpEngine = connection;
        if (isHttpsConnection) {
            Field delegateField = connection.getClass().getDeclaredField("delegate");
            delegateField.setAccessible(true);
            httpEngine = delegateField.get(connection);

            c = httpEngine.getClass().getSuperclass();
        }
        Field httpEngineField = c.getDeclaredField("httpEngine");
        httpEngineField.setAccessible(true);
        httpEngine = httpEngineField.get(httpEngine);
        c = httpEngine.getClass();
        if (isHttpsConnection) {
            c = c.getSuperclass();
        }
        Field rhField = c.getDeclaredField("requestHeaders");
        rhField.setAccessible(true);
        request = rhField.get(httpEngine);
        Field responseHeadersField = c.getDeclaredField("responseHeaders");
        responseHeadersField.setAccessible(true);
        response = responseHeadersField.get(httpEngine);

        HeaderInfo requestInfo;
        // Below API 19 the request's line is held in "statusLine", from 19 on in "requestLine";
        // both requests look up Content-Length for the body size.
        if (Build.VERSION.SDK_INT < 19) {
            requestInfo = extractHeaders(request, "statusLine", "Content-Length");
        } else {
            requestInfo = extractHeaders(request, "requestLine", "Content-Length");
        }

        String contentLength = requestInfo.values[0];
        // requestSize is overwritten here, not added to, and then grows by the parsed
        // Content-Length when that header is present.
        requestSize = requestInfo.size;
        if (null != contentLength) {
            requestSize += (Long.parseLong(requestInfo.values[0]));
        }

        HeaderInfo responseInfo = extractHeaders(response, "statusLine", "Content-Length");
        // Without a Content-Length the response size is the header part alone; with one, the
        // declared body length is added.
        responseSize = responseInfo.values[0] == null?
                responseInfo.size: responseInfo.size + Long.parseLong(responseInfo.values[0]);

        // c is the engine class, or its superclass for HTTPS, which is where the gzip fields are
        // looked up.
        addGzipOverhead(c, httpEngine, responseInfo.values[0] != null,
                findHeaderValue(responseInfo.namesAndValues, "Content-Encoding") != null,
                findHeaderValue(responseInfo.namesAndValues, "Transfer-Encoding") != null);

    }

    /**
     * The request line is method + " " + url, passed through getRequestLineLength; the headers
     * object's text is split on newlines, and each line is counted with CRLF.
     */
    private static long computeRequestSize(Object networkRequest) throws Exception {
        if (AgentConfig.TEST_MODE && AgentConfig.DEBUG) {
            return 100;
        }

        Field methodField = networkRequest.getClass().getDeclaredField("method");
        methodField.setAccessible(true);
        Object method = methodField.get(networkRequest);

        Field urlField = networkRequest.getClass().getDeclaredField("url");
        urlField.setAccessible(true);

        Object url = urlField.get(networkRequest);

        int requestLineLength = getRequestLineLength(method.toString() + " " + url.toString());
        Field headerField = networkRequest.getClass().getDeclaredField("headers");
        headerField.setAccessible(true);

        // String.split drops trailing empty pieces, so a final newline adds nothing, while an
        // empty header text still yields one empty line worth 2.
        String[] headers = headerField.get(networkRequest).toString().split("\n");
        long contentLength = 0;
        int headersLength = 2;
        for (String header : headers) {
            headersLength += header.length() + 2/*CRLF*/;
            // The match is case-sensitive. The value is everything after "Content-Length: ",
            // trimmed, and a later matching line overrides an earlier one.
            if (header.startsWith("Content-Length")) {
                contentLength = Long.parseLong(header.substring("Content-Length: ".length(), header.length()).trim());
            }
        }
        return requestLineLength + 2 + headersLength + contentLength;
    }

    /**
     * In the HTTPS case the engine is read from "httpsEngine" and the header fields from its
     * superclass. Below API 10 the header fields are named "reqHeader" and "resHeader".
     */
    private void computeHttpsEngineSizes(boolean isHttpsConnection) throws Exception {
        if (AgentConfig.TEST_MODE && AgentConfig.DEBUG) {
            return;
        }

        Object httpEngine, requestHeaders, responseHeaders;
        Field keyTable;
        Map responseKeyTable;
        Class c;

        c = this.connection.getClass();
        httpEngine = this.connection;

        if (isHttpsConnection) {
            Field httpsEngineField = this.connection.getClass().getDeclaredField("httpsEngine");
            httpsEngineField.setAccessible(true);
            httpEngine = httpsEngineField.get(this.connection);

            c = httpEngine.getClass().getSuperclass();
        }

        Field headersField = c.getDeclaredField(Build.VERSION.SDK_INT < 10 ? "reqHeader" : "requestHeader");
        headersField.setAccessible(true);
        requestHeaders = headersField.get(httpEngine);
        Field responseHeadersField = c.getDeclaredField(Build.VERSION.SDK_INT < 10 ? "resHeader" : "responseHeader");
        responseHeadersField.setAccessible(true);
        responseHeaders = responseHeadersField.get(httpEngine);

        Field statusLine = requestHeaders.getClass().getDeclaredField("statusLine");
        statusLine.setAccessible(true);
        int requestLineLength;
        // At API 8 and below the request line is estimated from the request method alone; newer
        // levels use the stored statusLine text.
        if (Build.VERSION.SDK_INT <= 8) {
            requestLineLength = getRequestLineLength(connection.getRequestMethod());
        } else {
            requestLineLength = statusLine.get(requestHeaders).toString().length();
        }

        int headersLength = 2;
        // keyTable and statusLine are looked up on the request-header class and reused on the
        // response headers, which must share that class.
        keyTable = requestHeaders.getClass().getDeclaredField("keyTable");
        keyTable.setAccessible(true);
        Map requestKeyTable = (Map) keyTable.get(requestHeaders);
        // Sums 2 + request line + getHeadersLength, which itself includes 2 for the closing blank
        // line. The body length from the first Content-Length value is added after.
        requestSize = headersLength + requestLineLength + getHeadersLength(requestKeyTable);
        LinkedList contentLength = (LinkedList)
                requestKeyTable.get("Content-Length");
        if (null != contentLength) {
            requestSize += Long.parseLong((String) contentLength.get(0));
        }

        responseKeyTable = (Map) keyTable.get(responseHeaders);
        headersLength = statusLine.get(responseHeaders).toString().length() + 2;
        responseSize = headersLength + getHeadersLength(responseKeyTable);
        // At API 8 and below header keys are looked up in lower case; contentLength now holds the
        // response's value, and the gzip call below reuses it.
        contentLength = (LinkedList) responseKeyTable.get(Build.VERSION.SDK_INT > 8 ? "Content-Length" : "Content-Length".toLowerCase());
        if (null != contentLength) {
            responseSize += Long.parseLong((String) contentLength.get(0));
        }

        // Gzip overhead is added only on API level 10 on this path.
        if (Build.VERSION.SDK_INT == 10) {
            addGzipOverhead(c, httpEngine, contentLength != null,
                    responseKeyTable.containsKey(Build.VERSION.SDK_INT > 8 ? "Content-Encoding" : "Content-Encoding".toLowerCase()),
                    responseKeyTable.containsKey(Build.VERSION.SDK_INT > 8 ? "Transfer-Encoding" : "Transfer-Encoding".toLowerCase()));
        }

    }

    private static long computeResponseSize(Object networkResponse) throws Exception {
        if (AgentConfig.TEST_MODE && AgentConfig.DEBUG) {
            return 100;
        }

        int statusLineLength;
        // Below API 23 the status line text is read from a nested statusLine object. From 23 it is
        // rebuilt as protocol + " " + code + " " + message; for example, lengths 8, 3 and 2 give
        // 15.
        if (Build.VERSION.SDK_INT < 23) {
            Field statusLineField = networkResponse.getClass().getDeclaredField("statusLine");
            statusLineField.setAccessible(true);
            Object statusLine = statusLineField.get(networkResponse);
            Field statusLineValField = statusLine.getClass().getDeclaredField("statusLine");
            statusLineValField.setAccessible(true);
            statusLineLength = statusLineValField.get(statusLine).toString().length();
        } else {
            Field protocolField = networkResponse.getClass().getDeclaredField("protocol");
            protocolField.setAccessible(true);
            Object protocol = protocolField.get(networkResponse);

            Field codeField = networkResponse.getClass().getDeclaredField("code");
            codeField.setAccessible(true);
            Object code = codeField.get(networkResponse);

            Field messageField = networkResponse.getClass().getDeclaredField("message");
            messageField.setAccessible(true);
            Object message = messageField.get(networkResponse);

            statusLineLength = protocol.toString().length() + 1 + code.toString().length() + 1 + message.toString().length();
        }

        Field headersField = networkResponse.getClass().getDeclaredField("headers");
        headersField.setAccessible(true);
        String[] headers = headersField.get(networkResponse).toString().split("\n");

        long contentLength = 0;
        int headersLength = 2;
        for (String line : headers) {
            // "X-Android" lines are skipped both for the size and for the Content-Length search.
            if (line.startsWith("X-Android")) {
                continue;
            }
            headersLength += line.length() + 2/*CRLF*/;
            if (line.startsWith("Content-Length")) {
                contentLength = Long.parseLong(line.substring("Content-Length: ".length(), line.length()).trim());
            }
        }
        // Total is status line + CRLF + header block (which includes its blank line) + declared
        // body length, or no body when there is no Content-Length.
        return statusLineLength + 2 + headersLength + contentLength;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    String getUrlString() {
        // The first result is cached, including "NA" when there is no connection, so later calls
        // skip the normalization.
        if (null != (urlString)) {
            return urlString;
        }
        urlString = "NA";
        HttpURLConnection urlConnection = this.connection;
        if (null != urlConnection) {
            // This may include Query parameters
            urlString = AgentLog.normalizeUrl(urlConnection.getURL().toString());
        }
        return urlString;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    String getHost2() {
        // Unlike getUrlString this is not cached and returns the raw host, or "NA" without a
        // connection.
        String host = "NA";
        HttpURLConnection urlConnection = this.connection;
        if (null != urlConnection) {
            URL url = urlConnection.getURL();
            host = url.getHost();
        }
        return host;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    String getMethod() {
        HttpURLConnection urlConnection = this.connection;
        String method = "NA";
        if (null != urlConnection) {
            method = urlConnection.getRequestMethod();
        }
        return method;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    boolean hasOutput() {
        HttpURLConnection urlConnection = this.connection;
        // Reports false when there is no connection.
        return null != urlConnection && urlConnection.getDoOutput();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    URL getUrl() {
        HttpURLConnection urlConnection = this.connection;
        // Returns null rather than "NA" when there is no connection.
        return null == urlConnection ? null : urlConnection.getURL();
    }

    @Override
    public String describeHeaders() {
        return describeConnection(connection);
    }

    /**
     * Constructs a record of this network transaction.
     *
     * @param connection The connection used to conduct the transaction.
     * @param operation  The HttpOperation object representing this transaction
     */
    HttpUrlConnectionTransaction(HttpURLConnection connection, HttpOperation operation, Config pConfig, int networkStatus) {
        // The connection is kept as given; every accessor above checks it for null before use.
        super(operation, pConfig, networkStatus);
        this.connection = connection;
    }
}
