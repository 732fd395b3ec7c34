// Stand-in for the data of the app's backend (the online-school, social, img and exam servers, which cannot be had):
// an in-memory store seeded from backend/seed.json, plus the records the endpoints write, and the JSON shapes
// (course, user, subject...) that several of the app's entity classes share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

public class Store {

    public static final String SEED = "/backend/seed.json";

    public final JsonObject config;
    public final List<JsonObject> users, subjects, teachers, courses, recommends, adverts, lives, articles,
            classes, topics, coupons;

    /** Records written by the endpoints (none in the seed); each holds userId and the ids it refers to. */
    public final List<JsonObject> playRecords = new ArrayList<>(), examRecords = new ArrayList<>(),
            messages = new ArrayList<>(), purchases = new ArrayList<>(), memberships = new ArrayList<>(),
            couponRecords = new ArrayList<>(), classMembers = new ArrayList<>();
    /** sessionId -> userId */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** page key -> times counted */
    public final Map<String, Integer> pageCounts = new HashMap<>();
    /** Files served by GET at their path ("img/static/app/x.apk"), e.g. the APK of a newer version. */
    public final Map<String, byte[]> files = new HashMap<>();

    private final KeyPair rsaKeys;
    private final Set<String> rsaSigns = new HashSet<>();
    /** The server's own address ("http://host:port/"), put in front of the seed's relative image and page paths. */
    String baseUrl = "";

    public Store() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("seed not on the classpath: " + SEED);
            }
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            rsaKeys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        config = seed.getAsJsonObject("config");
        users = listOf(seed, "users");
        subjects = listOf(seed, "subjects");
        teachers = listOf(seed, "teachers");
        courses = listOf(seed, "courses");
        recommends = listOf(seed, "recommends");
        adverts = listOf(seed, "adverts");
        lives = listOf(seed, "lives");
        articles = listOf(seed, "articles");
        classes = listOf(seed, "classes");
        topics = listOf(seed, "topics");
        coupons = listOf(seed, "coupons");
    }

    /** Tables of the other areas' seed files (backend/seed-AREA.json, loaded by their endpoints) and records. */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds each list of an area's seed file (a resource beside seed.json) to the table of that name. */
    public void load(String seedFile) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + seedFile)) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : seed.keySet()) {
                if (seed.get(key).isJsonArray()) {
                    table(key).addAll(listOf(seed, key));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed not on the classpath: " + seedFile, e);
        }
    }

    public static List<JsonObject> listOf(JsonObject parent, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (parent.has(key)) {
            for (JsonElement e : parent.getAsJsonArray(key)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- field access ----

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    public static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) {
            if (num(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    /** Records of a list whose field equals the value. */
    public static List<JsonObject> where(List<JsonObject> list, String key, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) {
            if (String.valueOf(value).equals(str(o, key))) {
                found.add(o);
            }
        }
        return found;
    }

    /** Next free id of a list. */
    public static int nextId(List<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) {
            max = Math.max(max, num(o, "id"));
        }
        return max + 1;
    }

    public JsonObject userByAccount(String account) {
        for (JsonObject u : users) {
            if (account != null && (account.equals(str(u, "mobile")) || account.equalsIgnoreCase(str(u, "email")))) {
                return u;
            }
        }
        return null;
    }

    public String openSession(int userId) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, userId);
        return sessionId;
    }

    // ---- time ----

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static long time(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- password keys (getKeyMap / login) ----

    /** Hands out the public key (Base64 X.509) under a new sign that the client sends back as rsaSign. */
    public String[] newRsaSign() {
        String sign = UUID.randomUUID().toString().replace("-", "");
        rsaSigns.add(sign);
        return new String[]{sign, Base64.getEncoder().encodeToString(rsaKeys.getPublic().getEncoded())};
    }

    /** The password that RSAUtils.encodePwd encrypted, or null when the sign was not handed out or it does not decrypt. */
    public String decryptPassword(String rsaSign, String encrypted) {
        if (rsaSign == null || encrypted == null || !rsaSigns.contains(rsaSign)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKeys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    // ---- shared JSON shapes ----

    /** Absolute address of a relative seed path on one of the server's hosts ("img/", "h5/"...). */
    public String url(String host, String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : baseUrl + host + path;
    }

    public JsonObject imageMap(String path) {
        String url = url("img/", path);
        JsonObject sizes = BackendServer.obj("large", url, "small", url);
        JsonObject pc = BackendServer.obj("large", url, "medium", url, "small", url);
        return BackendServer.obj("url", url, "mobileUrlMap", sizes, "pcUrlMap", pc);
    }

    public JsonObject subjectJson(JsonObject s) {
        return BackendServer.obj("id", num(s, "id"), "parentId", num(s, "parentId"), "subjectName", str(s, "subjectName"),
                "status", 1, "imageMap", str(s, "image") == null ? null : imageMap(str(s, "image")));
    }

    public JsonObject teacherJson(JsonObject t) {
        return BackendServer.obj("id", num(t, "id"), "teacherName", str(t, "teacherName"), "depict", str(t, "depict"),
                "subjectIds", str(t, "subjectIds"), "status", 1, "imageMap", imageMap(str(t, "image")));
    }

    public JsonObject catalogJson(JsonObject c, int courseId) {
        JsonObject json = c.deepCopy();
        json.addProperty("courseId", courseId);
        return json;
    }

    /** A course as the entities' course/dataTypeMap/buyCourse beans read it. */
    public JsonObject courseJson(JsonObject c) {
        int id = num(c, "id");
        JsonArray teacherList = new JsonArray();
        for (String tid : String.valueOf(str(c, "teacherIds")).split(",")) {
            JsonObject t = tid.trim().matches("\\d+") ? byId(teachers, Integer.parseInt(tid.trim())) : null;
            if (t != null) {
                teacherList.add(teacherJson(t));
            }
        }
        int buyCount = where(purchases, "courseId", id).size();
        JsonObject profile = BackendServer.obj("id", id, "buyCount", buyCount, "viewCount", 0, "commentCount", 0,
                "playCount", where(playRecords, "courseId", id).size());
        JsonObject json = BackendServer.obj("id", id, "courseName", str(c, "courseName"), "courseTypeKey", str(c, "courseTypeKey"),
                "summary", str(c, "summary"), "subjectIds", str(c, "subjectIds"), "teacherIds", str(c, "teacherIds"),
                "year", str(c, "year"), "status", num(c, "status"), "orPrice", dbl(c, "orPrice"), "realPrice", dbl(c, "realPrice"),
                "memberCourse", num(c, "memberCourse"), "memberPrice", dbl(c, "memberPrice"),
                "initBuyNum", num(c, "initBuyNum"), "buyNum", buyCount, "imageMap", imageMap(str(c, "image")),
                "courseProfile", profile, "teacherList", teacherList);
        if ("LIVE".equals(str(c, "courseTypeKey"))) {
            json.add("liveCourseCatalog", nextLesson(c));
        }
        return json;
    }

    /** The first live lesson of a course that has not ended, or null. */
    private JsonObject nextLesson(JsonObject course) {
        long now = System.currentTimeMillis();
        for (JsonObject cat : listOf(course, "catalogs")) {
            if (str(cat, "lessonStartTime") != null && time(str(cat, "lessonEndTime")) > now) {
                return catalogJson(cat, num(course, "id"));
            }
        }
        return null;
    }

    public boolean isMember(int userId) {
        for (JsonObject m : where(memberships, "userId", userId)) {
            if (time(str(m, "endTime")) > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /** A user as PublicEntity.EntityBean reads it (no password). */
    public JsonObject userJson(JsonObject u) {
        int id = num(u, "id");
        return BackendServer.obj("id", id, "nickname", str(u, "nickname"), "realName", str(u, "realName"),
                "mobile", str(u, "mobile"), "email", str(u, "email"), "gender", num(u, "gender"),
                "birthday", str(u, "birthday"), "avatar", url("img/", str(u, "avatar")), "userInfo", str(u, "userInfo"),
                "createTime", str(u, "createTime"), "agentUser", num(u, "agentStatus") > 0, "memberUser", isMember(id),
                "explain", str(config, "agentExplain"));
    }
}
