// Stand-in for the backend endpoints of live classes: the list of live courses, filtered by subject and name,
// in the order asked, one page at a time (courses of type LIVE in the Store, each with its next lesson).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Request;
import static backend.BackendServer.ok;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

class LivesApi {

    static void register(BackendServer server) {
        server.on("ol", "api/course/liveCourseList", LivesApi::liveCourseList);
    }

    /** orderType: 1 newest, 2 most bought, 3 price low to high, 4 price high to low (SortPop's order). */
    static Object liveCourseList(Request r) {
        String name = r.param("courseName");
        String subjects = r.param("subjectIds");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : where(r.store.courses, "courseTypeKey", "LIVE")) {
            boolean named = name == null || name.isEmpty() || str(c, "courseName").contains(name);
            boolean inSubject = subjects == null || subjects.isEmpty() || subjects.equals("0")
                    || !java.util.Collections.disjoint(Arrays.asList(subjects.split(",")), Arrays.asList(str(c, "subjectIds").split(",")));
            if (num(c, "status") == 1 && named && inSubject) {
                found.add(c);
            }
        }
        switch (r.intParam("orderType", 1)) {
            case 2:
                found.sort(Comparator.comparingInt((JsonObject c) -> num(c, "initBuyNum") + where(r.store.purchases, "courseId", num(c, "id")).size()).reversed());
                break;
            case 3:
                found.sort(Comparator.comparingDouble(c -> dbl(c, "realPrice")));
                break;
            case 4:
                found.sort(Comparator.comparingDouble((JsonObject c) -> dbl(c, "realPrice")).reversed());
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
}
