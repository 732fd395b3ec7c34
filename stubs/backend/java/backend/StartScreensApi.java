// Stand-in for the backend endpoints of the app's start screens (home, exam, community and me tabs, version check,
// page counts, login): each answer is computed from the request and the Store in the JSON shape of the entity
// class that DemoApi declares for it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Request;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.byId;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

class StartScreensApi {

    static final int PAGE_SIZE = 10;

    static void register(BackendServer server) {
        // home tab
        server.on("ol", "api/advert/advertList", StartScreensApi::advertList);
        server.on("social", "api/index/indexDataOne", StartScreensApi::indexDataOne);
        server.on("social", "api/index/indexDataTwo", StartScreensApi::indexDataTwo);
        server.on("social", "api/index/queryOpenCourseList", StartScreensApi::openCourseList);
        server.on("social", "api/play/record/getUserLastPlayCourseRecord", StartScreensApi::lastPlayRecord);
        server.on("ol", "api/user/getUserInfo", StartScreensApi::userInfo);
        server.on("ol", "api/op/countReceiveAffiche", StartScreensApi::unreadCount);
        // exam tab
        server.on("ol", "api/exam/examIndexUserData", StartScreensApi::examIndexUserData);
        server.on("social", "api/exam/getUserLastSelectSubject", StartScreensApi::lastSelectSubject);
        // community tab
        server.on("social", "api/classes/getClassesList", StartScreensApi::classesList);
        server.on("social", "api/topic/findAllTopicList", StartScreensApi::allTopicList);
        server.on("social", "api/classes/personal/getMyClass", StartScreensApi::myClasses);
        // me tab
        server.on("ol", "api/agent/user/checkAgentUser", StartScreensApi::checkAgentUser);
        server.on("ol", "api/op/findForUsersCouponList", StartScreensApi::couponsToTake);
        // app
        server.on("social", "api/config/checkVersion", StartScreensApi::checkVersion);
        server.on("ol", "api/pageCount/page", StartScreensApi::savePageCount);
        server.on("ol", "api/user/getKeyMap", StartScreensApi::keyMap);
        server.on("ol", "api/user/login", StartScreensApi::login);
    }

    /** One page of a list: {pages, currentPage, totalResult, list}. */
    static JsonObject page(List<JsonObject> all, int currentPage) {
        int page = Math.max(currentPage, 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        return obj("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "currentPage", page, "totalResult", all.size(), "list", list);
    }

    // ---- home tab ----

    static Object advertList(Request r) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject a : r.store.adverts) {
            if (num(a, "status") == 1) {
                shown.add(a);
            }
        }
        shown.sort(Comparator.comparingInt(a -> num(a, "sort")));
        JsonArray list = new JsonArray();
        for (JsonObject a : shown) {
            JsonObject image = obj("url", r.store.url("img/", str(a, "image")));
            list.add(obj("id", num(a, "id"), "status", 1, "placeKey", str(a, "placeKey"), "imageMap", image,
                    "redirectType", num(a, "redirectType"), "courseId", num(a, "courseId"),
                    "pageUrl", r.store.url("h5/", str(a, "pageUrl"))));
        }
        return ok(list);
    }

    /** Recommended items of one place, each {id, placeKey, dataType, dataId, status, dataTypeMap}; status is the course's (2 = sold out). */
    static JsonArray recommended(Store store, String placeKey) {
        JsonArray list = new JsonArray();
        for (JsonObject rec : where(store.recommends, "placeKey", placeKey)) {
            boolean article = "ARTICLE".equals(str(rec, "dataType"));
            JsonObject data = byId(article ? store.articles : store.courses, num(rec, "dataId"));
            if (data == null) {
                continue;
            }
            JsonObject map = article ? obj("id", num(data, "id"), "title", str(data, "title"), "createTime", str(data, "createTime"))
                    : store.courseJson(data);
            list.add(obj("id", num(rec, "id"), "placeKey", placeKey, "dataType", str(rec, "dataType"),
                    "dataId", num(rec, "dataId"), "status", String.valueOf(article ? 1 : num(data, "status")), "dataTypeMap", map));
        }
        return list;
    }

    static Object indexDataOne(Request r) {
        List<JsonObject> majors = new ArrayList<>(where(r.store.subjects, "parentId", 0));
        majors.sort(Comparator.comparingInt(s -> num(s, "sort")));
        JsonArray subjectList = new JsonArray();
        for (JsonObject s : majors) {
            subjectList.add(r.store.subjectJson(s));
        }
        return ok(obj("subjectList", subjectList, "articleList", recommended(r.store, "INDEX_ARTICLE")));
    }

    static Object indexDataTwo(Request r) {
        JsonObject answer = ok(obj("hotCourseList", recommended(r.store, "HOT_COURSE"),
                "hotLiveCourseList", recommended(r.store, "HOT_LIVE"),
                "choiceCourseList", recommended(r.store, "CHOICE_COURSE")));
        answer.addProperty("sealSwitch", str(r.store.config, "sealSwitch"));
        return answer;
    }

    /** Public lives by start time; playStatus 1 on air, 2 not started, 3 ended. */
    static Object openCourseList(Request r) {
        List<JsonObject> sorted = new ArrayList<>(r.store.lives);
        sorted.sort(Comparator.comparingLong(l -> Store.time(str(l, "openTime"))));
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonObject l : sorted) {
            long open = Store.time(str(l, "openTime"));
            long end = Store.time(str(l, "endTime"));
            list.add(obj("id", num(l, "id"), "courseName", str(l, "courseName"), "openTime", str(l, "openTime"),
                    "endTime", str(l, "endTime"), "playStatus", now < open ? 2 : now < end ? 1 : 3,
                    "studentCode", str(l, "studentCode"), "imageMap", r.store.imageMap(str(l, "image"))));
        }
        return ok(list);
    }

    /** The user's latest play record (entity null when there is none). */
    static Object lastPlayRecord(Request r) {
        int userId = num(r.user(), "id");
        JsonObject last = null;
        for (JsonObject rec : where(r.store.playRecords, "userId", userId)) {
            if (last == null || Store.time(str(rec, "updateTime")) >= Store.time(str(last, "updateTime"))) {
                last = rec;
            }
        }
        JsonObject course = last == null ? null : byId(r.store.courses, num(last, "courseId"));
        if (course == null) {
            return ok(null);
        }
        JsonObject lesson = CourseApi.lesson(course, num(last, "catalogId"));
        JsonObject catalog = lesson == null ? null : r.store.catalogJson(lesson, num(course, "id"));
        int seconds = num(last, "duration");
        JsonObject duration = obj("h", String.valueOf(seconds / 3600), "m", String.valueOf(seconds / 60 % 60), "s", String.valueOf(seconds % 60));
        return ok(obj("id", num(last, "id"), "userId", userId, "courseId", num(course, "id"), "catalogId", num(last, "catalogId"),
                "buyCourseId", num(last, "buyCourseId") > 0 ? num(last, "buyCourseId") : num(course, "id"),
                "duration", seconds, "durationMap", duration, "updateTime", str(last, "updateTime"),
                "buyCourse", r.store.courseJson(course), "courseCatalog", catalog));
    }

    static Object userInfo(Request r) {
        JsonObject answer = ok(r.store.userJson(r.user()));
        answer.addProperty("agentSwitch", str(r.store.config, "agentSwitch"));
        answer.addProperty("selaSwitch", num(r.store.config, "sealSwitch"));
        return answer;
    }

    static Object unreadCount(Request r) {
        int unread = 0;
        for (JsonObject m : where(r.store.messages, "userId", num(r.user(), "id"))) {
            unread += num(m, "status") == 1 ? 1 : 0;
        }
        return ok(unread);
    }

    // ---- exam tab ----

    /** The user's exam figures from the finished exam records (score, questionNum, rightNum each). */
    static Object examIndexUserData(Request r) {
        JsonObject user = r.user();
        int userId = num(user, "id");
        double[] mine = examFigures(r.store, userId);
        int rank = 0;
        if (mine[1] > 0) {
            rank = 1;
            for (JsonObject other : r.store.users) {
                double[] theirs = examFigures(r.store, num(other, "id"));
                rank += num(other, "id") != userId && theirs[1] > 0 && theirs[2] / theirs[1] > mine[2] / mine[1] ? 1 : 0;
            }
        }
        String custom = null;
        for (JsonObject rec : where(r.store.examRecords, "userId", userId)) {
            custom = str(rec, "custom") != null ? str(rec, "custom") : custom;
        }
        return ok(obj("totalCount", String.valueOf((int) mine[0]), "examCount", String.valueOf((int) mine[1]),
                "averageScore", mine[1] == 0 ? "0" : format(mine[2] / mine[1]),
                "averagePrecision", mine[0] == 0 ? "0" : format(mine[3] * 100 / mine[0]),
                "rank", String.valueOf(rank), "custom", custom, "lastSelectSubjectIds", str(user, "examSubjectIds")));
    }

    /** {questions answered, papers finished, score sum, right answers} of a user. */
    static double[] examFigures(Store store, int userId) {
        double[] f = new double[4];
        for (JsonObject rec : where(store.examRecords, "userId", userId)) {
            f[0] += num(rec, "questionNum");
            f[1] += 1;
            f[2] += dbl(rec, "score");
            f[3] += num(rec, "rightNum");
        }
        return f;
    }

    static String format(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    /** The subject and major last chosen for exams: [parent with childSubjectList [child]], null when none. */
    static Object lastSelectSubject(Request r) {
        String ids = str(r.user(), "examSubjectIds");
        String[] parts = ids == null ? new String[0] : ids.split(",");
        JsonObject parent = parts.length == 2 ? byId(r.store.subjects, Integer.parseInt(parts[0].trim())) : null;
        JsonObject child = parts.length == 2 ? byId(r.store.subjects, Integer.parseInt(parts[1].trim())) : null;
        if (parent == null || child == null) {
            return ok(null);
        }
        JsonObject json = r.store.subjectJson(parent);
        JsonArray children = new JsonArray();
        children.add(r.store.subjectJson(child));
        json.add("childSubjectList", children);
        JsonArray list = new JsonArray();
        list.add(json);
        return ok(list);
    }

    // ---- community tab ----

    static JsonObject classJson(Store store, JsonObject c) {
        int id = num(c, "id");
        int students = where(store.classMembers, "classesId", id).size();
        return obj("id", id, "name", str(c, "name"), "summary", str(c, "summary"), "courseId", num(c, "courseId"),
                "studentCount", String.valueOf(students), "topicCount", String.valueOf(where(store.topics, "classesId", id).size()),
                "full", students >= num(c, "maxNum") ? 1 : 0, "imageMap", store.imageMap(str(c, "image")));
    }

    static Object classesList(Request r) {
        String name = r.param("className");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : r.store.classes) {
            if (name == null || str(c, "name").contains(name)) {
                found.add(classJson(r.store, c));
            }
        }
        return ok(page(found, r.intParam("currentPage", 1)));
    }

    static Object myClasses(Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : where(r.store.classMembers, "userId", num(r.user(), "id"))) {
            JsonObject c = byId(r.store.classes, num(m, "classesId"));
            if (c != null) {
                mine.add(classJson(r.store, c));
            }
        }
        return ok(page(mine, r.intParam("currentPage", 1)));
    }

    /** A topic as ClassTopicListEntity reads it; its author is a user (createUserId) or a teacher (teacherId). */
    static JsonObject topicJson(Store store, JsonObject t) {
        JsonObject author = byId(store.users, num(t, "createUserId"));
        JsonObject teacher = byId(store.teachers, num(t, "teacherId"));
        JsonObject createUser = author != null ? obj("id", num(author, "id"), "nickname", str(author, "nickname"),
                "avatar", store.url("img/", str(author, "avatar")))
                : teacher != null ? obj("nickname", str(teacher, "teacherName"), "avatar", store.url("img/", str(teacher, "image"))) : null;
        return obj("id", num(t, "id"), "classesId", num(t, "classesId"), "title", str(t, "title"), "content", str(t, "content"),
                "lookPermission", num(t, "lookPermission"), "topicImages", str(t, "topicImages"),
                "createTime", str(t, "createTime"), "createUser", createUser);
    }

    /** All topics, newest first. */
    static Object allTopicList(Request r) {
        List<JsonObject> sorted = new ArrayList<>(r.store.topics);
        sorted.sort(Comparator.comparingLong((JsonObject t) -> Store.time(str(t, "createTime"))).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : sorted) {
            list.add(topicJson(r.store, t));
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    // ---- me tab ----

    /** entity = the user's promoter status (0 none, 1 applied, 2 active, 3 frozen). */
    static Object checkAgentUser(Request r) {
        int status = num(r.user(), "agentStatus");
        JsonObject answer = ok(status);
        answer.addProperty("message", status == 2 ? "成功" : status == 1 ? "推广员申请审核中" : status == 3 ? "推广员账号已冻结" : "您还不是推广员");
        return answer;
    }

    /** Coupons the user can still take: open, not expired, not yet taken by the user. */
    static Object couponsToTake(Request r) {
        int userId = num(r.user(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.coupons) {
            boolean taken = false;
            for (JsonObject rec : where(r.store.couponRecords, "userId", userId)) {
                taken |= num(rec, "couponId") == num(c, "id");
            }
            if (!taken && num(c, "status") == 1 && Store.time(str(c, "endTime")) > System.currentTimeMillis()) {
                list.add(obj("id", num(c, "id"), "title", str(c, "title"), "type", num(c, "type"),
                        "limitAtion", dbl(c, "limitAtion"), "minAmount", str(c, "minAmount"), "endTime", str(c, "endTime")));
            }
        }
        return ok(list);
    }

    // ---- app ----

    static Object checkVersion(Request r) {
        JsonObject c = r.store.config;
        return ok(obj("anVersion", str(c, "anVersion"), "anDepict", str(c, "anDepict"), "anUrl", r.store.url("img/", str(c, "anUrl")),
                "iosVersion", str(c, "iosVersion"), "iosDepict", str(c, "iosDepict"), "iosUrl", str(c, "iosUrl")));
    }

    static Object savePageCount(Request r) {
        String key = r.param("key");
        if (key == null || key.isEmpty()) {
            return fail("缺少页面标识");
        }
        int count = r.store.pageCounts.merge(key, 1, Integer::sum);
        JsonObject answer = ok(null);
        answer.addProperty("message", "页面" + key + "已统计" + count + "次");
        return answer;
    }

    static Object keyMap(Request r) {
        String[] signAndKey = r.store.newRsaSign();
        return ok(obj("sign", signAndKey[0], "publicKey", signAndKey[1]));
    }

    /** account = mobile or email; userPassword encrypted by RSAUtils with the key of rsaSign. */
    static Object login(Request r) {
        JsonObject user = r.store.userByAccount(r.param("account"));
        String password = r.store.decryptPassword(r.param("rsaSign"), r.param("userPassword"));
        if (password == null) {
            return fail("密码解密失败,请重新登录");
        }
        if (user == null || !password.equals(str(user, "password"))) {
            return fail("账号或密码错误");
        }
        JsonObject answer = ok(r.store.userJson(user));
        answer.addProperty("message", "登录成功");
        answer.addProperty("sessionId", r.store.openSession(num(user, "id")));
        String mobile = str(user, "mobile");
        String subjectIds = str(user, "subjectIds");
        answer.addProperty("status", mobile == null || mobile.isEmpty() ? "MOBILE"
                : subjectIds == null || subjectIds.isEmpty() ? "SUBJECT" : null);
        return answer;
    }
}
