// Stand-in for the backend endpoints of the community (classes, topics, replies, likes, reports) and of the questions
// and answers (questions to teachers, their replies, likes, additions, earnings): each answer is computed from the
// request and the Store in the JSON shape of the entity class that DemoApi declares for it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Refusal;
import backend.BackendServer.Request;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.StartScreensApi.classJson;
import static backend.StartScreensApi.page;
import static backend.StartScreensApi.topicJson;
import static backend.Store.byId;
import static backend.Store.dbl;
import static backend.Store.nextId;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

class CommunityApi {

    static void register(BackendServer server) {
        server.getStore().load("seed-community.json");
        // classes
        server.on("social", "api/classes/info", CommunityApi::classInfo);
        server.on("social", "api/classes/joinClasses", CommunityApi::joinClass);
        // topics
        server.on("social", "api/topic/findClassesTopicList", CommunityApi::classTopics);
        server.on("social", "api/topic/myTopicList", CommunityApi::myTopics);
        server.on("ol", "api/topic/getClassesTopicType", r -> ok(r.store.table("topicTypes")));
        server.on("social", "api/topic/saveClassesTopic", CommunityApi::saveTopic);
        server.on("social", "api/topic/topicInfo", CommunityApi::topicInfo);
        server.on("social", "api/topic/reply/getTopicReplyList", CommunityApi::topicReplies);
        server.on("social", "api/topic/reply/saveTopicReply", CommunityApi::saveTopicReply);
        server.on("social", "api/topic/likeTopic", CommunityApi::likeTopic);
        server.on("social", "api/topic/saveReportTopic", CommunityApi::reportTopic);
        // questions and answers
        server.on("ol", "api/qa/initSaveQuestion", r -> ok(r.store.table("qaTypes")));
        server.on("ol", "api/qa/saveQuestion", CommunityApi::saveQuestion);
        server.on("ol", "api/qa/findMyQuestionList", CommunityApi::myQuestions);
        server.on("ol", "api/qa/findQuestionById", CommunityApi::questionInfo);
        server.on("ol", "api/qa/queryReplyListByQaId", CommunityApi::questionReplies);
        server.on("ol", "api/qa/getChildReplyListByReplyId", CommunityApi::childReplies);
        server.on("ol", "api/qa/queryAttendListByQuestionId", CommunityApi::attends);
        server.on("ol", "api/qa/thumbQuestion", CommunityApi::thumbQuestion);
        server.on("ol", "api/qa/saveQuestionAdd", CommunityApi::addToQuestion);
        server.on("ol", "api/qa/saveQuestionReply", CommunityApi::replyQuestion);
        server.on("ol", "api/qa/queryMyEarningList", CommunityApi::earnings);
        server.on("ol", "api/qa/extractEarning", CommunityApi::extractEarnings);
    }

    // ---- classes ----

    static JsonObject klass(Request r, String key) {
        JsonObject c = byId(r.store.classes, r.intParam(key, 0));
        if (c == null) {
            throw new Refusal("班级不存在");
        }
        return c;
    }

    static boolean member(Store store, int userId, int classId) {
        for (JsonObject m : where(store.classMembers, "userId", userId)) {
            if (num(m, "classesId") == classId) {
                return true;
            }
        }
        return false;
    }

    /** The link a class is shared and invited by. */
    static String classLink(Store store, int classId) {
        return store.url("h5/", "classes/info/" + classId);
    }

    static Object classInfo(Request r) {
        JsonObject c = klass(r, "classId");
        int id = num(c, "id");
        JsonObject json = classJson(r.store, c);
        json.addProperty("classesType", num(c, "classesType"));
        JsonArray members = new JsonArray();
        JsonObject course = byId(r.store.courses, num(c, "courseId"));
        for (String tid : String.valueOf(str(course, "teacherIds")).split(",")) {
            JsonObject t = tid.trim().matches("\\d+") ? byId(r.store.teachers, Integer.parseInt(tid.trim())) : null;
            if (t != null) {
                members.add(obj("member", r.store.teacherJson(t)));
            }
        }
        int userId = r.intParam("userId", -1);
        return ok(obj("classes", json, "shareUrl", classLink(r.store, id), "joined", member(r.store, userId, id),
                "memberList", members));
    }

    /** Joins a class: refused when already a member, when the class is full, or when it needs its course bought (classesType 2). */
    static Object joinClass(Request r) {
        int userId = num(r.user(), "id");
        JsonObject c = klass(r, "classId");
        int id = num(c, "id");
        if (member(r.store, userId, id)) {
            return fail("您已加入该班级");
        }
        if (where(r.store.classMembers, "classesId", id).size() >= num(c, "maxNum")) {
            return fail("满班班级，无法再加入学员");
        }
        if (num(c, "classesType") == 2 && where(where(r.store.purchases, "userId", userId), "courseId", num(c, "courseId")).isEmpty()) {
            return fail("购买班级课程后才能加入");
        }
        r.store.classMembers.add(obj("userId", userId, "classesId", id, "createTime", Store.now()));
        JsonObject answer = ok(null);
        answer.addProperty("message", "加入成功");
        return answer;
    }

    // ---- topics ----

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingLong((JsonObject t) -> Store.time(str(t, "createTime"))).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject t) -> num(t, "id")).reversed()));
        return sorted;
    }

    static Object topicPage(Request r, List<JsonObject> topics) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : newestFirst(topics)) {
            list.add(topicJson(r.store, t));
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    static Object classTopics(Request r) {
        return topicPage(r, where(r.store.topics, "classesId", num(klass(r, "classId"), "id")));
    }

    /** which: 1 the topics I published, 2 those I replied to, 3 those I liked. */
    static Object myTopics(Request r) {
        int userId = num(r.user(), "id");
        String which = r.param("which");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : r.store.topics) {
            int id = num(t, "id");
            boolean replied = !where(where(r.store.table("topicReplies"), "topicId", id), "userId", userId).isEmpty();
            boolean liked = !where(where(r.store.table("topicLikes"), "topicId", id), "userId", userId).isEmpty();
            if ("2".equals(which) ? replied : "3".equals(which) ? liked : num(t, "createUserId") == userId) {
                mine.add(t);
            }
        }
        return topicPage(r, mine);
    }

    /** A member publishes a topic in a class; title and content are required. */
    static Object saveTopic(Request r) {
        int userId = num(r.user(), "id");
        JsonObject c = klass(r, "classesId");
        String title = r.param("title");
        String content = r.param("content");
        if (title == null || title.trim().isEmpty()) {
            return fail("标题不能为空");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail("内容不能为空");
        }
        if (!member(r.store, userId, num(c, "id"))) {
            return fail("请先加入班级");
        }
        r.store.topics.add(obj("id", nextId(r.store.topics), "classesId", num(c, "id"), "createUserId", userId,
                "title", title.trim(), "content", content.trim(), "classify", r.param("classify"),
                "lookPermission", r.intParam("lookPermission", 1), "replyPermission", r.intParam("replyPermission", 1),
                "topicImages", r.param("topicImages") == null ? "" : r.param("topicImages"), "createTime", Store.now()));
        JsonObject answer = ok(null);
        answer.addProperty("message", "发布成功");
        return answer;
    }

    static JsonObject topic(Request r) {
        JsonObject t = byId(r.store.topics, r.intParam("topicId", 0));
        if (t == null) {
            throw new Refusal("话题不存在");
        }
        return t;
    }

    /** A topic with its class and counts; each call counts as one view. lookPermission 2 needs a login, 3 membership. */
    static Object topicInfo(Request r) {
        JsonObject t = topic(r);
        int id = num(t, "id");
        int userId = r.intParam("userId", -1);
        int look = num(t, "lookPermission");
        if (look == 2 && userId < 1) {
            return fail("该话题需要登陆后浏览");
        }
        if (look == 3 && !member(r.store, userId, num(t, "classesId"))) {
            return fail("该话题仅限本班同学浏览");
        }
        t.addProperty("lookNum", num(t, "lookNum") + 1);
        JsonObject c = byId(r.store.classes, num(t, "classesId"));
        JsonObject json = topicJson(r.store, t);
        json.addProperty("lookNum", String.valueOf(num(t, "lookNum")));
        json.addProperty("likeNum", String.valueOf(where(r.store.table("topicLikes"), "topicId", id).size()));
        json.addProperty("replyNum", String.valueOf(where(r.store.table("topicReplies"), "topicId", id).size()));
        json.addProperty("replyPermission", Math.max(num(t, "replyPermission"), 1));
        json.add("classes", obj("id", num(c, "id"), "name", str(c, "name"), "imageMap", r.store.imageMap(str(c, "image"))));
        boolean liked = !where(where(r.store.table("topicLikes"), "topicId", id), "userId", userId).isEmpty();
        return ok(obj("topic", json, "joined", member(r.store, userId, num(c, "id")), "liked", liked,
                "shareUrl", r.store.url("h5/", "topic/info/" + id)));
    }

    static JsonObject replyJson(Store store, JsonObject reply) {
        JsonObject user = byId(store.users, num(reply, "userId"));
        return obj("id", num(reply, "id"), "content", str(reply, "content"), "createTime", str(reply, "createTime"),
                "user", obj("nickname", str(user, "nickname"), "avatar", store.url("img/", str(user, "avatar"))));
    }

    /** The replies of a topic: without rootId the first-level ones, each with its replies (leafList); with rootId those under it. */
    static Object topicReplies(Request r) {
        int topicId = num(topic(r), "id");
        int rootId = r.intParam("rootId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject reply : where(r.store.table("topicReplies"), "topicId", topicId)) {
            if (num(reply, "rootId") != rootId) {
                continue;
            }
            JsonObject json = replyJson(r.store, reply);
            if (rootId == 0) {
                JsonArray leaves = new JsonArray();
                for (JsonObject leaf : where(r.store.table("topicReplies"), "rootId", num(reply, "id"))) {
                    leaves.add(replyJson(r.store, leaf));
                }
                json.addProperty("leafCount", leaves.size());
                json.add("leafList", leaves);
            }
            list.add(json);
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    /** A reply to a topic (rootId 0) or to one of its replies (rootId, targetId); replyPermission 2 needs membership. */
    static Object saveTopicReply(Request r) {
        int userId = num(r.user(), "id");
        JsonObject t = topic(r);
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        if (num(t, "replyPermission") == 2 && !member(r.store, userId, num(t, "classesId"))) {
            return fail("该话题仅本班同学评论");
        }
        int rootId = r.intParam("rootId", 0);
        if (rootId != 0 && where(where(r.store.table("topicReplies"), "topicId", num(t, "id")), "id", rootId).isEmpty()) {
            return fail("评论不存在");
        }
        List<JsonObject> replies = r.store.table("topicReplies");
        replies.add(obj("id", nextId(replies), "topicId", num(t, "id"), "userId", userId, "rootId", rootId,
                "targetId", r.intParam("targetId", 0), "content", content.trim(), "createTime", Store.now()));
        JsonObject answer = ok(null);
        answer.addProperty("message", "评论成功");
        return answer;
    }

    /** Likes a topic, or takes the like back when the user had liked it. */
    static Object likeTopic(Request r) {
        int userId = num(r.user(), "id");
        int topicId = num(topic(r), "id");
        List<JsonObject> likes = r.store.table("topicLikes");
        List<JsonObject> mine = where(where(likes, "topicId", topicId), "userId", userId);
        likes.removeAll(mine);
        if (mine.isEmpty()) {
            likes.add(obj("topicId", topicId, "userId", userId, "createTime", Store.now()));
        }
        JsonObject answer = ok(obj("likeFlag", mine.isEmpty()));
        answer.addProperty("message", mine.isEmpty() ? "点赞成功" : "已取消点赞");
        return answer;
    }

    static Object reportTopic(Request r) {
        int userId = num(r.user(), "id");
        int topicId = num(topic(r), "id");
        if (r.param("type") == null || r.param("type").isEmpty()) {
            return fail("请选择举报类型");
        }
        r.store.table("topicReports").add(obj("topicId", topicId, "userId", userId, "type", r.param("type"),
                "content", r.param("content"), "createTime", Store.now()));
        JsonObject answer = ok(null);
        answer.addProperty("message", "举报成功");
        return answer;
    }

    // ---- questions and answers ----

    static JsonObject question(Request r) {
        JsonObject q = byId(r.store.table("questions"), r.intParam("questionId", 0));
        if (q == null) {
            throw new Refusal("问题不存在");
        }
        return q;
    }

    static JsonObject userMap(Store store, int userId) {
        JsonObject u = byId(store.users, userId);
        return u == null ? null : obj("id", userId, "nickname", str(u, "nickname"), "avatar", store.url("img/", str(u, "avatar")),
                "mobile", str(u, "mobile"), "email", str(u, "email"));
    }

    /** A question to a teacher: free unless the teacher charges a questionFee (then unpaid, status 0, until an order
     *  pays it); others read the answer of a free question (isFree 1) and pay its price to listen in to a paid one
     *  (isFree 2, as QuestionDetailActivity reads it; an order of ATTEND adds the questionAttends record). */
    static Object saveQuestion(Request r) {
        int userId = num(r.user(), "id");
        JsonObject teacher = byId(r.store.teachers, r.intParam("teacherId", 0));
        String context = r.param("context");
        if (teacher == null) {
            return fail("老师不存在");
        }
        if (context == null || context.trim().isEmpty()) {
            return fail("请输入问题描述");
        }
        double price = dbl(teacher, "questionFee");
        List<JsonObject> questions = r.store.table("questions");
        JsonObject q = obj("id", nextId(questions), "userId", userId, "teacherId", num(teacher, "id"), "context", context.trim(),
                "typeId", r.intParam("typeId", 0), "privacy", r.intParam("privacy", 0), "imageStr", r.param("imageStr"),
                "courseId", r.param("courseId"), "catalogId", r.param("catalogId"), "packageId", r.param("packageId"),
                "price", price, "isFree", price > 0 ? 2 : 1, "status", price > 0 ? 0 : 1, "completeStatus", 2,
                "createTime", Store.now());
        questions.add(q);
        JsonObject answer = ok(q);
        answer.addProperty("message", "提问成功");
        return answer;
    }

    /** queryType: 1 all my questions, 2 waiting for an answer, 3 answered, 4 closed. */
    static Object myQuestions(Request r) {
        int userId = num(r.user(), "id");
        String type = r.param("queryType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : newestFirst(where(r.store.table("questions"), "userId", userId))) {
            boolean answered = str(q, "replyContext") != null;
            boolean closed = num(q, "completeStatus") == 1;
            if ("2".equals(type) ? !answered && !closed : "3".equals(type) ? answered : !"4".equals(type) || closed) {
                list.add(obj("id", num(q, "id"), "context", str(q, "context"), "createTime", str(q, "createTime"),
                        "thumbNum", where(r.store.table("questionLikes"), "questionId", num(q, "id")).size(),
                        "isFree", num(q, "isFree"), "user", userMap(r.store, userId)));
            }
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    static Object questionInfo(Request r) {
        JsonObject q = question(r);
        int id = num(q, "id");
        int userId = r.intParam("userId", -1);
        q.addProperty("browseNum", num(q, "browseNum") + 1);
        JsonObject json = q.deepCopy();
        JsonObject teacher = byId(r.store.teachers, num(q, "teacherId"));
        json.add("teacherMap", teacher == null ? null : r.store.teacherJson(teacher));
        json.add("user", userMap(r.store, num(q, "userId")));
        json.addProperty("replyTime", str(q, "replyTime") == null ? "" : str(q, "replyTime"));
        List<JsonObject> attends = where(r.store.table("questionAttends"), "questionId", id);
        json.addProperty("replyNum", where(r.store.table("questionReplies"), "questionId", id).size());
        json.addProperty("attendNum", attends.size());
        json.addProperty("thumbNum", where(r.store.table("questionLikes"), "questionId", id).size());
        json.addProperty("questioner", num(q, "userId") == userId);
        json.addProperty("attender", !where(attends, "userId", userId).isEmpty());
        json.addProperty("thumber", !where(where(r.store.table("questionLikes"), "questionId", id), "userId", userId).isEmpty());
        JsonArray adds = new JsonArray();
        for (JsonObject add : where(r.store.table("questionAdds"), "questionId", id)) {
            adds.add(add);
        }
        json.add("qaAddList", adds);
        return ok(json);
    }

    static JsonObject questionReplyJson(Store store, JsonObject reply) {
        return obj("id", num(reply, "id"), "createTime", str(reply, "createTime"), "replyContext", str(reply, "replyContext"),
                "userMap", userMap(store, num(reply, "userId")), "toUserMap", userMap(store, num(reply, "toUserId")));
    }

    /** The first-level replies of a question, each with the replies under it (childList). */
    static Object questionReplies(Request r) {
        int id = num(question(r), "id");
        List<JsonObject> roots = where(where(r.store.table("questionReplies"), "questionId", id), "parentId", 0);
        int page = Math.max(r.intParam("currentPage", 1), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * StartScreensApi.PAGE_SIZE; i < Math.min(roots.size(), page * StartScreensApi.PAGE_SIZE); i++) {
            JsonObject json = questionReplyJson(r.store, roots.get(i));
            JsonArray children = new JsonArray();
            for (JsonObject child : where(r.store.table("questionReplies"), "parentId", num(roots.get(i), "id"))) {
                children.add(questionReplyJson(r.store, child));
            }
            json.add("childList", children);
            list.add(json);
        }
        return ok(obj("hasNextPage", roots.size() > page * StartScreensApi.PAGE_SIZE, "list", list));
    }

    static Object childReplies(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject child : where(r.store.table("questionReplies"), "parentId", r.intParam("replyId", -1))) {
            list.add(questionReplyJson(r.store, child));
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    static Object attends(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : where(r.store.table("questionAttends"), "questionId", num(question(r), "id"))) {
            list.add(obj("id", num(a, "id"), "questionId", num(a, "questionId"), "userId", num(a, "userId"),
                    "createTime", str(a, "createTime"), "user", userMap(r.store, num(a, "userId"))));
        }
        return ok(obj("attendCount", list.size(), "attendList", list));
    }

    /** Likes a question, or takes the like back when the user had liked it. */
    static Object thumbQuestion(Request r) {
        int userId = num(r.user(), "id");
        int id = num(question(r), "id");
        List<JsonObject> likes = r.store.table("questionLikes");
        List<JsonObject> mine = where(where(likes, "questionId", id), "userId", userId);
        likes.removeAll(mine);
        if (mine.isEmpty()) {
            likes.add(obj("questionId", id, "userId", userId, "createTime", Store.now()));
        }
        JsonObject answer = ok(null);
        answer.addProperty("message", mine.isEmpty() ? "点赞成功" : "取消点赞成功");
        return answer;
    }

    /** The asker adds to the question (ask again). */
    static Object addToQuestion(Request r) {
        int userId = num(r.user(), "id");
        JsonObject q = question(r);
        String text = r.param("addContext");
        if (num(q, "userId") != userId) {
            return fail("只有提问者可以追问");
        }
        if (text == null || text.trim().isEmpty()) {
            return fail("提问内容不能为空");
        }
        List<JsonObject> adds = r.store.table("questionAdds");
        adds.add(obj("id", nextId(adds), "questionId", num(q, "id"), "addContext", text.trim(), "createTime", Store.now()));
        JsonObject answer = ok(null);
        answer.addProperty("message", "追问成功");
        return answer;
    }

    /** An answer to a question (parentId 0) or a reply to an answer (parentId, toUserId). */
    static Object replyQuestion(Request r) {
        int userId = num(r.user(), "id");
        JsonObject q = question(r);
        String text = r.param("replyContext");
        if (text == null || text.trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        if (num(q, "completeStatus") == 1) {
            return fail("问题已关闭");
        }
        List<JsonObject> replies = r.store.table("questionReplies");
        int parentId = Math.max(r.intParam("parentId", 0), 0);
        replies.add(obj("id", nextId(replies), "questionId", num(q, "id"), "userId", userId, "parentId", parentId,
                "toUserId", Math.max(r.intParam("toUserId", 0), 0), "replyContext", text.trim(), "createTime", Store.now()));
        JsonObject answer = ok(null);
        answer.addProperty("message", "评论成功");
        return answer;
    }

    /** The user's earnings from others listening in to the questions the user asked. */
    static Object earnings(Request r) {
        int userId = num(r.user(), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : where(r.store.table("qaEarnings"), "userId", userId)) {
            JsonObject q = byId(r.store.table("questions"), num(e, "questionId"));
            list.add(obj("amount", dbl(e, "amount"), "createTime", str(e, "createTime"),
                    "user", userMap(r.store, num(e, "fromUserId")), "qaQuestion", obj("context", str(q, "context"))));
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    static Object extractEarnings(Request r) {
        int userId = num(r.user(), "id");
        double sum = 0;
        for (JsonObject e : where(r.store.table("qaEarnings"), "userId", userId)) {
            sum += num(e, "extracted") == 0 ? dbl(e, "amount") : 0;
            e.addProperty("extracted", 1);
        }
        if (sum <= 0) {
            return fail("暂无可提取的收益");
        }
        JsonObject answer = ok(obj("message", "围观收益提取成功", "amount", sum));
        answer.addProperty("message", "已提取" + StartScreensApi.format(sum) + "元");
        return answer;
    }
}
