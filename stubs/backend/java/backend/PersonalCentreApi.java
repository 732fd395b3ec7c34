// Stand-in for the backend endpoints of the app's personal centre (profile changes, avatar, password change, feedback,
// messages, check-ins): each answer is computed from the request and the Store; feedback is kept in the table "feedback".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Request;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class PersonalCentreApi {

    static void register(BackendServer server) {
        server.on("ol", "api/user/updateUserInfo", PersonalCentreApi::updateUserInfo);
        server.on("ol", "api/user/updateUserPwd", PersonalCentreApi::updateUserPwd);
        server.on("ol", "api/user/updateUserAvatar", PersonalCentreApi::updateUserAvatar);
        server.on("ol", "api/op/saveUpdateFeedBack", PersonalCentreApi::saveFeedback);
        server.on("ol", "api/op/queryUserAfficheList", PersonalCentreApi::messages);
        server.on("ol", "api/op/updateReceiveStatus", PersonalCentreApi::readMessage);
        server.on("ol", "api/op/deleteReceive", PersonalCentreApi::deleteMessages);
        server.on("ol", "api/user/saveSignIn", PersonalCentreApi::checkIn);
        server.on("ol", "api/user/querySignInList", PersonalCentreApi::checkInsOfMonth);
        server.on("ol", "api/user/totalSignInNum", r -> ok(Store.where(r.store.table("checkIns"), "userId", num(r.user(), "id")).size()));
        server.on("ol", "api/user/processingCheckIn", PersonalCentreApi::checkedInToday);
    }

    // ---- check-ins: {userId, signDate "yyyy-MM-dd"} in the table "checkIns" ----

    static boolean checkedIn(Request r, String day) {
        for (JsonObject c : Store.where(r.store.table("checkIns"), "userId", num(r.user(), "id"))) {
            if (day.equals(str(c, "signDate"))) {
                return true;
            }
        }
        return false;
    }

    static Object checkIn(Request r) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (checkedIn(r, today)) {
            return fail("今天已经签到过了");
        }
        r.store.table("checkIns").add(obj("userId", num(r.user(), "id"), "signDate", today));
        return obj("success", true, "message", "签到成功");
    }

    static Object checkInsOfMonth(Request r) {
        String month = String.format("%04d-%02d-", r.intParam("year", 0), r.intParam("month", 0));
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.where(r.store.table("checkIns"), "userId", num(r.user(), "id"))) {
            if (str(c, "signDate").startsWith(month)) {
                list.add(obj("signDate", str(c, "signDate")));
            }
        }
        return ok(list);
    }

    /** success when the user has checked in today. */
    static Object checkedInToday(Request r) {
        return checkedIn(r, new SimpleDateFormat("yyyy-MM-dd").format(new Date())) ? obj("success", true, "message", "今日已签到")
                : fail("今日未签到");
    }

    // ---- messages: {id, userId, content, addTime, status (1 unread, 2 read)} in store.messages ----

    static Object messages(Request r) {
        List<JsonObject> mine = new ArrayList<>(Store.where(r.store.messages, "userId", num(r.user(), "id")));
        mine.sort(Comparator.comparing((JsonObject m) -> Store.time(str(m, "addTime"))).reversed());
        return ok(StartScreensApi.page(mine, r.intParam("currentPage", 1)));
    }

    static Object readMessage(Request r) {
        JsonObject message = Store.byId(r.store.messages, r.intParam("id", -1));
        if (message == null || num(message, "userId") != num(r.user(), "id")) {
            return fail("消息不存在");
        }
        message.addProperty("status", 2);
        return obj("success", true, "message", "已读");
    }

    /** Deletes the messages of the ids given ("1,2,3"). */
    static Object deleteMessages(Request r) {
        String ids = r.param("id");
        if (ids == null || ids.isEmpty()) {
            return fail("您还没有选择任何消息!");
        }
        for (String id : ids.split(",")) {
            r.store.messages.removeIf(m -> String.valueOf(num(m, "id")).equals(id.trim()));
        }
        return obj("success", true, "message", "删除成功");
    }

    /**
     * Changes the profile fields the request gives with a value (nickname, realName, gender, birthday, userInfo):
     * ChangeUserInfoActivity sends its hidden nickname field's empty text along with a new real name or signature.
     * An empty nickname sent alone (the nickname screen's change) is refused.
     */
    static Object updateUserInfo(Request r) {
        JsonObject user = r.user();
        int sent = 0, changed = 0;
        for (String field : new String[]{"nickname", "realName", "birthday", "userInfo", "gender"}) {
            String value = r.param(field);
            sent += value == null ? 0 : 1;
            if (value != null && !value.trim().isEmpty()) {
                user.addProperty(field, value);
                changed++;
            }
        }
        if (changed == 0) {
            return fail(sent == 1 && r.param("nickname") != null ? "昵称不能为空" : "请输入要修改的资料");
        }
        if (r.param("gender") != null) {
            user.addProperty("gender", r.intParam("gender", 0));
        }
        JsonObject answer = ok(r.store.userJson(user));
        answer.addProperty("message", "修改成功");
        return answer;
    }

    /** Keeps the address of an uploaded image (img/api/upload/uploadImgFile) as the user's avatar. */
    static Object updateUserAvatar(Request r) {
        JsonObject user = r.user();
        String avatar = r.param("avatar");
        if (avatar == null || avatar.trim().isEmpty()) {
            return fail("请上传头像");
        }
        user.addProperty("avatar", avatar);
        JsonObject answer = ok(r.store.userJson(user));
        answer.addProperty("message", "头像保存成功");
        return answer;
    }

    static Object updateUserPwd(Request r) {
        JsonObject user = r.user();
        if (!str(user, "password").equals(AccountsApi.password(r, "nowPwd"))) {
            return fail("原密码错误");
        }
        String password = AccountsApi.password(r, "newPwd");
        if (!password.equals(AccountsApi.password(r, "confirmPwd"))) {
            return fail("两次输入的密码不一致");
        }
        user.addProperty("password", password);
        return obj("success", true, "message", "密码修改成功");
    }

    static Object saveFeedback(Request r) {
        JsonObject user = r.user();
        String text = r.param("context");
        if (text == null || text.trim().isEmpty()) {
            return fail("反馈内容不能为空!");
        }
        r.store.table("feedback").add(obj("id", Store.nextId(r.store.table("feedback")), "userId", num(user, "id"),
                "feedBackEmail", r.param("feedBackEmail"), "context", text, "createTime", Store.now()));
        return obj("success", true, "message", "感谢您的反馈");
    }
}
