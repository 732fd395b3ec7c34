// Stand-in for the backend endpoints of the app's exams (subjects, knowledge-point practice, error book, custom and
// real papers, the exam runner, reports and history): exam records are made from the papers and questions of
// seed-exam.json, each answer is stored, a finished exam is scored from the stored answers and the questions' right
// answers, and the report and history are built from them, in the JSON shapes of the exam entity classes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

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

class ExamApi {

    /** Constant.EXAM_NO_BUY of the app */
    static final String MSG_NO_BUY = "您还未购买该试卷";
    static final String[] TYPE_NAMES = {"", "单选题", "多选题", "判断题", "填空题", "问答题", "组合题"};
    /** record types: 1 real paper, 2 knowledge point, 3 error book, 4 custom; status 1 unfinished, 2 handed in */
    static final int REAL = 1, POINT = 2, ERROR = 3, CUSTOM = 4;
    /** the question type answered in words (问答题), which the backend's markers score, not its right options */
    static final int ESSAY = 5;

    static void register(BackendServer server) {
        server.getStore().load("seed-exam.json");
        server.on("ol", "api/exam/selectExamSubject", ExamApi::selectExamSubject);
        server.on("social", "api/exam/saveExamSelectSubject", ExamApi::saveExamSelectSubject);
        server.on("ol", "api/exam/lore/lorePoint", ExamApi::lorePoint);
        server.on("ol", "api/exam/lore/pointExam", ExamApi::pointExam);
        server.on("ol", "api/error/exam/createExamErrorRecord", ExamApi::errorExam);
        server.on("ol", "examApi/api/exam/custom/check", ExamApi::customCheck);
        server.on("ol", "api/custom/exam/queryQType", ExamApi::questionTypes);
        server.on("ol", "api/custom/exam/createCustomExamRecord", ExamApi::customExam);
        server.on("ol", "api/exam/bank/examList", ExamApi::examList);
        server.on("ol", "api/exam/bank/goToExam", ExamApi::goToExam);
        server.on("ol", "api/exam/record/startExamination", ExamApi::startExamination);
        server.on("ol", "api/exam/load/loadExamQuestionRecordList", ExamApi::questionRecords);
        server.on("ol", "api/exam/load/loadExamRecordCard", ExamApi::card);
        server.on("ol", "api/exam/record/saveQuestionRecord", ExamApi::saveAnswer);
        server.on("ol", "api/exam/record/finishExam", ExamApi::finishExam);
        server.on("ol", "api/exam/record/examResult", ExamApi::examResult);
        server.on("ol", "api/exam/record/examAgain", ExamApi::examAgain);
        server.on("ol", "api/exam/record/history", ExamApi::history);
        server.on("ol", "api/exam/record/saveExamQuestionCorrect", ExamApi::saveCorrection);
    }

    // ---- subjects ----

    /** The majors, each with its classes (childSubjectList). */
    static Object selectExamSubject(Request r) {
        List<JsonObject> majors = new ArrayList<>(where(r.store.subjects, "parentId", 0));
        majors.sort(Comparator.comparingInt(s -> num(s, "sort")));
        JsonArray list = new JsonArray();
        for (JsonObject major : majors) {
            JsonObject json = r.store.subjectJson(major);
            JsonArray children = new JsonArray();
            for (JsonObject child : where(r.store.subjects, "parentId", num(major, "id"))) {
                children.add(r.store.subjectJson(child));
            }
            json.add("childSubjectList", children);
            list.add(json);
        }
        return ok(list);
    }

    /** subjectIds "majorId,classId": the class must be one of the major's. */
    static Object saveExamSelectSubject(Request r) {
        JsonObject user = r.user();
        String[] ids = String.valueOf(r.param("subjectIds")).split(",");
        JsonObject child = ids.length == 2 && ids[1].matches("\\d+") ? byId(r.store.subjects, Integer.parseInt(ids[1])) : null;
        if (child == null || num(child, "parentId") == 0 || !String.valueOf(num(child, "parentId")).equals(ids[0])) {
            return fail("请选择班级");
        }
        user.addProperty("examSubjectIds", ids[0] + "," + ids[1]);
        return ok(new JsonArray());
    }

    /** The class of "majorId,classId" (or a single id). */
    static int classOf(String subjectIds) {
        String[] ids = String.valueOf(subjectIds).split(",");
        String last = ids[ids.length - 1].trim();
        return last.matches("\\d+") ? Integer.parseInt(last) : 0;
    }

    // ---- knowledge points ----

    static List<JsonObject> table(Request r, String name) {
        return r.store.table(name);
    }

    static Object lorePoint(Request r) {
        int subjectId = classOf(r.param("subjectIds"));
        JsonArray list = new JsonArray();
        for (JsonObject top : where(where(table(r, "examPoints"), "subjectId", subjectId), "parentId", 0)) {
            JsonArray sons = new JsonArray();
            int count = questionsOfPoint(r, num(top, "id")).size();
            for (JsonObject son : where(table(r, "examPoints"), "parentId", num(top, "id"))) {
                sons.add(obj("id", num(son, "id"), "loresetId", num(son, "loresetId"), "pointName", str(son, "pointName"),
                        "questionCount", questionsOfPoint(r, num(son, "id")).size()));
            }
            list.add(obj("id", num(top, "id"), "loresetId", num(top, "loresetId"), "pointName", str(top, "pointName"),
                    "questionCount", count, "sonLoresetPoint", sons));
        }
        return ok(list);
    }

    /** The questions of a point and of its sub-points. */
    static List<JsonObject> questionsOfPoint(Request r, int pointId) {
        List<JsonObject> found = new ArrayList<>(where(table(r, "examQuestions"), "pointId", pointId));
        for (JsonObject son : where(table(r, "examPoints"), "parentId", pointId)) {
            found.addAll(where(table(r, "examQuestions"), "pointId", num(son, "id")));
        }
        return found;
    }

    /** pointId "loresetId,pointId[,subPointId]": a practice of the last point's questions. */
    static Object pointExam(Request r) {
        int userId = num(r.user(), "id");
        int pointId = classOf(r.param("pointId"));
        JsonObject point = byId(table(r, "examPoints"), pointId);
        List<JsonObject> questions = questionsOfPoint(r, pointId);
        if (point == null || questions.isEmpty()) {
            return fail("该知识点暂无试题");
        }
        return ok(newRecord(r.store, userId, POINT, str(point, "pointName") + "练习", questions, 0, 0));
    }

    // ---- error book ----

    /** The user's wrongly answered questions of the class; mode 1 in order, 2 random, 3 most often wrong first. */
    static Object errorExam(Request r) {
        int userId = num(r.user(), "id");
        int subjectId = classOf(r.param("subjectIds"));
        Map<Integer, Integer> wrong = new LinkedHashMap<>();
        for (JsonObject qr : where(table(r, "examQuestionRecords"), "userId", userId)) {
            JsonObject q = byId(table(r, "examQuestions"), num(qr, "questionId"));
            if ("false".equals(str(qr, "right")) && num(q, "subjectId") == subjectId) {
                wrong.merge(num(q, "id"), 1, Integer::sum);
            }
        }
        if (wrong.isEmpty()) {
            return fail("暂无错题");
        }
        List<Integer> ids = new ArrayList<>(wrong.keySet());
        if ("2".equals(r.param("mode"))) {
            Collections.shuffle(ids, new Random());
        } else if ("3".equals(r.param("mode"))) {
            ids.sort((a, b) -> wrong.get(b) - wrong.get(a));
        }
        List<JsonObject> questions = new ArrayList<>();
        for (int id : ids) {
            questions.add(byId(table(r, "examQuestions"), id));
        }
        return ok(newRecord(r.store, userId, ERROR, "错题练习", questions, 0, 0));
    }

    static int wrongCount(Store store, int userId, int questionId) {
        int n = 0;
        for (JsonObject qr : where(where(store.table("examQuestionRecords"), "userId", userId), "questionId", questionId)) {
            n += "false".equals(str(qr, "right")) ? 1 : 0;
        }
        return n;
    }

    // ---- custom papers ----

    /** Whether the user has made a custom paper before (the exam tab hands its rule back as "custom"). */
    static Object customCheck(Request r) {
        int userId = num(r.user(), "id");
        return ok(!where(where(r.store.examRecords, "userId", userId), "type", CUSTOM).isEmpty());
    }

    /** The question types of the user's class with their counts. */
    static Object questionTypes(Request r) {
        int subjectId = classOf(str(r.user(), "examSubjectIds"));
        JsonArray list = new JsonArray();
        for (int type = 1; type < TYPE_NAMES.length; type++) {
            int count = where(where(table(r, "examQuestions"), "subjectId", subjectId), "type", type).size();
            if (count > 0) {
                list.add(obj("templateId", type, "templateName", TYPE_NAMES[type], "questionCount", String.valueOf(count)));
            }
        }
        return ok(list);
    }

    /** custom: {examName, subject "major,class", source 1 wrong/2 never done/3 any, answerTime, compose {value 1 by type/2 random number/3 all, number, type [{typeId, number}]}} */
    static Object customExam(Request r) {
        int userId = num(r.user(), "id");
        JsonObject rule;
        try {
            rule = new JsonParser().parse(String.valueOf(r.param("custom"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("组卷规则有误");
        }
        int subjectId = classOf(str(rule, "subject"));
        Set<Integer> done = new HashSet<>();
        for (JsonObject qr : where(table(r, "examQuestionRecords"), "userId", userId)) {
            if (qr.has("userAnswer")) {
                done.add(num(qr, "questionId"));
            }
        }
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject q : where(table(r, "examQuestions"), "subjectId", subjectId)) {
            String source = str(rule, "source");
            if ("1".equals(source) ? wrongCount(r.store, userId, num(q, "id")) > 0 : !"2".equals(source) || !done.contains(num(q, "id"))) {
                pool.add(q);
            }
        }
        JsonObject compose = rule.getAsJsonObject("compose");
        List<JsonObject> chosen = new ArrayList<>();
        if ("1".equals(str(compose, "value")) && compose.has("type")) {
            for (JsonElement t : compose.getAsJsonArray("type")) {
                chosen.addAll(take(where(pool, "type", num(t.getAsJsonObject(), "typeId")), num(t.getAsJsonObject(), "number")));
            }
        } else if ("2".equals(str(compose, "value"))) {
            chosen.addAll(take(pool, num(compose, "number")));
        } else {
            chosen.addAll(pool);
        }
        if (chosen.isEmpty()) {
            return fail("没有符合条件的试题");
        }
        JsonObject record = byId(r.store.examRecords, newRecord(r.store, userId, CUSTOM, str(rule, "examName"), chosen, 0, num(rule, "answerTime")));
        record.addProperty("custom", r.param("custom"));
        return ok(num(record, "id"));
    }

    static List<JsonObject> take(List<JsonObject> pool, int n) {
        List<JsonObject> copy = new ArrayList<>(pool);
        Collections.shuffle(copy, new Random());
        return copy.subList(0, Math.max(0, Math.min(n, copy.size())));
    }

    // ---- real papers ----

    static boolean bought(Store store, int userId, int paperId) {
        for (JsonObject p : where(store.purchases, "userId", userId)) {
            if (num(p, "examId") == paperId) {
                return true;
            }
        }
        return false;
    }

    /** A paper is open to the user when it is free, bought, or free for members and the user is one. */
    static boolean open(Store store, int userId, JsonObject paper) {
        return dbl(paper, "price") == 0 || bought(store, userId, num(paper, "id"))
                || dbl(paper, "memberPrice") == 0 && store.isMember(userId);
    }

    /** order: REALBYTIME_LOW / REALBYPRICE_LOW / REALBYPRICE, subjectIds a class, year. */
    static Object examList(Request r) {
        int userId = r.intParam("userId", -1);
        String sealSwitch = str(r.store.config, "sealSwitch");
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject p : table(r, "examPapers")) {
            String subject = r.param("subjectIds");
            String year = r.param("year");
            if ((subject == null || subject.isEmpty() || classOf(subject) == num(p, "subjectId") || classOf(subject) == parentOf(r.store, p))
                    && (year == null || year.isEmpty() || year.equals(str(p, "year")))) {
                papers.add(p);
            }
        }
        String order = String.valueOf(r.param("order"));
        if (order.contains("PRICE")) {
            papers.sort(Comparator.comparingDouble(p -> dbl(p, "price")));
            if (!order.endsWith("LOW")) {
                Collections.reverse(papers);
            }
        } else {
            papers.sort(Comparator.comparingLong(p -> Store.time(str(p, "createTime"))));
            if (!order.endsWith("LOW")) {
                Collections.reverse(papers);
            }
        }
        boolean member = userId > 0 && r.store.isMember(userId);
        List<JsonObject> list = new ArrayList<>();
        long newest = 0;
        for (JsonObject p : papers) {
            newest = Math.max(newest, Store.time(str(p, "createTime")));
        }
        for (JsonObject p : papers) {
            int id = num(p, "id");
            List<JsonObject> done = where(where(r.store.examRecords, "paperId", id), "status", 2);
            double sum = 0;
            for (JsonObject rec : done) {
                sum += dbl(rec, "score");
            }
            JsonObject subject = byId(r.store.subjects, num(p, "subjectId"));
            JsonArray subjects = new JsonArray();
            subjects.add(obj("subjectName", str(subject, "subjectName")));
            boolean free = dbl(p, "price") == 0;
            JsonObject status = obj("buy", userId > 0 && open(r.store, userId, p), "free", free, "member", member,
                    "freePriceBut", free, "memberBut", !member && !free, "memberPriceBut", dbl(p, "memberPrice") > 0,
                    "payType", "FREE", "recordId", 0);
            list.add(obj("id", id, "name", str(p, "name"), "year", str(p, "year"), "questionCount", p.getAsJsonArray("questionIds").size(),
                    "score", (int) totalScore(r.store, questionsOf(r.store, p.getAsJsonArray("questionIds"))), "useCount", done.size(),
                    "average", done.isEmpty() ? 0 : Math.round(sum * 10 / done.size()) / 10.0, "price", dbl(p, "price"),
                    "memberPrice", dbl(p, "memberPrice"), "sale", num(p, "sale"), "newest", Store.time(str(p, "createTime")) == newest,
                    "subjectList", subjects, "examBuyStatus", status));
        }
        JsonObject answer = ok(StartScreensApi.page(list, r.intParam("currentPage", 1)));
        answer.addProperty("sealSwitch", sealSwitch);
        return answer;
    }

    static int parentOf(Store store, JsonObject paper) {
        return num(byId(store.subjects, num(paper, "subjectId")), "parentId");
    }

    static Object goToExam(Request r) {
        int userId = num(r.user(), "id");
        JsonObject paper = byId(table(r, "examPapers"), r.intParam("examId", -1));
        if (paper == null) {
            return fail("试卷不存在");
        }
        if (!open(r.store, userId, paper)) {
            return fail(MSG_NO_BUY);
        }
        List<JsonObject> questions = questionsOf(r.store, paper.getAsJsonArray("questionIds"));
        return ok(newRecord(r.store, userId, REAL, str(paper, "name"), questions, num(paper, "id"), num(paper, "answerTime")));
    }

    // ---- records ----

    static List<JsonObject> questionsOf(Store store, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(byId(store.table("examQuestions"), id.getAsInt()));
        }
        return list;
    }

    static double totalScore(Store store, List<JsonObject> questions) {
        double sum = 0;
        for (JsonObject q : questions) {
            sum += dbl(q, "score");
        }
        return sum;
    }

    /** A new unfinished record and one question record per question; returns the record's id. */
    static int newRecord(Store store, int userId, int type, String name, List<JsonObject> questions, int paperId, int answerTime) {
        JsonArray ids = new JsonArray();
        for (JsonObject q : questions) {
            ids.add(num(q, "id"));
        }
        int id = Store.nextId(store.examRecords);
        JsonObject record = obj("id", id, "userId", userId, "type", type, "name", name, "paperId", paperId, "questionIds", ids,
                "status", 1, "mode", answerTime > 0 ? 1 : 2, "answerTime", answerTime, "examTime", 0,
                "totalScore", totalScore(store, questions), "createTime", Store.now());
        store.examRecords.add(record);
        List<JsonObject> qrs = store.table("examQuestionRecords");
        for (JsonObject q : questions) {
            qrs.add(obj("id", Store.nextId(qrs), "examRecordId", id, "userId", userId, "questionId", num(q, "id")));
        }
        return id;
    }

    /** The user's own record, refused when it is not theirs; a real paper's record needs the paper still open. */
    static JsonObject record(Request r) {
        int userId = num(r.user(), "id");
        JsonObject record = byId(r.store.examRecords, r.intParam("examRecordId", -1));
        if (record == null || num(record, "userId") != userId) {
            throw new Refusal("考试记录不存在");
        }
        JsonObject paper = byId(r.store.table("examPapers"), num(record, "paperId"));
        if (paper != null && !open(r.store, userId, paper)) {
            throw new Refusal(MSG_NO_BUY);
        }
        return record;
    }

    static List<JsonObject> questionRecordsOf(Store store, JsonObject record) {
        return where(store.table("examQuestionRecords"), "examRecordId", num(record, "id"));
    }

    static Object startExamination(Request r) {
        JsonObject record = record(r);
        return ok(obj("id", num(record, "id"), "status", num(record, "status"), "userId", num(record, "userId"),
                "examId", num(record, "paperId"), "name", str(record, "name"), "type", num(record, "type"),
                "mode", num(record, "mode"), "answerTime", num(record, "answerTime"), "examTime", num(record, "examTime"),
                "score", StartScreensApi.format(dbl(record, "totalScore")), "questionCount", questionRecordsOf(r.store, record).size()));
    }

    static JsonArray strings(JsonElement list) {
        return list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray();
    }

    /** A question's (or sub-question's) type, trunk, options, right answer and analysis as TemplateContentBean reads them. */
    static JsonObject contentJson(JsonObject q) {
        int type = num(q, "type");
        JsonArray options = new JsonArray();
        JsonArray optionList = new JsonArray();
        for (Map.Entry<String, JsonElement> o : (q.has("options") ? q.getAsJsonObject("options") : new JsonObject()).entrySet()) {
            options.add(obj("key", o.getKey(), "value", o.getValue().getAsString()));
            optionList.add(o.getValue().getAsString());
        }
        return obj("type", type, "trunk", str(q, "trunk"), "score", StartScreensApi.format(dbl(q, "score")),
                "optionNum", String.valueOf(options.size()), "optionContextList", options, "optionList", optionList,
                "answerOptList", strings(q.get("answer")), "answerBlankList", new JsonArray(), "analyzeContext", str(q, "analysis"),
                "single", type == 1, "multi", type == 2, "judge", type == 3, "haveSubTrunk", q.has("subs"));
    }

    /** The answer the user gave to sub-question index (from 1), empty when none. */
    static JsonObject subAnswer(JsonObject given, int index) {
        for (JsonElement e : strings(given.get("subAnswerList"))) {
            if (num(e.getAsJsonObject(), "index") == index) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** Whether the option keys given are the question's right answer. */
    static boolean isRight(JsonObject q, JsonObject given) {
        Set<String> keys = new HashSet<>();
        for (JsonElement e : strings(given.get("answerOptList"))) {
            keys.add(e.getAsString());
        }
        Set<String> expected = new HashSet<>();
        for (JsonElement e : strings(q.get("answer"))) {
            expected.add(e.getAsString());
        }
        return keys.equals(expected);
    }

    /** One question record as ExamQuestionEntity's ListBean reads it; a material question (subs) carries its sub-questions. */
    static JsonObject questionRecordJson(Store store, JsonObject qr) {
        JsonObject q = byId(store.table("examQuestions"), num(qr, "questionId"));
        int type = num(q, "type");
        JsonObject content = contentJson(q);
        JsonObject point = byId(store.table("examPoints"), num(q, "pointId"));
        JsonObject points = obj(String.valueOf(num(q, "pointId")), str(point, "pointName"));
        JsonObject given = qr.has("userAnswer") ? qr.getAsJsonObject("userAnswer") : new JsonObject();
        JsonObject userAnswer = obj("type", 1, "typeValue", type, "answerOptList", strings(given.get("answerOptList")),
                "answerBlankList", strings(given.get("answerBlankList")), "userSpecialAnswer", str(given, "specialAnswer"),
                "optAnswer", "true".equals(str(qr, "right")), "userScore", StartScreensApi.format(dbl(qr, "userScore")));
        if (q.has("subs")) {
            JsonArray subTrunks = new JsonArray();
            JsonArray subAnswers = new JsonArray();
            JsonArray subScores = strings(qr.get("subScores"));
            for (int i = 0; i < q.getAsJsonArray("subs").size(); i++) {
                JsonObject sub = q.getAsJsonArray("subs").get(i).getAsJsonObject();
                JsonObject subGiven = subAnswer(given, i + 1);
                String subScore = StartScreensApi.format(i < subScores.size() ? subScores.get(i).getAsDouble() : 0);
                boolean right = i < subScores.size() && isRight(sub, subGiven);
                JsonObject subContent = contentJson(sub);
                subContent.addProperty("score", num(sub, "score"));
                subContent.add("userAnswerJson", obj("type", 1, "typeValue", num(sub, "type"), "answerOptList", strings(subGiven.get("answerOptList")),
                        "blankAnswerMapList", new JsonArray(), "optAnswer", right, "specialAnswer", str(subGiven, "specialAnswer"), "userScore", subScore));
                subContent.add("questionAnswerJson", obj("type", 1, "typeValue", num(sub, "type"), "answerOptList", strings(sub.get("answer")),
                        "answerBlankList", new JsonArray()));
                subTrunks.add(subContent);
                subAnswers.add(obj("index", i + 1, "type", 1, "typeValue", num(sub, "type"), "answerOptList", strings(subGiven.get("answerOptList")),
                        "answerBlankList", new JsonArray(), "userSpecialAnswer", str(subGiven, "specialAnswer"), "optAnswer", right, "userScore", subScore));
            }
            content.add("subTrunkList", subTrunks);
            userAnswer.addProperty("type", 2);
            userAnswer.add("subAnswerList", subAnswers);
        }
        return obj("id", num(qr, "id"), "examRecordId", num(qr, "examRecordId"), "questionId", num(q, "id"),
                "status", qr.has("userAnswer") ? 1 : 0, "type", type, "templateId", type, "templateName", TYPE_NAMES[type],
                "questionScore", StartScreensApi.format(dbl(q, "score")), "userScore", StartScreensApi.format(dbl(qr, "userScore")),
                "errorNum", wrongCount(store, num(qr, "userId"), num(q, "id")), "loresetPointIds", String.valueOf(num(q, "pointId")),
                "loresetDataMap", points, "userAnswerJson", userAnswer,
                "questionAnswerJson", obj("type", q.has("subs") ? 2 : 1, "typeValue", type, "answerOptList", strings(q.get("answer"))),
                "examQuestion", obj("id", num(q, "id"), "score", StartScreensApi.format(dbl(q, "score")),
                        "subjectIds", String.valueOf(num(q, "subjectId")), "loresetPointIds", String.valueOf(num(q, "pointId")),
                        "templateId", type, "templateContent", content));
    }

    static Object questionRecords(Request r) {
        JsonObject record = record(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject qr : questionRecordsOf(r.store, record)) {
            list.add(questionRecordJson(r.store, qr));
        }
        JsonObject page = StartScreensApi.page(list, r.intParam("currentPage", 1));
        page.add("pageNum", page.get("currentPage"));
        return ok(page);
    }

    /** The answer card: the questions by type, each {orderlyIndex, answer: answered or not}. */
    static JsonArray cards(Store store, JsonObject record) {
        Map<Integer, JsonArray> byType = new LinkedHashMap<>();
        int index = 0;
        for (JsonObject qr : questionRecordsOf(store, record)) {
            JsonObject q = byId(store.table("examQuestions"), num(qr, "questionId"));
            index++;
            byType.computeIfAbsent(num(q, "type"), t -> new JsonArray()).add(obj("orderlyIndex", index,
                    "questionId", num(q, "id"), "questionRecordId", num(qr, "id"), "examRecordId", num(record, "id"),
                    "templateId", num(q, "type"), "questionScore", StartScreensApi.format(dbl(q, "score")),
                    "userScore", StartScreensApi.format(dbl(qr, "userScore")),
                    "answer", num(record, "status") == 2 ? "true".equals(str(qr, "right")) : qr.has("userAnswer")));
        }
        JsonArray layers = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byType.entrySet()) {
            layers.add(obj("templateId", e.getKey(), "templateName", TYPE_NAMES[e.getKey()], "cardList", e.getValue()));
        }
        return layers;
    }

    static Object card(Request r) {
        return ok(obj("layeredCardDataList", cards(r.store, record(r))));
    }

    /** userAnswer: the AnswerBean JSON, URL-encoded by the app. */
    static Object saveAnswer(Request r) throws Exception {
        JsonObject record = record(r);
        if (num(record, "status") == 2) {
            return fail("试卷已交卷");
        }
        JsonObject qr = byId(r.store.table("examQuestionRecords"), r.intParam("questionRecordId", -1));
        if (qr == null || num(qr, "examRecordId") != num(record, "id")) {
            return fail("试题记录不存在");
        }
        JsonObject given = new JsonParser().parse(URLDecoder.decode(String.valueOf(r.param("userAnswer")), "UTF-8")).getAsJsonObject();
        if (given.has("subAnswerList") && qr.has("userAnswer")) {
            // the app sends only the sub-question just answered: keep the answers of the others
            JsonArray subs = strings(given.get("subAnswerList")).deepCopy();
            for (JsonElement old : strings(qr.getAsJsonObject("userAnswer").get("subAnswerList"))) {
                if (subAnswer(given, num(old.getAsJsonObject(), "index")).size() == 0) {
                    subs.add(old);
                }
            }
            given.add("subAnswerList", subs);
        }
        qr.add("userAnswer", given);
        return ok(null);
    }

    /**
     * A record's marking as exam/adapter/ExamHistoricalAdapter reads it: 2 once handed in and scored, 3 (批阅中) while
     * it holds an essay question that waits for the backend's markers; 0 while unfinished.
     */
    static int marking(Store store, JsonObject record) {
        if (num(record, "status") != 2) {
            return 0;
        }
        for (JsonObject qr : questionRecordsOf(store, record)) {
            if (num(byId(store.table("examQuestions"), num(qr, "questionId")), "type") == ESSAY) {
                return 3;
            }
        }
        return 2;
    }

    /**
     * status "1" hands the paper in and scores it (essay questions are left to the markers), "0" keeps it unfinished;
     * entity {status 1 unfinished/2 handed in, marking, marked}: ExamBeginAcitivity opens BackstageReview on marking 1
     * (a paper that waits for its marking), else the report.
     */
    static Object finishExam(Request r) {
        JsonObject record = record(r);
        record.addProperty("examTime", r.intParam("examTime", 0));
        if ("1".equals(r.param("status")) && num(record, "status") != 2) {
            double score = 0;
            int right = 0;
            for (JsonObject qr : questionRecordsOf(r.store, record)) {
                JsonObject q = byId(r.store.table("examQuestions"), num(qr, "questionId"));
                if (num(q, "type") == ESSAY) {
                    continue;
                }
                JsonObject given = qr.has("userAnswer") ? qr.getAsJsonObject("userAnswer") : new JsonObject();
                boolean ok = isRight(q, given);
                double got = ok ? dbl(q, "score") : 0;
                if (q.has("subs")) {
                    // a material question scores each sub-question; it is right when all of them are
                    JsonArray subScores = new JsonArray();
                    got = 0;
                    for (int i = 0; i < q.getAsJsonArray("subs").size(); i++) {
                        JsonObject sub = q.getAsJsonArray("subs").get(i).getAsJsonObject();
                        boolean subOk = isRight(sub, subAnswer(given, i + 1));
                        subScores.add(subOk ? dbl(sub, "score") : 0);
                        got += subOk ? dbl(sub, "score") : 0;
                        ok &= subOk;
                    }
                    qr.add("subScores", subScores);
                }
                qr.addProperty("right", ok);
                qr.addProperty("userScore", got);
                score += got;
                right += ok ? 1 : 0;
            }
            record.addProperty("status", 2);
            record.addProperty("score", score);
            record.addProperty("rightNum", right);
            record.addProperty("questionNum", questionRecordsOf(r.store, record).size());
        }
        int marking = marking(r.store, record);
        return ok(obj("status", num(record, "status"), "marking", marking == 3 ? 1 : marking, "marked", 0));
    }

    static Object examResult(Request r) {
        JsonObject record = record(r);
        if (num(record, "status") != 2) {
            return fail("试卷未交卷");
        }
        List<JsonObject> qrs = questionRecordsOf(r.store, record);
        JsonObject points = new JsonObject();
        JsonArray cardDataList = new JsonArray();
        for (JsonElement l : cards(r.store, record)) {
            for (JsonElement c : l.getAsJsonObject().getAsJsonArray("cardList")) {
                JsonObject card = c.getAsJsonObject().deepCopy();
                card.addProperty("index", num(card, "orderlyIndex"));
                card.addProperty("templateName", str(l.getAsJsonObject(), "templateName"));
                cardDataList.add(card);
            }
        }
        for (JsonObject qr : qrs) {
            JsonObject q = byId(r.store.table("examQuestions"), num(qr, "questionId"));
            points.addProperty(String.valueOf(num(q, "pointId")), str(byId(r.store.table("examPoints"), num(q, "pointId")), "pointName"));
        }
        double accuracy = qrs.isEmpty() ? 0 : num(record, "rightNum") * 100.0 / qrs.size();
        JsonObject examRecord = obj("id", num(record, "id"), "marked", 0, "marking", marking(r.store, record), "questionCount", qrs.size(),
                "type", num(record, "type"), "score", (int) dbl(record, "totalScore"), "accuracy", accuracy,
                "examTime", num(record, "examTime"), "status", 2, "rightNum", String.valueOf(num(record, "rightNum")),
                "userScore", StartScreensApi.format(dbl(record, "score")), "name", str(record, "name"), "allPointMap", points);
        return ok(obj("examRecord", examRecord, "cardData", obj("cardDataList", cardDataList,
                "layeredCardDataList", cards(r.store, record))));
    }

    /** The same questions again in a new record. */
    static Object examAgain(Request r) {
        JsonObject record = record(r);
        JsonObject copy = byId(r.store.examRecords, newRecord(r.store, num(record, "userId"), num(record, "type"), str(record, "name"),
                questionsOf(r.store, record.getAsJsonArray("questionIds")), num(record, "paperId"), num(record, "answerTime")));
        if (record.has("custom")) {
            copy.add("custom", record.get("custom"));
        }
        return ok(num(copy, "id"));
    }

    /** order 0 newest first, else oldest first; type 0 all, else the record type; each with its marking. */
    static Object history(Request r) {
        int userId = num(r.user(), "id");
        int type = r.intParam("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : where(r.store.examRecords, "userId", userId)) {
            if (type == 0 || num(rec, "type") == type) {
                list.add(obj("id", num(rec, "id"), "type", num(rec, "type"), "examName", str(rec, "name"),
                        "createTime", str(rec, "createTime"), "questionCount", rec.getAsJsonArray("questionIds").size(),
                        "status", num(rec, "status"), "marking", marking(r.store, rec)));
            }
        }
        list.sort(Comparator.comparingInt(o -> num(o, "id")));
        if (r.intParam("order", 0) == 0) {
            Collections.reverse(list);
        }
        return ok(StartScreensApi.page(list, r.intParam("currentPage", 1)));
    }

    // ---- error correction ----

    static Object saveCorrection(Request r) {
        int userId = num(r.user(), "id");
        String content = r.param("content");
        if (byId(table(r, "examQuestions"), r.intParam("questionId", -1)) == null) {
            return fail("试题不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail("请填写纠错内容");
        }
        List<JsonObject> corrections = table(r, "examCorrections");
        corrections.add(obj("id", Store.nextId(corrections), "userId", userId, "questionId", r.intParam("questionId", -1),
                "content", content, "images", r.param("images"), "createTime", Store.now()));
        return ok(null);
    }
}
