/*
 * Describes one HttpClient.execute call and takes the URL, host, method and header data from the
 * Apache request and target host. The request body size is read once at construction, and the
 * response body size is read when recordResponse gets the response. Both stay -1 if the entity is
 * absent or reports a negative length. The URL string is built on first use and cached in
 * urlString.
 */
package com.pelrovo.agent.android.ruem.callback;

import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.util.RuemUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

/**
 * One HttpClient.execute call.
 */
class RequestTrace extends HttpTransactionBase {
    final HttpClient client;
    final HttpHost target;
    final HttpRequest request;
    final HttpContext context;
    final boolean captureResponse;

    RequestTrace(HttpClient client, HttpHost target, HttpRequest request, HttpContext context,
                 HttpOperation operation, Config state, int networkStatus, boolean captureResponse) {
        super(operation, state, networkStatus);
        this.client = client;
        this.target = target;
        this.request = request;
        this.context = context;
        this.captureResponse = captureResponse;
        // Only requests that carry an entity have a body; a negative content length, which
        // HttpClient uses for an unknown length, leaves requestSize at -1.
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null && entity.getContentLength() >= 0) {
                requestSize = entity.getContentLength();
            }
        }
    }

    /**
     * Take the response body size from the response entity.
     */
    void recordResponse(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        if (entity != null && entity.getContentLength() >= 0) {
            responseSize = entity.getContentLength();
        }
    }

    @Override
    String getUrlString() {
        if (urlString != null) {
            return urlString;
        }
        String url = "NA";
        if (request instanceof HttpUriRequest && ((HttpUriRequest) request).getURI() != null
                && ((HttpUriRequest) request).getURI().isAbsolute()) {
            url = ((HttpUriRequest) request).getURI().toString();
        } else if (request != null && request.getRequestLine() != null) {
            String uri = request.getRequestLine().getUri();
            url = target != null && !uri.startsWith("http") ? target.toURI() + uri : uri;
        }
        // The normalized result is cached, so later calls return it without looking at the request
        // again.
        urlString = AgentLog.normalizeUrl(url);
        return urlString;
    }

    @Override
    String getHost2() {
        // The explicit target takes precedence over the request URI's host; NA is returned when
        // neither has a host.
        if (target != null) {
            return target.getHostName();
        }
        if (request instanceof HttpUriRequest) {
            URI uri = ((HttpUriRequest) request).getURI();
            if (uri != null && uri.getHost() != null) {
                return uri.getHost();
            }
        }
        return "NA";
    }

    @Override
    String getMethod() {
        return request != null && request.getRequestLine() != null
                ? request.getRequestLine().getMethod() : "NA";
    }

    @Override
    boolean hasOutput() {
        return request instanceof HttpEntityEnclosingRequest
                && ((HttpEntityEnclosingRequest) request).getEntity() != null;
    }

    @Override
    URL getUrl() {
        try {
            // Gives null when the built string is not a valid URL, and this includes the NA
            // placeholder, which has no protocol.
            return new URL(getUrlString());
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public String describeHeaders() {
        return RuemUtil.requestHeadersToJson(request).toString();
    }
}
