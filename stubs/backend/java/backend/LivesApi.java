// Stand-in for the backend endpoints of live classes: the list of live courses, filtered by subject and name,
// in the order asked, one page at a time (courses of type LIVE in the Store, each with its next lesson); a live
// course's detail and catalogue with each lesson's state from its times (1 on air, 2 not started, 3 ended); the
// room code and replay of a lesson's material in the play data (through CourseApi.loadPlayData); the public lives
// of a day (Store.lives) and their reservations (table bespeaks: userId, openId).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Request;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

class LivesApi {

    static void register(BackendServer server) {
        server.getStore().load("seed-lives.json");
        server.on("ol", "api/course/liveCourseList", LivesApi::liveCourseList);
        server.on("ol", "api/course/liveInfo", LivesApi::liveInfo);
        server.on("ol", "api/course/loadLiveCatalog", LivesApi::liveCatalog);
        server.on("ol", "api/openCourse/queryOpenList", LivesApi::openLives);
        server.on("social", "api/openCourse/queryOpenList", LivesApi::openLives);
        server.on("social", "api/openCourse/bespeakOpen", LivesApi::bespeak);
    }

    /** The live courses of seed.json and of this area's seed file. */
    static List<JsonObject> liveCourses(Store store) {
        List<JsonObject> all = new ArrayList<>(store.courses);
        all.addAll(store.table("courses"));
        return where(all, "courseTypeKey", "LIVE");
    }

    /** 1 on air, 2 not started, 3 ended. */
    static int state(JsonObject lesson) {
        long now = System.currentTimeMillis();
        return now < Store.time(str(lesson, "lessonStartTime")) ? 2 : now <= Store.time(str(lesson, "lessonEndTime")) ? 1 : 3;
    }

    static JsonObject lessonJson(Store store, JsonObject lesson, int courseId) {
        JsonObject json = store.catalogJson(lesson, courseId);
        json.addProperty("livePlayState", state(lesson));
        json.addProperty("replay", num(lesson, "replay"));
        JsonObject m = CourseApi.material(store, num(lesson, "id"));
        if (m != null) {
            json.addProperty("materialId", num(lesson, "id"));
            json.add("material", obj("id", num(lesson, "id"), "teacherId", num(m, "teacherId"), "teacherQuestion", false));
        }
        return json;
    }

    /** A live course with the user's buy status and the lesson on air or next (else the last one). */
    static Object liveInfo(Request r) {
        JsonObject c = CourseApi.courseOrRefuse(r.store, r.param("courseId"));
        JsonObject user = CourseApi.userOrNull(r);
        boolean bought = user != null && (CourseApi.purchase(r.store, num(user, "id"), num(c, "id")) != null);
        List<JsonObject> lessons = Store.listOf(c, "catalogs");
        JsonObject current = null;
        for (JsonObject l : lessons) {
            current = current == null || state(current) == 3 ? l : current;
        }
        JsonObject entity = r.store.courseJson(c);
        entity.addProperty("details", "<p>" + str(c, "summary") + "</p>");
        entity.addProperty("validDay", num(c, "validDay"));
        entity.addProperty("courseService", str(c, "courseService"));
        entity.addProperty("freshCatalog", current == null ? null : "已更新至" + str(current, "catalogName"));
        entity.add("liveCourseCatalog", current == null ? null : lessonJson(r.store, current, num(c, "id")));
        entity.add("courseBuyStatus", obj("buy", bought, "freeBuyBut", dbl(c, "realPrice") == 0, "priceBut", dbl(c, "realPrice") > 0));
        JsonObject answer = ok(entity);
        answer.addProperty("shareUrl", r.store.url("h5/", "course/" + num(c, "id")));
        answer.addProperty("consultationUrl", CourseApi.consultationUrl(r.store, c));
        answer.add("courseInfoActivity", new JsonArray());
        return answer;
    }

    static Object liveCatalog(Request r) {
        JsonObject c = CourseApi.courseOrRefuse(r.store, r.param("courseId"));
        JsonArray list = new JsonArray();
        for (JsonObject l : Store.listOf(c, "catalogs")) {
            list.add(lessonJson(r.store, l, num(c, "id")));
        }
        return ok(list);
    }

    /** Adds a live lesson's state, room code and replay to the play data of its material. */
    static JsonObject withLive(JsonObject answer, Store store, JsonObject lesson, JsonObject m) {
        if (m.has("studentCode")) {
            JsonObject entity = answer.getAsJsonObject("entity");
            entity.addProperty("livePlayState", state(lesson));
            entity.addProperty("replay", num(lesson, "replay"));
            entity.addProperty("backCode", store.url("", str(m, "backCode")));
            entity.getAsJsonObject("material").addProperty("studentCode", str(m, "studentCode"));
            answer.addProperty("domainName", str(store.config, "liveDomainName")); // the school's live environment prefix
        }
        return answer;
    }

    /** orderType as LiveListNewAct sends it: 1 newest, 2 earliest, 3 price high to low, 4 price low to high. */
    static Object liveCourseList(Request r) {
        String name = r.param("courseName");
        String subjects = r.param("subjectIds");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : liveCourses(r.store)) {
            boolean named = name == null || name.isEmpty() || str(c, "courseName").contains(name);
            boolean inSubject = subjects == null || subjects.isEmpty() || subjects.equals("0")
                    || !java.util.Collections.disjoint(Arrays.asList(subjects.split(",")), Arrays.asList(str(c, "subjectIds").split(",")));
            if (num(c, "status") == 1 && named && inSubject) {
                found.add(c);
            }
        }
        switch (r.intParam("orderType", 1)) {
            case 2:
                found.sort(Comparator.comparingInt(c -> num(c, "id")));
                break;
            case 3:
                found.sort(Comparator.comparingDouble((JsonObject c) -> dbl(c, "realPrice")).reversed());
                break;
            case 4:
                found.sort(Comparator.comparingDouble(c -> dbl(c, "realPrice")));
                break;
            default:
                found.sort(Comparator.comparingInt((JsonObject c) -> num(c, "id")).reversed());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : found) {
            list.add(r.store.courseJson(c));
        }
        return ok(StartScreensApi.page(list, r.intParam("currentPage", 1)));
    }

    /** The public lives of the day (year, month, date) by start time: playStatus 1 on air, 2 not started, 3 ended; replay 2 with one, 1 without. */
    static Object openLives(Request r) {
        String day = String.format("%s-%02d-%02d", r.param("year"), r.intParam("month", 0), r.intParam("date", 0));
        JsonObject user = CourseApi.userOrNull(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : r.store.lives) {
            if (str(l, "openTime").startsWith(day)) {
                found.add(l);
            }
        }
        found.sort(Comparator.comparingLong(l -> Store.time(str(l, "openTime"))));
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : found) {
            List<JsonObject> bespeaks = where(r.store.table("bespeaks"), "openId", num(l, "id"));
            long open = Store.time(str(l, "openTime"));
            long end = Store.time(str(l, "endTime"));
            list.add(obj("id", num(l, "id"), "courseName", str(l, "courseName"), "studentCode", str(l, "studentCode"),
                    "openTime", str(l, "openTime"), "endTime", str(l, "endTime"), "playStatus", now < open ? 2 : now <= end ? 1 : 3,
                    "replay", l.has("replay") ? num(l, "replay") : 1, "bespeakNum", bespeaks.size(),
                    "reservation", user != null && !where(bespeaks, "userId", num(user, "id")).isEmpty(),
                    "imageMap", r.store.imageMap(str(l, "image"))));
        }
        JsonObject page = StartScreensApi.page(list, r.intParam("currentPage", 1));
        page.addProperty("pageNum", r.intParam("currentPage", 1));
        return ok(page);
    }

    /** Reserves a public live that has not started for the user (once). */
    static Object bespeak(Request r) {
        int userId = num(r.user(), "id");
        JsonObject live = Store.byId(r.store.lives, r.intParam("openId", -1));
        if (live == null) {
            return fail("直播不存在");
        }
        if (System.currentTimeMillis() >= Store.time(str(live, "openTime"))) {
            return fail("直播已开始，无法预约");
        }
        List<JsonObject> bespeaks = r.store.table("bespeaks");
        if (where(where(bespeaks, "openId", num(live, "id")), "userId", userId).isEmpty()) {
            bespeaks.add(obj("userId", userId, "openId", num(live, "id"), "createTime", Store.now()));
        }
        JsonObject answer = ok(null);
        answer.addProperty("message", "预约成功");
        return answer;
    }
}
