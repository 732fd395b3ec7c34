// Stand-in for the backend endpoints of the app's accounts (register, verification codes, password reset, phone and
// email binding, third-party switches and bindings, subject onboarding and the user's subjects): each answer is
// computed from the request and the Store.
// A code "sent" by SMS or e-mail is kept in the table "codes" ({account, status, code}), where a user reads it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import backend.BackendServer.Refusal;
import backend.BackendServer.Request;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.byId;
import static backend.Store.num;
import static backend.Store.str;

class AccountsApi {

    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        server.getStore().load("seed-accounts.json");
        server.on("ol", "api/user/thirdPartySwitch", AccountsApi::thirdPartySwitch);
        server.on("ol", "api/user/sendMobileCode", r -> sendCode(r, "mobile"));
        server.on("ol", "api/user/sendEmailCode", r -> sendCode(r, "email"));
        server.on("ol", "api/user/register", AccountsApi::registerUser);
        server.on("ol", "api/user/verificationRetrieveMobileCode", r -> checkCode(r, "mobile", "mobileCode", Constants.FIND_PWD));
        server.on("ol", "api/user/verificationOldMobile", r -> checkCode(r, "mobile", "mobileCode", Constants.UPDATE));
        server.on("ol", "api/user/verificationOldEmail", r -> checkCode(r, "email", "emailCode", Constants.UPDATE));
        server.on("ol", "api/user/retrieveUpdatePassword", AccountsApi::retrievePassword);
        server.on("ol", "api/user/updateUserMobile", r -> changeAccount(r, "mobile"));
        server.on("ol", "api/user/updateUserEmail", r -> changeAccount(r, "email"));
        server.on("ol", "api/user/perfectTheData", AccountsApi::perfectTheData);
        server.on("ol", "api/user/setPerfectPwd", AccountsApi::setPerfectPwd);
        server.on("ol", "api/user/querySubjectList", AccountsApi::majors);
        server.on("ol", "api/user/querySubjectByParentIds", AccountsApi::subjectsOf);
        server.on("ol", "api/user/savePerfectSubject", AccountsApi::saveSubjects);
        server.on("ol", "api/user/myAcademic", AccountsApi::myAcademic);
        server.on("ol", "api/user/userAddSubject", AccountsApi::addSubjects);
        server.on("ol", "userApi/api/user/queryUserBundling", AccountsApi::bindings);
        server.on("ol", "userApi/api/user/unbindingApp", AccountsApi::unbind);
        server.on("ol", "api/user/bindingApp", AccountsApi::signInWith);
    }

    static List<String> subjectIds(JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(str(user, "subjectIds")).split(",")) {
            if (id.trim().matches("\\d+")) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The user's majors, each with the subjects of it the user chose (subjectIds holds both). */
    static Object myAcademic(Request r) {
        List<String> ids = subjectIds(r.user());
        JsonArray majors = new JsonArray();
        for (JsonObject major : Store.where(r.store.subjects, "parentId", 0)) {
            if (ids.contains(String.valueOf(num(major, "id")))) {
                JsonArray children = new JsonArray();
                for (JsonObject child : Store.where(r.store.subjects, "parentId", num(major, "id"))) {
                    if (ids.contains(String.valueOf(num(child, "id")))) {
                        children.add(subject(child));
                    }
                }
                JsonObject json = subject(major);
                json.add("childSubjectList", children);
                majors.add(json);
            }
        }
        return ok(obj("subjectList", majors, "attachSubjectList", new JsonArray()));
    }

    /** Adds ",major,child#,major,child..." (child 0: the major alone) to the user's subjects; three majors at most. */
    static Object addSubjects(Request r) {
        JsonObject user = r.user();
        List<String> ids = subjectIds(user);
        for (String pair : String.valueOf(r.param("subjectIds")).split("#")) {
            for (String id : pair.split(",")) {
                JsonObject s = id.matches("\\d+") ? byId(r.store.subjects, Integer.parseInt(id)) : null;
                if (s != null && !ids.contains(id)) {
                    if (num(s, "parentId") == 0 && Store.where(r.store.subjects, "parentId", 0).stream()
                            .filter(m -> ids.contains(String.valueOf(num(m, "id")))).count() >= 3) {
                        return fail("最多选择3个班级");
                    }
                    ids.add(id);
                }
            }
        }
        user.addProperty("subjectIds", String.join(",", ids));
        return obj("success", true, "message", "添加成功");
    }

    // ---- QQ/WeChat bindings: {userId, appType (QQ|WEIXIN), appId, name} in the table "bindings" ----

    static Object bindings(Request r) {
        JsonObject entity = new JsonObject();
        for (JsonObject b : Store.where(r.store.table("bindings"), "userId", num(r.user(), "id"))) {
            entity.add(str(b, "appType"), obj("name", str(b, "name")));
        }
        return ok(entity);
    }

    /**
     * A QQ or WeChat sign-in (appType, appId: the platform's unionid, cusName, avatar): the user the account is bound
     * to is logged in; an account not bound yet is bound to a new user, who is asked for a phone (status MOBILE).
     */
    static Object signInWith(Request r) {
        String appType = r.param("appType");
        String appId = r.param("appId");
        if (!"QQ".equals(appType) && !"WEIXIN".equals(appType) || appId == null || appId.isEmpty()) {
            return fail("第三方账号信息不完整");
        }
        List<JsonObject> bindings = r.store.table("bindings");
        List<JsonObject> bound = Store.where(Store.where(bindings, "appType", appType), "appId", appId);
        if (!bound.isEmpty()) {
            return loggedIn(r.store, byId(r.store.users, num(bound.get(0), "userId")), "登录成功");
        }
        String name = r.param("cusName") == null || r.param("cusName").isEmpty() ? "用户" + appType : r.param("cusName");
        JsonObject user = obj("id", Store.nextId(r.store.users), "nickname", name, "avatar", r.param("avatar"), "gender", 0,
                "agentStatus", 0, "createTime", Store.now());
        r.store.users.add(user);
        bindings.add(obj("userId", num(user, "id"), "appType", appType, "appId", appId, "name", name));
        return loggedIn(r.store, user, "登录成功");
    }

    /** Unbinds QQ or WeChat when the account's password is given. */
    static Object unbind(Request r) {
        JsonObject user = r.user();
        if (!String.valueOf(str(user, "password")).equals(r.param("passWord"))) {
            return fail("密码错误");
        }
        boolean removed = r.store.table("bindings").removeIf(b -> num(b, "userId") == num(user, "id")
                && String.valueOf(r.param("appType")).equals(str(b, "appType")));
        return removed ? obj("success", true, "message", "解绑成功") : fail("未绑定该账号");
    }

    /** The statuses of util.Constant's SEND*CODE under which a code is sent. */
    static final class Constants {
        static final String REGISTER = "REGISTER", FIND_PWD = "FIND_PWD", BINDING = "BINDING", UPDATE = "UPDATE",
                COMPLETE = "COMPLETE";
    }

    static Object thirdPartySwitch(Request r) {
        JsonObject switches = r.store.table("thirdPartySwitch").get(0);
        return ok(obj("QQ", str(switches, "QQ"), "WX", str(switches, "WX")));
    }

    /** Sends a code to a mobile or e-mail: registering and binding need a free account, the others a known one. */
    static Object sendCode(Request r, String kind) {
        String account = r.param(kind);
        String status = r.param("status");
        if (account == null || account.isEmpty()) {
            return fail("mobile".equals(kind) ? "手机号不能为空" : "邮箱不能为空");
        }
        boolean known = r.store.userByAccount(account) != null;
        boolean forNew = Constants.REGISTER.equals(status) || Constants.BINDING.equals(status) || Constants.COMPLETE.equals(status);
        if (forNew && known) {
            return fail("mobile".equals(kind) ? "该手机号已被注册" : "该邮箱已被绑定");
        }
        if (!forNew && !known) {
            return fail("mobile".equals(kind) ? "该手机号未注册" : "该邮箱未绑定");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        List<JsonObject> codes = r.store.table("codes");
        codes.removeIf(c -> account.equals(str(c, "account")) && status.equals(str(c, "status")));
        codes.add(obj("account", account, "status", status, "code", code, "createTime", Store.now()));
        JsonObject answer = ok(null);
        answer.addProperty("message", "mobile".equals(kind) ? "短信发送成功" : "邮件发送成功");
        return answer;
    }

    /** Uses up the code sent to the account under that status; refuses when it is not the one sent. */
    static void takeCode(Store store, String account, String status, String code) {
        for (JsonObject c : store.table("codes")) {
            if (String.valueOf(account).equals(str(c, "account")) && status.equals(str(c, "status"))
                    && str(c, "code").equals(code)) {
                store.table("codes").remove(c);
                return;
            }
        }
        throw new Refusal("验证码错误");
    }

    /** Checks a code without using it up. */
    static Object checkCode(Request r, String kind, String codeField, String status) {
        for (JsonObject c : r.store.table("codes")) {
            if (String.valueOf(r.param(kind)).equals(str(c, "account")) && status.equals(str(c, "status"))
                    && str(c, "code").equals(r.param(codeField))) {
                return obj("success", true, "message", "验证成功");
            }
        }
        return fail("验证码错误");
    }

    static String password(Request r, String field) {
        String password = r.store.decryptPassword(r.param("rsaSign"), r.param(field));
        if (password == null) {
            throw new Refusal("密码解密失败,请重试");
        }
        if (password.length() < 6) {
            throw new Refusal("密码不能少于6位");
        }
        return password;
    }

    /** A user logged in by the answer: sessionId, and status MOBILE or SUBJECT while the profile lacks them. */
    static JsonObject loggedIn(Store store, JsonObject user, String message) {
        JsonObject answer = ok(store.userJson(user));
        answer.addProperty("message", message);
        answer.addProperty("sessionId", store.openSession(num(user, "id")));
        String mobile = str(user, "mobile");
        String subjectIds = str(user, "subjectIds");
        answer.addProperty("status", mobile == null || mobile.isEmpty() ? "MOBILE"
                : subjectIds == null || subjectIds.isEmpty() ? "SUBJECT" : null);
        return answer;
    }

    static Object registerUser(Request r) {
        String mobile = r.param("mobile");
        if (r.store.userByAccount(mobile) != null) {
            return fail("该手机号已被注册");
        }
        takeCode(r.store, mobile, Constants.REGISTER, r.param("code"));
        JsonObject user = obj("id", Store.nextId(r.store.users), "mobile", mobile, "password", password(r, "userPassword"),
                "nickname", "用户" + mobile.substring(mobile.length() - 4), "gender", 0, "agentStatus", 0,
                "createTime", Store.now());
        r.store.users.add(user);
        JsonObject answer = loggedIn(r.store, user, "注册成功");
        answer.remove("entity");
        return answer;
    }

    static Object retrievePassword(Request r) {
        JsonObject user = r.store.userByAccount(r.param("mobile"));
        String password = password(r, "password");
        if (!password.equals(password(r, "confirmPwd"))) {
            return fail("两次输入的密码不一致");
        }
        if (user == null) {
            return fail("该手机号未注册");
        }
        takeCode(r.store, r.param("mobile"), Constants.FIND_PWD, r.param("mobileCode"));
        user.addProperty("password", password);
        return obj("success", true, "message", "密码重置成功");
    }

    /** A new mobile or e-mail for the user: the code of the new one, and (when there was one) of the old one. */
    static Object changeAccount(Request r, String kind) {
        JsonObject user = r.user();
        String account = r.param(kind);
        String old = str(user, kind);
        if (r.store.userByAccount(account) != null) {
            return fail("mobile".equals(kind) ? "该手机号已被绑定" : "该邮箱已被绑定");
        }
        if (old != null && !old.isEmpty()) {
            takeCode(r.store, old, Constants.UPDATE, r.param("oldCode"));
        }
        takeCode(r.store, account, Constants.BINDING, r.param("code"));
        user.addProperty(kind, account);
        return obj("success", true, "message", "绑定成功");
    }

    /** Binds a mobile to the account of the session (a third-party sign-in without one). */
    static Object perfectTheData(Request r) {
        JsonObject user = r.user();
        String mobile = r.param("mobile");
        if (r.store.userByAccount(mobile) != null) {
            return fail("该手机号已被绑定");
        }
        takeCode(r.store, mobile, Constants.COMPLETE, r.param("mobileCode"));
        user.addProperty("mobile", mobile);
        return loggedIn(r.store, user, "绑定成功");
    }

    static Object setPerfectPwd(Request r) {
        Integer sessionUser = r.store.sessions.get(r.param("token"));
        JsonObject user = sessionUser == null ? null : byId(r.store.users, sessionUser);
        if (user == null || num(user, "id") != r.intParam("userId", -1)) {
            return fail(BackendServer.MSG_LOGOUT);
        }
        String password = password(r, "userPassword");
        if (!password.equals(password(r, "confirmPassword"))) {
            return fail("两次输入的密码不一致");
        }
        user.addProperty("password", password);
        return obj("success", true, "message", "设置成功");
    }

    // ---- subjects ----

    static JsonObject subject(JsonObject s) {
        return obj("id", num(s, "id"), "parentId", num(s, "parentId"), "subjectName", str(s, "subjectName"), "status", 1);
    }

    /** Every subject by its parent's id ("0" holds the majors). */
    static Object majors(Request r) {
        return subjectsOf(r.store, "0");
    }

    static Object subjectsOf(Request r) {
        return subjectsOf(r.store, r.param("parentIds"));
    }

    static Object subjectsOf(Store store, String parentIds) {
        JsonArray list = new JsonArray();
        for (String parent : String.valueOf(parentIds).split(",")) {
            for (JsonObject s : Store.where(store.subjects, "parentId", parent.trim())) {
                list.add(subject(s));
            }
        }
        return ok(list);
    }

    /** The major and its chosen subjects become the user's subjectIds ("major,child,child"). */
    static Object saveSubjects(Request r) {
        JsonObject user = r.user();
        String childIds = r.param("childIds");
        if (childIds == null || childIds.isEmpty()) {
            return fail("您还没有选择任何课程!");
        }
        for (String id : childIds.split(",")) {
            JsonObject s = id.matches("\\d+") ? byId(r.store.subjects, Integer.parseInt(id)) : null;
            if (s == null || !String.valueOf(num(s, "parentId")).equals(r.param("parentId"))) {
                return fail("科目不存在");
            }
        }
        user.addProperty("subjectIds", r.param("parentId") + "," + childIds);
        JsonObject answer = ok(r.store.userJson(user));
        answer.addProperty("message", "保存成功");
        answer.addProperty("sessionId", r.param("sessionId"));
        answer.addProperty("administrator", false);
        return answer;
    }
}
