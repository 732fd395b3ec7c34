// Stand-in for the collector and geo host of the PelroVo monitoring agent (com.pelrovo.agent.android.ruem), which
// cannot be had: an HTTP server on the loopback address that answers the agent's beacon (type=mts time sync), visit
// start, action, crash and ANR reports and its IP location lookup, and keeps every report it received.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class Collector {

    /** One request the collector received: its path ("/mi/dc/v2/action/report"...), query and body. */
    public static class Received {
        public final String method, path, query, body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final List<Received> received = new ArrayList<>();

    /** A collector on the loopback address at a free port; call start(). */
    public Collector() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public Collector start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The value for the agent's CollectorUrl setting: "http://" + loopback address + ":" + port. */
    public String getUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** What was received at a path so far. */
    public synchronized List<Received> received(String path) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        synchronized (this) {
            received.add(new Received(exchange.getRequestMethod(), path, query, body));
        }
        String answer;
        int status = 200;
        if (path.equals("/services/ip")) {
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            boolean local = exchange.getRemoteAddress().getAddress().isLoopbackAddress();
            answer = BackendServer.obj("code", 0, "data", BackendServer.obj("ip", ip,
                    "country", local ? "本机" : "未知", "country_id", local ? "local" : "unknown", "region", "", "city", "")).toString();
        } else if (query != null && query.contains("type=mts")) {
            long now = System.currentTimeMillis();
            answer = "type=mts&t1=" + now + "&t2=" + now;
        } else if (path.equals("/mi/dc/v2/visit/start")) {
            JsonObject settings = BackendServer.obj("appId", 1, "dataSendInterval", 10);
            answer = settings.toString();
        } else if (path.startsWith("/mi/dc/v2/") && path.endsWith("/report")) {
            answer = BackendServer.obj("received", body.length()).toString();
        } else {
            status = 404;
            answer = "{}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
