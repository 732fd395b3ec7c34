// Stand-in for the backend endpoints of course browsing (course list and search, subject filter), teachers and
// experts, and news articles: each answer is computed from the request and the Store in the JSON shape of the
// entity class that DemoApi declares for it.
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
import static backend.StartScreensApi.page;
import static backend.Store.byId;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

class BrowsingApi {

    static void register(BackendServer server) {
        server.getStore().load("seed-browsing.json");
        server.on("ol", "api/course/getAllCourseList", BrowsingApi::courseList);
        server.on("ol", "api/user/perfectSubject", BrowsingApi::subjectsByParent);
        server.on("ol", "api/course/queryRecommendedCourseList", BrowsingApi::recommendedCourses);
        server.on("ol", "api/course/myCourseList", BrowsingApi::myCourses);
        server.on("ol", "api/teacher/getTeacherList", BrowsingApi::teacherList);
        server.on("ol", "api/teacher/getTeacherInfo", BrowsingApi::teacherInfo);
        server.on("ol", "api/qa/getQuestionListByTeacherId", BrowsingApi::teacherQuestions);
        server.on("social", "api/article/findArticleTypeList", BrowsingApi::articleTypes);
        server.on("social", "api/article/findArticleList", BrowsingApi::articleList);
        server.on("social", "api/article/findArticleInfo", BrowsingApi::articleInfo);
    }

    static boolean listed(String ids, String id) {
        return ids != null && Arrays.asList(ids.replace(" ", "").split(",")).contains(id);
    }

    /** Courses filtered by subjectIds (a major or a subject), teacherIds, courseName, year and courseTypeKey, ordered by orderType. */
    static Object courseList(Request r) {
        String subject = r.param("subjectIds"), teacher = r.param("teacherIds"), name = r.param("courseName");
        String year = r.param("year"), type = r.param("courseTypeKey"), notType = r.param("isNotTypeKey");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : r.store.courses) {
            if ((subject == null || listed(str(c, "subjectIds"), subject))
                    && (teacher == null || listed(str(c, "teacherIds"), teacher))
                    && (name == null || str(c, "courseName").contains(name.trim()))
                    && (year == null || year.equals(str(c, "year")))
                    && (type == null || type.equals(str(c, "courseTypeKey")))
                    && (notType == null || !notType.equals(str(c, "courseTypeKey")))) {
                found.add(c);
            }
        }
        String order = String.valueOf(r.param("orderType"));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(c -> dbl(c, "realPrice"));
        Comparator<JsonObject> byTime = Comparator.comparingInt(c -> num(c, "id"));
        found.sort(order.equals("ASCENDINGBYPRICE") ? byPrice : order.equals("DESCENDINGBYPRICE") ? byPrice.reversed()
                : order.equals("ASCENDINGBYTIME") ? byTime : byTime.reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : found) {
            list.add(r.store.courseJson(c));
        }
        JsonObject page = page(list, r.intParam("currentPage", 1));
        page.addProperty("total", list.size());
        return ok(page);
    }

    /** The courses of the user's chosen subjects (isCustom) or, for a guest or a user with none, every course. */
    static Object recommendedCourses(Request r) {
        JsonObject user = byId(r.store.users, r.intParam("userId", -1));
        String chosen = user == null ? null : str(user, "subjectIds");
        boolean custom = chosen != null && !chosen.isEmpty();
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.courses) {
            boolean mine = false;
            for (String id : custom ? chosen.split(",") : new String[0]) {
                mine |= listed(str(c, "subjectIds"), id.trim());
            }
            if (mine || !custom) {
                list.add(r.store.courseJson(c));
            }
        }
        return ok(obj("isCustom", custom, "courseMapList", list, "groomCourseList", list));
    }

    /** The user's bought courses (store.purchases), newest first: their order numbers and courses. */
    static Object myCourses(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : where(r.store.purchases, "userId", num(r.user(), "id"))) {
            JsonObject c = byId(r.store.courses, num(p, "courseId"));
            list.add(0, obj("orderNo", str(p, "orderNo"), "courseTypeKey", c == null ? null : str(c, "courseTypeKey"),
                    "course", c == null ? null : r.store.courseJson(c)));
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    /** All subjects grouped by their parent's id ("0" = the majors), each group in its order. */
    static Object subjectsByParent(Request r) {
        List<JsonObject> sorted = new ArrayList<>(r.store.subjects);
        sorted.sort(Comparator.comparingInt(s -> num(s, "sort")));
        JsonObject groups = new JsonObject();
        for (JsonObject s : sorted) {
            String parent = String.valueOf(num(s, "parentId"));
            if (!groups.has(parent)) {
                groups.add(parent, new JsonArray());
            }
            groups.getAsJsonArray(parent).add(r.store.subjectJson(s));
        }
        return ok(groups);
    }

    static List<JsonObject> questionsOf(Store store, int teacherId) {
        return where(store.table("questions"), "teacherId", teacherId);
    }

    /** A teacher with the figures of the experts' list: courses, questions, asking users, and the question fee. */
    static JsonObject expertJson(Store store, JsonObject t) {
        int id = num(t, "id");
        int courses = 0;
        for (JsonObject c : store.courses) {
            courses += listed(str(c, "teacherIds"), String.valueOf(id)) ? 1 : 0;
        }
        List<String> askers = new ArrayList<>();
        for (JsonObject q : questionsOf(store, id)) {
            if (!askers.contains(str(q, "userId"))) {
                askers.add(str(q, "userId"));
            }
        }
        JsonObject json = store.teacherJson(t);
        json.addProperty("isQuestion", num(t, "isQuestion"));
        json.addProperty("questionFee", dbl(t, "questionFee"));
        json.addProperty("questionNum", questionsOf(store, id).size());
        json.addProperty("userNum", askers.size());
        json.addProperty("courseNum", courses);
        return json;
    }

    static Object teacherList(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : r.store.teachers) {
            list.add(expertJson(r.store, t));
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    static JsonObject teacher(Request r) {
        JsonObject t = byId(r.store.teachers, r.intParam("teacherId", 0));
        if (t == null) {
            throw new BackendServer.Refusal("讲师不存在");
        }
        return t;
    }

    static Object teacherInfo(Request r) {
        return ok(expertJson(r.store, teacher(r)));
    }

    /** The questions put to a teacher, newest first, with their askers. */
    static Object teacherQuestions(Request r) {
        List<JsonObject> sorted = new ArrayList<>(questionsOf(r.store, num(teacher(r), "id")));
        sorted.sort(Comparator.comparingLong((JsonObject q) -> Store.time(str(q, "createTime"))).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : sorted) {
            JsonObject u = byId(r.store.users, num(q, "userId"));
            list.add(obj("id", num(q, "id"), "context", str(q, "context"), "createTime", str(q, "createTime"),
                    "attendNum", num(q, "attendNum"), "user", u == null ? null : obj("nickname", str(u, "nickname"),
                            "avatar", r.store.url("img/", str(u, "avatar")), "email", str(u, "email"), "mobile", str(u, "mobile"))));
        }
        JsonObject page = page(list, r.intParam("currentPage", 1));
        page.addProperty("total", list.size());
        return ok(page);
    }

    // ---- news ----

    static Object articleTypes(Request r) {
        return ok(r.store.table("articleTypes"));
    }

    static JsonObject articleJson(Store store, JsonObject a) {
        return obj("id", num(a, "id"), "title", str(a, "title"), "createTime", str(a, "createTime"),
                "clickNum", num(a, "clickNum"), "keyWord", str(a, "keyWord"), "imageMap", store.imageMap(str(a, "image")));
    }

    /** Articles of a type (typeId 0 or none = all), newest first. */
    static Object articleList(Request r) {
        int typeId = r.intParam("typeId", 0);
        List<JsonObject> sorted = new ArrayList<>(typeId == 0 ? r.store.articles : where(r.store.articles, "typeId", typeId));
        sorted.sort(Comparator.comparingLong((JsonObject a) -> Store.time(str(a, "createTime"))).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : sorted) {
            list.add(articleJson(r.store, a));
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    /** One article with its body; counts the reading, and recommends the other articles of its type. */
    static Object articleInfo(Request r) {
        JsonObject a = byId(r.store.articles, r.intParam("articleId", 0));
        if (a == null) {
            return fail("资讯不存在或已下架");
        }
        a.addProperty("clickNum", num(a, "clickNum") + 1);
        JsonArray recommend = new JsonArray();
        for (JsonObject other : where(r.store.articles, "typeId", num(a, "typeId"))) {
            if (other != a) {
                recommend.add(articleJson(r.store, other));
            }
        }
        JsonObject info = articleJson(r.store, a);
        info.addProperty("briefIntroduction", str(a, "briefIntroduction"));
        info.add("articleContext", obj("context", str(a, "content")));
        info.add("recommendList", recommend);
        JsonObject answer = ok(info);
        answer.addProperty("shareUrl", r.store.url("h5/", "article/" + num(a, "id")));
        return answer;
    }
}
