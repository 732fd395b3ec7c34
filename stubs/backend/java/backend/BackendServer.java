// Stand-in for the app's backend servers (online school, social, img and exam hosts of api.DemoApi), which cannot be
// had: an HTTP server on the loopback address that answers the app's form POSTs at /ol/, /social/, /img/ and /exam/
// (constant.Address), checks privateKey, timestamps and sign as util.ParameterUtils makes them, and computes each
// answer from the request and the Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talrivel.zhuoyue.constant.Address;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final String MSG_BAD_SIGN = "签名错误";
    /** Constant.EXAM_NO_LOGIN: no user id in the request */
    public static final String MSG_NO_LOGIN = "请先登录";
    /** The user id or session is not (or no longer) known: the app's R.string.logout */
    public static final String MSG_LOGOUT = "登录已过期,请重新登录";

    /** One endpoint: returns the answer (a JsonObject made with ok/fail, or anything Gson writes). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer refused with a message, thrown by handlers and turned into {"success":false,"message":...}. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    /** The form fields of one call, and the files of a multipart call (field "fileupload": name and bytes, in order). */
    public static class Request {
        public final Map<String, String> form;
        public final Store store;
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(Map<String, String> form, Store store) {
            this.form = form;
            this.store = store;
        }

        public String param(String key) {
            return form.get(key);
        }

        public int intParam(String key, int fallback) {
            String value = form.get(key);
            return value != null && value.matches("-?\\d+") ? Integer.parseInt(value) : fallback;
        }

        /** The calling user, by sessionId when sent, else by userId; refuses when there is none. */
        public JsonObject user() {
            String sessionId = param("sessionId");
            if (sessionId != null) {
                Integer id = store.sessions.get(sessionId);
                if (id == null || Store.byId(store.users, id) == null) {
                    throw new Refusal(MSG_LOGOUT);
                }
                return Store.byId(store.users, id);
            }
            int userId = intParam("userId", -1);
            if (userId < 1) {
                throw new Refusal(MSG_NO_LOGIN);
            }
            JsonObject user = Store.byId(store.users, userId);
            if (user == null) {
                throw new Refusal(MSG_LOGOUT);
            }
            return user;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    /** The key the server's clients share with it (the app's Address.AUTHORIZATION_CODE); a server may change it. */
    private volatile String privateKey = Address.AUTHORIZATION_CODE;

    /** A server on the loopback address at the port given (0 = any free port); call start(). */
    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.createContext("/files/", this::file);
        http.setExecutor(executor);
        StartScreensApi.register(this);
        AccountsApi.register(this);
        BrowsingApi.register(this);
        PersonalCentreApi.register(this);
        MediaFiles.register(this);
        DownloadsApi.register(this);
        CommunityApi.register(this);
        PromotionApi.register(this);
        CourseApi.register(this);
        OrdersApi.register(this);
        ExamApi.register(this);
        LivesApi.register(this);
        on("img", "api/upload/uploadImgFile", this::upload);
    }

    /** The image upload (avatar, topic, question and correction images): each file is kept in Store.files and
     *  served by GET; the answer maps "1", "2"... to their addresses. */
    private Object upload(Request request) {
        request.user();
        if (request.files.isEmpty()) {
            return fail("请选择图片");
        }
        Map<String, String> urls = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            String path = "img/upload/" + request.param("params") + "/" + (store.files.size() + 1) + "-"
                    + file.getKey().replaceAll("[^\\w.-]", "_");
            store.files.put(path, file.getValue());
            urls.put(String.valueOf(urls.size() + 1), getHost() + path);
        }
        return ok(urls);
    }

    public BackendServer start() {
        http.start();
        store.baseUrl = getHost();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for Address.HOST / System property "zhuoyue.host": "http://" + loopback address + ":" + port + "/". */
    public String getHost() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    /** The media host's files (MediaFiles), served by GET under media/. */
    MediaFiles media;

    public MediaFiles getMedia() {
        return media;
    }

    /** Adds GET resources under a path prefix ("media/"), answered by their own handler. */
    public void onGet(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext("/" + prefix, handler);
    }

    /** Answers a GET with an HTML page (the pages that the app's WebViews load). */
    public static void page(HttpExchange exchange, int status, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds an endpoint: service is "ol", "social", "img" or "exam", path as in DemoApi (leading "/" or not). */
    public void on(String service, String path, Handler handler) {
        routes.put(service + "/" + (path.startsWith("/") ? path.substring(1) : path), handler);
    }

    // ---- answers ----

    public static JsonObject ok(Object entity) {
        JsonObject answer = obj("success", true, "message", "成功");
        answer.add("entity", GSON.toJsonTree(entity));
        return answer;
    }

    public static JsonObject fail(String message) {
        return obj("success", false, "message", message);
    }

    /** A JSON object from key, value, key, value...; null values are left out. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                o.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            }
        }
        return o;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Handler handler = routes.get(path);
            byte[] file = store.files.get(path);
            if (file != null && "GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            if (handler == null) {
                status = 404;
                answer = fail("接口不存在: " + path);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = fail("请使用 POST");
            } else {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, String> form = new TreeMap<>();
                Map<String, byte[]> files = new LinkedHashMap<>();
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), form, files);
                } else {
                    form = parseForm(readBody(exchange.getRequestBody()));
                }
                if (!signed(form)) {
                    answer = fail(MSG_BAD_SIGN);
                } else {
                    synchronized (store) {
                        Request request = new Request(form, store);
                        request.files.putAll(files);
                        Object result = handler.handle(request);
                        answer = result instanceof JsonObject ? (JsonObject) result : GSON.toJsonTree(result).getAsJsonObject();
                    }
                }
            }
        } catch (Refusal refusal) {
            answer = fail(refusal.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = fail("服务器错误: " + e);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET /files/NAME: a file of backend/files/ on the classpath (lesson media, PDF attachments). */
    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        InputStream in = name.matches("[\\w.-]+") ? BackendServer.class.getResourceAsStream("/backend/files/" + name) : null;
        byte[] body = in == null ? new byte[0] : readAll(in);
        exchange.sendResponseHeaders(in == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    /** A multipart/form-data body: text parts into form, file parts (with a filename) into files by filename. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = value(head, "name");
            String fileName = value(head, "filename");
            if (fileName != null) {
                files.put(new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), content);
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String value(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** ParameterUtils' rule: every field but sign, sorted by name, "k=v&k=v", MD5 in lowercase hex. */
    boolean signed(Map<String, String> form) {
        if (!privateKey.equals(form.get("privateKey"))
                || form.get("timestamps") == null || !form.get("timestamps").matches("\\d+")) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (!"sign".equals(field.getKey())) {
                text.append(text.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(field.getValue());
            }
        }
        return md5(text.toString()).equals(form.get("sign"));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server on its own: java backend.BackendServer [port] (default 8088, Address.DEFAULT_HOST). */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088).start();
        System.out.println("zhuoyue backend stand-in at " + server.getHost() + "  (-Dzhuoyue.host=" + server.getHost() + ")");
    }
}
