// Stand-in for the backend endpoints of course detail and playback (course info, catalogue, play check and play data,
// free enrolment, comments, play records and history, in-course exercises, package activation): each answer is computed
// from the request and the Store in the JSON shape of the entity class that DemoApi declares for it. A course counts as
// bought only through a record of store.purchases (genFreeOrder adds one for a free or member course; payment is not part
// of this stand-in); a package's purchase with status 0 opens its lessons only once activated with the courses chosen.
// An in-course exercise is an exam record of ExamApi over the lesson's questionIds, scored against its scorePercent.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Refusal;
import backend.BackendServer.Request;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.byId;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

class CourseApi {

    static final String MSG_NOT_BOUGHT = "您还未购买该课程";
    /** the pass mark (percent of the score) of an exercise whose lesson sets none */
    static final double SCORE_PERCENT = 60;

    static void register(BackendServer server) {
        server.getStore().load("seed-course.json");
        server.on("ol", "api/course/getCourseInfoById", CourseApi::courseInfo);
        server.on("ol", "api/course/getCourseCatalogByCourseId", CourseApi::catalogue);
        server.on("ol", "api/order/genFreeOrder", CourseApi::genFreeOrder);
        server.on("ol", "api/comment/listComment", CourseApi::listComment);
        server.on("ol", "api/comment/saveComment", CourseApi::saveComment);
        server.on("ol", "api/classes/getCourseRelevanceClasses", CourseApi::courseClasses);
        server.on("ol", "api/play/record/savePlayRecordFlow", CourseApi::savePlayRecord);
        server.on("social", "api/play/record/findUserPlayRecordList", CourseApi::playRecordList);
        server.on("ol", "api/play/exercises/listInClassExercise", CourseApi::inClassExercise);
        server.on("ol", "api/play/exercises/saveExercises", CourseApi::saveExercises);
        server.on("ol", "api/course/getCourseBuyCourseBuyRecordById", CourseApi::activationList);
        server.on("ol", "api/course/activationPackage", CourseApi::activatePackage);
        server.onGet("h5/consult/", e -> consultPage(server.getStore(), e));
    }

    /** The address of a course's consultation page (consultationUrl of course and live detail). */
    static String consultationUrl(Store store, JsonObject c) {
        return store.url("h5/", "consult/" + num(c, "id"));
    }

    /** GET h5/consult/<courseId>, the page AdvisoryActivity loads: the course, its price and service, its teachers. */
    static void consultPage(Store store, HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().replaceAll(".*/", "");
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>课程咨询</title></head><body>");
        JsonObject c;
        synchronized (store) {
            c = id.matches("\\d+") ? course(store, Integer.parseInt(id)) : null;
            if (c != null) {
                page.append(String.format("<h1>%s</h1><p>%s</p><p>价格 ¥%.2f</p><p>%s</p><ul>", str(c, "courseName"),
                        str(c, "summary"), dbl(c, "realPrice"), str(c, "courseService")));
                for (JsonObject teacher : Store.listOf(store.courseJson(c), "teacherList")) {
                    page.append("<li>").append(str(teacher, "teacherName")).append(": ").append(str(teacher, "depict")).append("</li>");
                }
            }
        }
        BackendServer.page(exchange, c == null ? 404 : 200, page.append(c == null ? "<p>课程不存在</p>" : "</ul>").append("</body></html>").toString());
    }

    /** A course of seed.json or of this area's seed file. */
    static JsonObject course(Store store, int id) {
        JsonObject c = byId(store.courses, id);
        return c != null ? c : byId(store.table("courses"), id);
    }

    /** Whether a course is one of this area's own seed file (whose lessons and package this class plays). */
    static boolean own(Store store, int id) {
        return byId(store.table("courses"), id) != null;
    }

    static JsonObject courseOrRefuse(Store store, String id) {
        JsonObject c = id != null && id.matches("\\d+") ? course(store, Integer.parseInt(id)) : null;
        if (c == null) {
            throw new Refusal("课程不存在");
        }
        return c;
    }

    /** The calling user, or null when the request names none (a visitor). */
    static JsonObject userOrNull(Request r) {
        return r.intParam("userId", -1) > 0 || r.param("sessionId") != null ? r.user() : null;
    }

    /** The user's purchase of a course, or null. */
    static JsonObject purchase(Store store, int userId, int courseId) {
        for (JsonObject p : where(store.purchases, "userId", userId)) {
            if (num(p, "courseId") == courseId) {
                return p;
            }
        }
        return null;
    }

    /** Whether a purchase opens the lessons of a course: a package's once activated, and then those of the courses chosen. */
    static boolean opens(JsonObject purchase, int courseId) {
        return purchase != null && (!purchase.has("status") || num(purchase, "status") == 1)
                && (!purchase.has("courseIds") || BrowsingApi.listed(str(purchase, "courseIds"), String.valueOf(courseId)));
    }

    /** The courses of a package ({courseId, required}); none for a single course. */
    static List<JsonObject> packageCourses(JsonObject c) {
        return Store.listOf(c, "packageCourses");
    }

    /** The course that holds a lesson: the course itself or one of its package's courses; null when none does. */
    static JsonObject holder(Store store, JsonObject c, int catalogId) {
        if (lesson(c, catalogId) != null) {
            return c;
        }
        for (JsonObject p : packageCourses(c)) {
            if (lesson(course(store, num(p, "courseId")), catalogId) != null) {
                return course(store, num(p, "courseId"));
            }
        }
        return null;
    }

    static JsonObject material(Store store, int catalogId) {
        List<JsonObject> found = where(store.table("materials"), "catalogId", catalogId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A lesson as CatalogListBean reads it: its material's id, type, teacher and attachments. */
    static JsonObject catalogJson(Store store, JsonObject c, int courseId) {
        JsonObject json = store.catalogJson(c, courseId);
        JsonObject m = material(store, num(c, "id"));
        json.addProperty("materialId", m == null ? 0 : num(c, "id"));
        json.addProperty("nodeType", c.has("subCatalogList") ? 1 : 2);
        json.add("material", obj("teacherId", m == null ? 0 : num(m, "teacherId"), "teacherQuestion", m != null && num(m, "teacherId") > 0));
        JsonArray datum = new JsonArray();
        for (JsonObject d : m == null || !m.has("datumList") ? new ArrayList<JsonObject>() : Store.listOf(m, "datumList")) {
            datum.add(obj("name", str(d, "name"), "url", store.url("", str(d, "url"))));
        }
        json.add("datumList", datum);
        if (c.has("subCatalogList")) {
            JsonArray sections = new JsonArray();
            for (JsonObject sub : Store.listOf(c, "subCatalogList")) {
                sections.add(catalogJson(store, sub, courseId));
            }
            json.add("subCatalogList", sections);
        }
        return json;
    }

    /** The lessons of a course in order: each chapter's sections, or the chapter itself when it has none. */
    static List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject chapter : Store.listOf(course, "catalogs")) {
            lessons.addAll(chapter.has("subCatalogList") ? Store.listOf(chapter, "subCatalogList") : List.of(chapter));
        }
        return lessons;
    }

    /** A lesson of a course by id: a chapter or a section of one; null when there is none. */
    static JsonObject lesson(JsonObject course, int catalogId) {
        for (JsonObject chapter : course == null ? new ArrayList<JsonObject>() : Store.listOf(course, "catalogs")) {
            if (num(chapter, "id") == catalogId) {
                return chapter;
            }
            for (JsonObject sub : where(Store.listOf(chapter, "subCatalogList"), "id", catalogId)) {
                return sub;
            }
        }
        return null;
    }

    // ---- course detail ----

    /** The course with the calling user's buy status (getCourseDetail), also read as the catalogue's course (getPackageCourseLit). */
    static Object courseInfo(Request r) {
        JsonObject c = courseOrRefuse(r.store, r.param("courseId"));
        JsonObject user = userOrNull(r);
        int userId = user == null ? 0 : num(user, "id");
        JsonObject bought = purchase(r.store, userId, num(c, "id"));
        boolean member = user != null && r.store.isMember(userId);
        List<JsonObject> catalogs = lessons(c);
        JsonObject entity = r.store.courseJson(c);
        entity.addProperty("details", "<p>" + str(c, "summary") + "</p>");
        boolean pack = !packageCourses(c).isEmpty();
        entity.addProperty("package", pack);
        if (pack) {
            JsonArray courses = new JsonArray();
            for (JsonObject p : packageCourses(c)) {
                if (bought == null || !bought.has("courseIds") || opens(bought, num(p, "courseId"))) {
                    courses.add(obj("course", r.store.courseJson(course(r.store, num(p, "courseId")))));
                }
            }
            entity.add("packageCourseList", courses);
        }
        entity.addProperty("courseNum", catalogs.size());
        entity.addProperty("courseService", str(c, "courseService"));
        entity.addProperty("validDay", "购买后" + num(c, "validDay") + "天内有效");
        entity.addProperty("freshCatalog", catalogs.isEmpty() ? null : "已更新至" + str(catalogs.get(catalogs.size() - 1), "catalogName"));
        entity.add("courseBuyStatus", obj("buy", bought != null, "free", dbl(c, "realPrice") == 0, "member", member,
                "memberBut", num(c, "memberCourse") == 1 && !member,
                "record", bought == null ? null : obj("id", num(bought, "id"), "status", bought.has("status") ? num(bought, "status") : 1,
                        "orderNo", str(bought, "orderNo"))));
        JsonObject answer = ok(entity);
        answer.addProperty("sealSwitch", num(r.store.config, "sealSwitch"));
        answer.addProperty("shareUrl", r.store.url("h5/", "course/" + num(c, "id")));
        answer.addProperty("consultationUrl", consultationUrl(r.store, c));
        answer.add("courseInfoActivity", new JsonArray());
        return answer;
    }

    static Object catalogue(Request r) {
        JsonObject c = courseOrRefuse(r.store, r.param("courseId"));
        JsonArray list = new JsonArray();
        for (JsonObject cat : Store.listOf(c, "catalogs")) {
            list.add(catalogJson(r.store, cat, num(c, "id")));
        }
        return ok(list);
    }

    // ---- playing ----

    /** May the user play the lesson? needBuy 1 unless the course (buyCourseId) is bought; the answer signs the lesson for loadPlayData. */
    static Object checkPlay(Request r) {
        int userId = num(r.user(), "id");
        JsonObject c = courseOrRefuse(r.store, r.param("buyCourseId"));
        JsonObject lesson = lesson(courseOrRefuse(r.store, r.param("courseId")), r.intParam("catalogId", -1));
        if (lesson == null) {
            return fail("课程章节不存在");
        }
        boolean bought = opens(purchase(r.store, userId, num(c, "id")), r.intParam("courseId", 0));
        String sign = null;
        if (bought) {
            sign = UUID.randomUUID().toString().replace("-", "");
            r.store.table("playSigns").add(obj("sign", sign, "userId", userId, "courseId", r.intParam("courseId", 0), "catalogId", num(lesson, "id")));
        }
        return ok(obj("needBuy", bought ? 0 : 1, "play", bought, "audition", false, "sign", sign,
                "id", num(lesson, "id"), "catalogName", str(lesson, "catalogName"), "materialTypeKey", str(lesson, "materialTypeKey")));
    }

    /** The lesson's material for a sign that checkPlay handed out. */
    static Object loadPlayData(Request r) {
        List<JsonObject> signs = where(r.store.table("playSigns"), "sign", r.param("palySign"));
        if (signs.isEmpty()) {
            return fail("播放签名无效");
        }
        int catalogId = num(signs.get(0), "catalogId");
        JsonObject lesson = lesson(course(r.store, num(signs.get(0), "courseId")), catalogId);
        JsonObject m = material(r.store, catalogId);
        if (m == null) {
            return fail("该小节没有上传内容!");
        }
        int studyNum = 0;
        for (JsonObject rec : r.store.playRecords) {
            studyNum += num(rec, "catalogId") == catalogId ? 1 : 0;
        }
        return LivesApi.withLive(ok(obj("id", catalogId, "catalogName", str(lesson, "catalogName"), "materialTypeKey", str(m, "typeKey"),
                "studyNum", studyNum, "material", obj("id", catalogId, "name", str(lesson, "catalogName"),
                        "playUrl", r.store.url("", str(m, "playUrl")), "articleContext", str(m, "articleContext"),
                        "createTime", str(m, "createTime"), "teacherId", num(m, "teacherId")))), r.store, lesson, m);
    }

    /** Enrols in a free course (payType FREE) or a member course as a member (MEMBER); shopData "courseId-COURSE-1". */
    static Object genFreeOrder(Request r) {
        int userId = num(r.user(), "id");
        String[] shop = String.valueOf(r.param("shopData")).split("-");
        JsonObject c = courseOrRefuse(r.store, shop[0]);
        boolean member = "MEMBER".equals(r.param("payType"));
        if (member ? num(c, "memberCourse") != 1 || !r.store.isMember(userId) : dbl(c, "realPrice") != 0) {
            return fail(member ? "您还不是会员" : "该课程不是免费课程");
        }
        if (purchase(r.store, userId, num(c, "id")) == null) {
            r.store.purchases.add(obj("id", Store.nextId(r.store.purchases), "userId", userId, "courseId", num(c, "id"),
                    "orderNo", "F" + System.currentTimeMillis(), "payType", r.param("payType"), "createTime", Store.now()));
        }
        return ok(null);
    }

    // ---- comments ----

    static Object listComment(Request r) {
        int courseId = r.intParam("courseId", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cm : where(r.store.table("comments"), "courseId", courseId)) {
            if (r.param("catalogId") == null || r.param("catalogId").equals(String.valueOf(num(cm, "catalogId")))) {
                JsonObject u = byId(r.store.users, num(cm, "userId"));
                found.add(0, obj("comment", str(cm, "comment"), "createTime", str(cm, "createTime"), "multiple", dbl(cm, "multiple"),
                        "user", obj("nickname", str(u, "nickname"), "avatar", r.store.url("img/", str(u, "avatar")))));
            }
        }
        JsonObject page = StartScreensApi.page(found, r.intParam("currentPage", 1));
        page.addProperty("size", found.size());
        return ok(page);
    }

    /** Rates a bought course: quality, teach and feel (1-5 each) and a comment; multiple is their mean. */
    static Object saveComment(Request r) {
        int userId = num(r.user(), "id");
        JsonObject c = courseOrRefuse(r.store, r.param("courseId"));
        if (purchase(r.store, userId, num(c, "id")) == null) {
            return fail(MSG_NOT_BOUGHT);
        }
        int[] marks = {r.intParam("quality", 0), r.intParam("teach", 0), r.intParam("feel", 0)};
        for (int mark : marks) {
            if (mark < 1 || mark > 5) {
                return fail("请为课程打分");
            }
        }
        List<JsonObject> comments = r.store.table("comments");
        comments.add(obj("id", Store.nextId(comments), "userId", userId, "courseId", num(c, "id"), "catalogId", r.intParam("catalogId", 0),
                "quality", marks[0], "teach", marks[1], "feel", marks[2], "multiple", (marks[0] + marks[1] + marks[2]) / 3.0,
                "comment", r.param("comment"), "createTime", Store.now()));
        return ok(null);
    }

    /** The community classes bound to a course. */
    static Object courseClasses(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject cl : where(r.store.classes, "courseId", r.intParam("courseId", -1))) {
            list.add(obj("id", String.valueOf(num(cl, "id")), "name", str(cl, "name"), "imageMap", r.store.imageMap(str(cl, "image")),
                    "topicCount", where(r.store.topics, "classesId", num(cl, "id")).size()));
        }
        return ok(list);
    }

    // ---- play records ----

    /** Keeps the user's latest position in a lesson (one record per user and lesson). */
    static Object savePlayRecord(Request r) {
        JsonObject rec = playRecord(r.store, num(r.user(), "id"), r.intParam("catalogId", -1));
        rec.addProperty("courseId", r.intParam("courseId", 0));
        rec.addProperty("buyCourseId", r.intParam("buyCourseId", 0));
        rec.addProperty("duration", r.intParam("duration", 0));
        rec.addProperty("materialTypeKey", r.param("materialTypeKey"));
        rec.addProperty("finish", r.intParam("finish", 0));
        rec.addProperty("updateTime", Store.now());
        return ok(null);
    }

    /** The user's record of a lesson, made when there is none yet. */
    static JsonObject playRecord(Store store, int userId, int catalogId) {
        JsonObject rec = null;
        for (JsonObject p : where(store.playRecords, "userId", userId)) {
            rec = num(p, "catalogId") == catalogId ? p : rec;
        }
        if (rec == null) {
            rec = obj("id", Store.nextId(store.playRecords), "userId", userId, "catalogId", catalogId);
            store.playRecords.add(rec);
        }
        return rec;
    }

    /** The user's play records, newest first, each with the lesson's exercise: whether it has one, the latest done and its pass. */
    static Object playRecordList(Request r) {
        int userId = num(r.user(), "id");
        List<JsonObject> records = new ArrayList<>(where(r.store.playRecords, "userId", userId));
        records.sort(Comparator.comparingLong((JsonObject p) -> Store.time(str(p, "updateTime"))).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : records) {
            JsonObject c = course(r.store, num(p, "buyCourseId") > 0 ? num(p, "buyCourseId") : num(p, "courseId"));
            JsonObject lesson = lesson(course(r.store, num(p, "courseId")), num(p, "catalogId"));
            if (c == null || lesson == null) {
                continue;
            }
            int s = num(p, "duration");
            JsonObject practice = byId(r.store.examRecords, num(p, "practiceId"));
            list.add(obj("practiceExist", str(lesson, "questionIds") != null, "practiceId", practice == null ? null : String.valueOf(num(practice, "id")),
                    "pass", practice != null && practice.get("pass").getAsBoolean(), "scorePercent", StartScreensApi.format(scorePercent(lesson)),
                    "updateTime", str(p, "updateTime"), "finish", num(p, "finish"), "timeAxis", str(p, "updateTime").substring(0, 10),
                    "buyCourse", r.store.courseJson(c), "courseCatalog", obj("id", num(lesson, "id"), "catalogName", str(lesson, "catalogName")),
                    "durationMap", obj("h", String.valueOf(s / 3600), "m", String.valueOf(s / 60 % 60), "s", String.valueOf(s % 60))));
        }
        return ok(StartScreensApi.page(list, r.intParam("currentPage", 1)));
    }

    // ---- in-course exercises ----

    static double scorePercent(JsonObject lesson) {
        return lesson.has("scorePercent") ? dbl(lesson, "scorePercent") : SCORE_PERCENT;
    }

    /** The same call naming another exam record, for ExamApi's record handlers. */
    static Request forRecord(Request r, int recordId, String... more) {
        Map<String, String> form = new HashMap<>(r.form);
        form.put("examRecordId", String.valueOf(recordId));
        for (int i = 0; i + 1 < more.length; i += 2) {
            form.put(more[i], more[i + 1]);
        }
        return new Request(form, r.store);
    }

    /** The exercise of a lesson of a bought course: the user's unfinished one, else a new exam record of its questionIds. */
    static Object inClassExercise(Request r) {
        int userId = num(r.user(), "id");
        JsonObject c = courseOrRefuse(r.store, r.param("courseId"));
        int catalogId = r.intParam("catalogId", -1);
        JsonObject bought = purchase(r.store, userId, num(c, "id"));
        JsonObject holder = holder(r.store, c, catalogId);
        if (holder == null) {
            return fail("课程章节不存在");
        }
        if (!opens(bought, num(holder, "id"))) {
            return fail(MSG_NOT_BOUGHT);
        }
        JsonObject lesson = lesson(holder, catalogId);
        if (str(lesson, "questionIds") == null) {
            return fail("该小节没有随堂练习");
        }
        for (JsonObject rec : where(where(r.store.examRecords, "userId", userId), "catalogId", catalogId)) {
            if (num(rec, "status") == 1) {
                return ExamApi.startExamination(forRecord(r, num(rec, "id")));
            }
        }
        JsonArray ids = new JsonArray();
        for (String id : str(lesson, "questionIds").split(",")) {
            ids.add(Integer.parseInt(id.trim()));
        }
        JsonObject record = byId(r.store.examRecords, ExamApi.newRecord(r.store, userId, ExamApi.POINT, str(lesson, "catalogName"),
                ExamApi.questionsOf(r.store, ids), 0, 0));
        record.addProperty("courseId", num(c, "id"));
        record.addProperty("catalogId", catalogId);
        return ExamApi.startExamination(forRecord(r, num(record, "id")));
    }

    /** Hands an exercise in: scored as an exam, passed at the lesson's scorePercent; the lesson's play record keeps it. */
    static Object saveExercises(Request r) {
        int userId = num(r.user(), "id");
        int catalogId = r.intParam("catalogId", -1);
        JsonObject record = byId(r.store.examRecords, r.intParam("examRecordId", -1));
        if (record == null || num(record, "userId") != userId || num(record, "catalogId") != catalogId) {
            return fail("练习记录不存在");
        }
        ExamApi.finishExam(forRecord(r, num(record, "id"), "status", "1"));
        JsonObject c = course(r.store, num(record, "courseId"));
        JsonObject holder = holder(r.store, c, catalogId);
        double set = scorePercent(lesson(holder, catalogId));
        double total = dbl(record, "totalScore");
        double mine = total == 0 ? 0 : Math.round(dbl(record, "score") * 1000 / total) / 10.0;
        record.addProperty("pass", mine >= set);
        JsonObject rec = playRecord(r.store, userId, catalogId);
        rec.addProperty("courseId", num(holder, "id"));
        rec.addProperty("buyCourseId", num(c, "id"));
        rec.addProperty("practiceId", num(record, "id"));
        rec.addProperty("updateTime", Store.now());
        return obj("success", true, "message", "交卷成功", "adopt", mine >= set, "scorePercent", set, "userPercent", mine);
    }

    // ---- package activation ----

    /** The user's own purchase by id, refused when it is not theirs or not of a package. */
    static JsonObject packagePurchase(Request r) {
        JsonObject bought = byId(r.store.purchases, r.intParam("recordId", -1));
        if (bought == null || num(bought, "userId") != num(r.user(), "id") || packageCourses(course(r.store, num(bought, "courseId"))).isEmpty()) {
            throw new Refusal("购买记录不存在");
        }
        return bought;
    }

    /** The courses of a bought package to choose from, the required ones marked. */
    static Object activationList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : packageCourses(course(r.store, num(packagePurchase(r), "courseId")))) {
            JsonObject c = course(r.store, num(p, "courseId"));
            list.add(obj("required", num(p, "required"), "check", false, "course", obj("id", num(c, "id"), "courseName", str(c, "courseName"))));
        }
        return ok(obj("course", obj("packageCourseMapList", list)));
    }

    /** Activates a bought package with the courses chosen (courseIds "1,5,"): each of the package, the required ones among them. */
    static Object activatePackage(Request r) {
        JsonObject bought = packagePurchase(r);
        if (num(bought, "status") != 0 || !bought.has("status")) {
            return fail("该套餐已激活");
        }
        String chosen = String.valueOf(r.param("courseIds"));
        List<String> ids = new ArrayList<>();
        for (JsonObject p : packageCourses(course(r.store, num(bought, "courseId")))) {
            String id = String.valueOf(num(p, "courseId"));
            if (BrowsingApi.listed(chosen, id)) {
                ids.add(id);
            } else if (num(p, "required") == 1) {
                return fail("请选择必选课程");
            }
        }
        if (ids.isEmpty()) {
            return fail("请选择需要激活套餐");
        }
        bought.addProperty("courseIds", String.join(",", ids));
        bought.addProperty("status", 1);
        return obj("success", true, "message", "激活成功");
    }
}
