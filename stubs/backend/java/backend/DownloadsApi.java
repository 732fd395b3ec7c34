// Stand-in for the backend endpoints that hand out a lesson's media for playing and downloading (checkPlay, then
// loadPlayData with the sign it gave): a sign only for a lesson of a course the user may watch (free, bought, or a
// member course of a member); the media address is the lesson's file on the media host (MediaFiles).
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

import backend.BackendServer.Request;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.byId;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

class DownloadsApi {

    static void register(BackendServer server) {
        server.on("ol", "api/play/checkPlay", DownloadsApi::checkPlay);
        server.on("ol", "api/play/loadPlayData", DownloadsApi::loadPlayData);
    }

    /** Whether the user may watch the course: free, bought (a record in purchases), or a member course of a member. */
    static boolean mayWatch(Store store, int userId, JsonObject course) {
        int id = num(course, "id");
        for (JsonObject p : where(store.purchases, "userId", userId)) {
            if (num(p, "courseId") == id) {
                return true;
            }
        }
        return dbl(course, "realPrice") == 0 && num(course, "memberCourse") == 0
                || num(course, "memberCourse") == 1 && store.isMember(userId);
    }

    static Object checkPlay(Request r) {
        if (byId(r.store.courses, r.intParam("courseId", 0)) == null || CourseApi.own(r.store, r.intParam("courseId", 0))
                || CourseApi.own(r.store, r.intParam("buyCourseId", 0))) {
            return CourseApi.checkPlay(r); // a course or package of seed-course.json, with its own lesson materials
        }
        int userId = num(r.user(), "id");
        JsonObject course = byId(r.store.courses, r.intParam("courseId", 0));
        JsonObject buyCourse = byId(r.store.courses, r.intParam("buyCourseId", 0));
        JsonObject catalog = CourseApi.lesson(course, r.intParam("catalogId", 0));
        if (catalog == null) {
            return fail("课程章节不存在");
        }
        boolean may = mayWatch(r.store, userId, course) || buyCourse != null && mayWatch(r.store, userId, buyCourse);
        JsonObject entity = obj("id", num(catalog, "id"), "catalogName", str(catalog, "catalogName"),
                "materialTypeKey", str(catalog, "materialTypeKey"), "needBuy", may ? 0 : 1, "play", may, "audition", false);
        if (!may) {
            JsonObject answer = ok(entity);
            answer.addProperty("message", "请先购买该课程");
            return answer;
        }
        String sign = UUID.randomUUID().toString().replace("-", "");
        r.store.table("playSigns").add(obj("sign", sign, "userId", userId, "courseId", num(course, "id"), "catalogId", num(catalog, "id")));
        entity.addProperty("sign", sign);
        return ok(entity);
    }

    static Object loadPlayData(Request r) {
        for (JsonObject s : where(r.store.table("playSigns"), "sign", r.param("palySign"))) {
            if (byId(r.store.courses, num(s, "courseId")) == null || CourseApi.own(r.store, num(s, "courseId"))) {
                return CourseApi.loadPlayData(r);
            }
            JsonObject course = byId(r.store.courses, num(s, "courseId"));
            JsonObject catalog = CourseApi.lesson(course, num(s, "catalogId"));
            String type = str(catalog, "materialTypeKey");
            JsonObject material = obj("id", num(catalog, "id"), "name", str(catalog, "catalogName"), "typeKey", type,
                    "playUrl", MediaFiles.url(r.store, num(catalog, "id"), !"AUDIO".equals(type)));
            JsonObject answer = ok(obj("id", num(catalog, "id"), "catalogName", str(catalog, "catalogName"),
                    "materialTypeKey", type, "typeKey", type, "play", true, "material", material));
            answer.addProperty("courseName", str(course, "courseName"));
            return answer;
        }
        return fail("播放签名无效");
    }
}
