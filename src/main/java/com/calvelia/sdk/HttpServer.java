/*
 * Local NanoHTTPD server that feeds an HLS stream to a player. A playlist request loads a
 * configuration, either from a .96ke file in a local directory named in Base64 or from baseUrl.
 * Every URI="..." attribute in its m3u8 is then rewritten to this server's /file.key, and .key
 * requests return the configuration's key bytes. Segment requests are read from the configuration
 * directory in FILE_SERVER mode or proxied from baseUrl otherwise. The configuration field is
 * shared across requests, so a playlist request must come before key and file-mode segment
 * requests; without it the resulting exception leads to the default response.
 */
package com.calvelia.sdk;

import android.util.Base64;
import android.util.Log;

import com.calvelia.sdk.nanohttpd.protocols.http.IHTTPSession;
import com.calvelia.sdk.nanohttpd.protocols.http.NanoHTTPD;
import com.calvelia.sdk.nanohttpd.protocols.http.response.Response;
import com.calvelia.sdk.nanohttpd.protocols.http.response.Status;
import com.pelrovo.agent.android.ruem.callback.Callback;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

final class HttpServer extends NanoHTTPD {
    static final int FILE_SERVER = 0;
    static final int STREAM_SERVER = 1;
    /**
     * Null until a playlist request has parsed one, and replaced by every later playlist request.
     */
    private Configuration configuration = null;
    private int type = FILE_SERVER;
    /**
     * The request path's leading slash is dropped before it is appended, so a base of B/ and a
     * request for /seg1.ts give B/seg1.ts.
     */
    private String baseUrl = "";
    private String keyUrl = "";
    private byte[] key;
    private HashMap<String, String> tsUrl = new HashMap<>();

    HttpServer(int type, String baseUrl) {
        // Port 0 lets the system pick a free port; getListeningPort reports the one actually used.
        super(0);
        this.type = type;
        this.baseUrl = baseUrl;
    }

    @Override
    @Deprecated
    protected Response serve(IHTTPSession session) {
        try {
            String uri = session.getUri();
            Log.d("DEMO", String.format("HTTP %s", uri));

            if (uri.endsWith(".key")) {
                return Response.newFixedLengthResponse(Status.OK, "application/octet-stream", configuration.key);
            }

            if (uri.endsWith(".ts")) {
                if (FILE_SERVER == type) {
                    File file = new File(String.format("%s%s", configuration.dir, uri));
                    // The segment's canonical path must lie inside the configuration directory, so
                    // a request such as /../x.ts gets the default response instead.
                    if (!file.getCanonicalPath().startsWith(new File(configuration.dir).getCanonicalPath() + File.separator)) {
                        return super.serve(session);
                    }
                    return Response.newFixedLengthResponse(Status.OK, "video/MP2T", new FileInputStream(file), file.length());
                } else {
                    DefaultHttpClient client = new DefaultHttpClient();
                    HttpGet get = new HttpGet(String.format("%s%s", baseUrl, uri.substring(1)));
                    HttpResponse response;
                    if (!(client instanceof HttpClient)) {
                        response = client.execute(get);
                    } else {
                        response = Callback.execute((HttpClient) client, get);
                    }

                    // The proxied body is streamed back with the content length the upstream
                    // response reported.
                    return Response.newFixedLengthResponse(Status.OK, "video/MP2T", response.getEntity().getContent(), response.getEntity().getContentLength());
                }
            }

            // Replacement attribute pointing the player's key fetch at this server's actual port.
            final String m3u8Url = String.format("URI=\"http://localhost:%d/file.key\"", getListeningPort());
            // Only stream mode handles a .96ke request; in file mode it falls through to the
            // default response.
            if (uri.endsWith(".96ke")) {
                if (FILE_SERVER != type) {
                    DefaultHttpClient client = new DefaultHttpClient();
                    HttpGet get = new HttpGet(String.format("%s%s", baseUrl, uri.substring(1)));
                    HttpResponse response;

                    if (!(client instanceof HttpClient)) {
                        response = client.execute(get);
                    } else {
                        response = Callback.execute((HttpClient) client, get);
                    }

                    configuration = Configuration.parse(EntityUtils.toByteArray(response.getEntity()));

                    return Response.newFixedLengthResponse(Status.OK, "application/x-mpegURL", configuration.m3u8.toString().replaceAll("URI=\"[^\"]+\"", m3u8Url));
                }
            } else if (uri.endsWith(".m3u8")) {
                if (FILE_SERVER == type) {
                    // Strips the leading slash and the five characters of ".m3u8", so /X.m3u8
                    // gives X, which is Base64-decoded as a UTF-8 directory path.
                    String algorithmicBase64 = uri.substring(1, uri.length() - 5);
                    String dir = new String(Base64.decode(algorithmicBase64, Base64.DEFAULT), "UTF-8");
                    File[] files = new File(dir).listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File file) {
                            return file.getName().endsWith(".96ke");
                        }
                    });

                    // The first matching file found is used. If none is found the request falls
                    // through to the default response, and if the path is not a directory
                    // listFiles returns null and the exception path is taken.
                    if (files.length > 0) {
                        configuration = Configuration.parse(files[0].getAbsolutePath());

                        return Response.newFixedLengthResponse(Status.OK, "application/x-mpegURL", configuration.m3u8.toString().replaceAll("URI=\"[^\"]+\"", m3u8Url));
                    }
                } else {
                    // In stream mode the playlist name is mapped to the .96ke file of the same
                    // name on baseUrl.
                    uri = uri.replaceAll(".m3u8", ".96ke");

                    DefaultHttpClient client = new DefaultHttpClient();
                    HttpGet get = new HttpGet(String.format("%s%s", baseUrl, uri.substring(1)));
                    HttpResponse response;

                    if (!(client instanceof HttpClient)) {
                        response = client.execute(get);
                    } else {
                        response = Callback.execute((HttpClient) client, get);
                    }

                    configuration = Configuration.parse(EntityUtils.toByteArray(response.getEntity()));

                    return Response.newFixedLengthResponse(Status.OK, "application/x-mpegURL", configuration.m3u8.toString().replaceAll("URI=\"[^\"]+\"", m3u8Url));
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the request falls through to NanoHTTPD's default response.
            Log.d("DEMO", String.format("HTTP ERROR %s", e.getMessage()));

            e.printStackTrace();
        }

        return super.serve(session);
    }
}
