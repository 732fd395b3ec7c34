// Stand-in for the backend endpoints of orders, coupons, gift cards, payment, membership and the account balance:
// prices, coupons and promotions are computed from the request and the Store in the JSON shapes of the entity
// classes that DemoApi declares. Payment cannot be had: paying by WeChat or Alipay answers unpaid; only markPaid (a
// test's own call, as the payment service's notice would be) sets such an order paid. Paying from the balance (the
// app's own money) completes the order when the balance covers it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

public class OrdersApi {

    static void register(BackendServer server) {
        server.getStore().load("seed-orders.json");
        server.on("ol", "api/order/initOrder", OrdersApi::initOrder);
        server.on("ol", "api/order/getOrderShopList", OrdersApi::orderShopList);
        server.on("ol", "api/order/pay/queryPayTypeList", r -> ok(obj("alipayStatus", "on", "weixinStatus", "on")));
        server.on("ol", "api/order/createOrder", OrdersApi::createOrder);
        server.on("ol", "api/pay/gotoPay", OrdersApi::gotoPay);
        server.on("ol", "api/order/queryOrderData", OrdersApi::queryOrderData);
        server.on("ol", "api/order/queryUserOrderList", OrdersApi::userOrderList);
        server.on("ol", "api/order/cancelOrder", OrdersApi::cancelOrder);
        server.on("ol", "api/order/orderInfoActivity", OrdersApi::orderGifts);
        server.on("ol", "api/op/couponList", OrdersApi::couponList);
        server.on("ol", "api/op/getCourseCouponList", OrdersApi::courseCoupons);
        server.on("ol", "api/op/showCouponShopData", OrdersApi::couponShopData);
        server.on("ol", "api/op/couponReceive", OrdersApi::couponReceive);
        server.on("ol", "api/op/giftCardList", OrdersApi::giftCardList);
        server.on("ol", "api/op/activateGiftCardCode", OrdersApi::activateGiftCard);
        server.on("ol", "api/user/queryMyMember", OrdersApi::myMember);
        server.on("ol", "api/user/queryUserMemberList", r -> ok(r.store.table("memberTypes")));
        server.on("ol", "api/user/userMemberBuyRecord", OrdersApi::memberBuyRecord);
        server.on("ol", "api/account/myAccount", r -> ok(obj("balance", balance(r.store, num(r.user(), "id")))));
        server.on("ol", "api/account/queryUserAccountHistories", OrdersApi::accountHistories);
        server.onGet("h5/mobile/uc/account/myAccount", e -> accountPage(server.getStore(), e));
    }

    /** GET h5/mobile/uc/account/myAccount, the page MyAccountByH5Activity loads: the balance and its history of the
     *  user whose session is the cookie msid; its links call the app's JsCallBack ("android"). */
    static void accountPage(Store store, HttpExchange exchange) throws IOException {
        String cookies = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
        Matcher msid = Pattern.compile("(?:^|;\\s*)msid=([^;]*)").matcher(cookies);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>我的账户</title></head><body>"
                + "<p><a href=\"javascript:android.back()\">返回</a> 我的账户</p>");
        int status = 200;
        synchronized (store) {
            Integer userId = msid.find() ? store.sessions.get(msid.group(1)) : null;
            if (userId == null) {
                status = 401;
                page.append("<p>").append(BackendServer.MSG_NO_LOGIN).append("</p>");
            } else {
                page.append(String.format("<p>账户余额(元)</p><h1 id=\"balance\">%.2f</h1>", balance(store, userId)))
                        .append("<p><button onclick=\"android.recharge()\">充值</button></p><ul>");
                for (JsonObject h : where(store.table("accountHistories"), "userId", userId)) {
                    page.append(String.format("<li>%s %+.2f %s</li>", str(h, "description").replace("<", "&lt;"),
                            dbl(h, "amount"), str(h, "createTime")));
                }
                page.append("</ul>");
            }
        }
        BackendServer.page(exchange, status, page.append("</body></html>").toString());
    }

    // ---- prices ----

    /** The goods of shopData "id-TYPE-num,id-TYPE-num": shopId, shopType, buyNum, shopName, price, memberSubPrice.
     *  TYPE: COURSE, ACCOUNT (a recharge), MEMBER, EXAM (a paid real paper of ExamApi's examPapers), QA (the user's own
     *  question to a teacher who charges a fee) or ATTEND (listening in to the answer of another's paid question). */
    static List<JsonObject> shops(Store store, JsonObject user, String shopData) {
        List<JsonObject> shops = new ArrayList<>();
        for (String item : String.valueOf(shopData).split(",")) {
            String[] parts = item.trim().split("-");
            if (item.trim().isEmpty()) {
                continue;
            }
            if (parts.length != 3 || !parts[0].matches("\\d+(\\.\\d+)?") || !parts[2].matches("\\d+")) {
                throw new Refusal("商品信息有误");
            }
            int id = (int) Double.parseDouble(parts[0]);
            int buyNum = Math.max(1, Integer.parseInt(parts[2]));
            String name;
            double price, memberSub = 0;
            int userId = num(user, "id");
            if ("COURSE".equals(parts[1])) {
                JsonObject c = CourseApi.course(store, id);
                if (c == null || num(c, "status") != 1) {
                    throw new Refusal("商品不存在");
                }
                if (!where(where(store.purchases, "userId", num(user, "id")), "courseId", id).isEmpty()) {
                    throw new Refusal("您已购买过该课程");
                }
                name = str(c, "courseName");
                price = dbl(c, "realPrice");
                if (num(c, "memberCourse") == 1 && store.isMember(num(user, "id"))) {
                    memberSub = price - dbl(c, "memberPrice");
                }
            } else if ("ACCOUNT".equals(parts[1])) {
                // a recharge of the account balance: the "id" is the amount
                name = "账户充值";
                price = Double.parseDouble(parts[0]);
                if (price <= 0) {
                    throw new Refusal("请输入正确的充值金额");
                }
            } else if ("MEMBER".equals(parts[1])) {
                JsonObject m = byId(store.table("memberTypes"), id);
                if (m == null) {
                    throw new Refusal("商品不存在");
                }
                name = str(m, "memberName");
                price = dbl(m, "price");
            } else if ("EXAM".equals(parts[1])) {
                JsonObject paper = byId(store.table("examPapers"), id);
                if (paper == null || dbl(paper, "price") == 0) {
                    throw new Refusal("商品不存在");
                }
                if (ExamApi.bought(store, userId, id)) {
                    throw new Refusal("您已购买过该试卷");
                }
                name = str(paper, "name");
                price = dbl(paper, "price");
                if (store.isMember(userId)) {
                    memberSub = Math.max(0, price - dbl(paper, "memberPrice"));
                }
            } else if ("QA".equals(parts[1]) || "ATTEND".equals(parts[1])) {
                JsonObject q = byId(store.table("questions"), id);
                boolean ask = "QA".equals(parts[1]);
                if (q == null || dbl(q, "price") <= 0 || (num(q, "userId") == userId) != ask) {
                    throw new Refusal("商品不存在");
                }
                if (ask ? num(q, "status") == 1 : !where(where(store.table("questionAttends"), "questionId", id), "userId", userId).isEmpty()) {
                    throw new Refusal(ask ? "该问题已支付" : "您已旁听过该问题");
                }
                name = (ask ? "提问：" : "旁听：") + str(q, "context");
                price = dbl(q, "price");
            } else {
                throw new Refusal("商品不存在");
            }
            shops.add(obj("shopId", id, "shopType", parts[1], "buyNum", buyNum, "shopName", name,
                    "price", price * buyNum, "oldPrice", price * buyNum, "memberSubPrice", memberSub * buyNum));
        }
        if (shops.isEmpty()) {
            throw new Refusal("请选择商品");
        }
        return shops;
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static double sum(List<JsonObject> shops, String key) {
        double sum = 0;
        for (JsonObject s : shops) {
            sum += dbl(s, key);
        }
        return round2(sum);
    }

    static boolean current(JsonObject o) {
        return Store.time(str(o, "endTime")) > System.currentTimeMillis();
    }

    /** The user's coupon record of that code, usable on an amount, or null. */
    static JsonObject usableCoupon(Store store, JsonObject user, String code, double amount) {
        for (JsonObject rec : where(store.couponRecords, "userId", num(user, "id"))) {
            JsonObject coupon = byId(store.coupons, num(rec, "couponId"));
            if (String.valueOf(code).equals(str(rec, "code")) && num(rec, "status") == 1 && coupon != null
                    && current(coupon) && amount >= dbl(coupon, "minAmount")) {
                return coupon;
            }
        }
        return null;
    }

    /** The order's prices: sumPrice, memberSubPrice, activityPrice, yhPrice (promotion + coupon), realPrice, and the
     *  activityId of the promotion chosen. */
    static JsonObject price(Store store, JsonObject user, List<JsonObject> shops, String activityId, String couponCode) {
        double sum = sum(shops, "price");
        double memberSub = sum(shops, "memberSubPrice");
        double base = round2(sum - memberSub);
        double activityPrice = 0;
        JsonObject a = null;
        if (activityId != null && activityId.matches("\\d+") && Long.parseLong(activityId) > 0) {
            a = byId(store.table("activities"), Integer.parseInt(activityId));
            if (a == null || !current(a) || base < dbl(a, "askAmount")) {
                throw new Refusal("该订单不满足活动条件");
            }
            activityPrice = "1".equals(str(a, "activityType")) ? dbl(a, "subAmount") : 0;
        }
        double couponPrice = 0;
        if (couponCode != null && !couponCode.isEmpty()) {
            JsonObject coupon = usableCoupon(store, user, couponCode, base - activityPrice);
            if (coupon == null) {
                throw new Refusal("优惠券不可用");
            }
            couponPrice = num(coupon, "type") == 1
                    ? round2((base - activityPrice) * (1 - dbl(coupon, "limitAtion") / 10)) : dbl(coupon, "limitAtion");
        }
        double yh = round2(activityPrice + couponPrice);
        return obj("sumPrice", sum, "memberSubPrice", memberSub, "activityPrice", activityPrice, "yhPrice", yh,
                "realPrice", Math.max(0, round2(base - yh)), "freightPrice", 0, "activityId", a == null ? null : num(a, "id"));
    }

    static double balance(Store store, int userId) {
        List<JsonObject> accounts = where(store.table("accounts"), "userId", userId);
        return accounts.isEmpty() ? 0 : dbl(accounts.get(0), "balance");
    }

    static void addBalance(Store store, int userId, double amount, String description) {
        List<JsonObject> history = store.table("accountHistories");
        history.add(obj("id", Store.nextId(history), "userId", userId, "amount", amount, "description", description,
                "createTime", Store.now()));
        List<JsonObject> accounts = where(store.table("accounts"), "userId", userId);
        if (accounts.isEmpty()) {
            store.table("accounts").add(obj("userId", userId, "balance", 0));
            accounts = where(store.table("accounts"), "userId", userId);
        }
        accounts.get(0).addProperty("balance", round2(dbl(accounts.get(0), "balance") + amount));
    }

    // ---- placing an order ----

    static Object initOrder(Request r) {
        JsonObject user = r.user();
        List<JsonObject> shops = shops(r.store, user, r.param("shopData"));
        JsonObject price = price(r.store, user, shops, null, null);
        double base = dbl(price, "sumPrice") - dbl(price, "memberSubPrice");
        JsonArray coupons = new JsonArray();
        for (JsonObject rec : where(r.store.couponRecords, "userId", num(user, "id"))) {
            JsonObject c = usableCoupon(r.store, user, str(rec, "code"), base);
            if (c != null) {
                coupons.add(obj("code", str(rec, "code"), "type", num(c, "type"), "status", 1, "endTime", str(c, "endTime"),
                        "coupon", obj("title", str(c, "title"), "limitAtion", dbl(c, "limitAtion"),
                                "minAmount", dbl(c, "minAmount"), "timeType", 1, "endTime", str(c, "endTime"))));
            }
        }
        JsonArray activities = new JsonArray();
        for (JsonObject a : r.store.table("activities")) {
            if (current(a) && base >= dbl(a, "askAmount")) {
                activities.add(a);
            }
        }
        return ok(obj("shopVoList", shops, "couponCodeList", coupons, "activityList", activities, "orderPrice", price,
                "userAccount", obj("balance", balance(r.store, num(user, "id")))));
    }

    static Object orderShopList(Request r) {
        JsonObject user = r.user();
        List<JsonObject> shops = shops(r.store, user, r.param("shopData"));
        JsonObject price = price(r.store, user, shops, r.param("activityId"), r.param("couponCode"));
        // each item's share of the amount to pay
        double sum = sum(shops, "price");
        for (JsonObject s : shops) {
            s.addProperty("realPrice", sum == 0 ? 0 : round2(dbl(s, "price") * dbl(price, "realPrice") / sum));
        }
        return ok(obj("shopList", shops, "orderPrice", price, "sumOldPrice", sum, "sumRealPrice", dbl(price, "realPrice"),
                "memberUser", r.store.isMember(num(user, "id"))));
    }

    static Object createOrder(Request r) {
        JsonObject user = r.user();
        List<JsonObject> shops = shops(r.store, user, r.param("shopData"));
        JsonObject price = price(r.store, user, shops, r.param("activityId"), r.param("couponCode"));
        List<JsonObject> orders = r.store.table("orders");
        int id = Store.nextId(orders);
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id);
        JsonObject order = price.deepCopy();
        order.addProperty("id", id);
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", num(user, "id"));
        order.addProperty("orderType", r.param("orderType"));
        order.addProperty("payType", r.param("payType"));
        order.addProperty("orderStatus", "INIT");
        order.addProperty("createTime", Store.now());
        order.addProperty("couponCode", r.param("couponCode"));
        order.add("orderDetailsList", new Gson().toJsonTree(shops));
        orders.add(order);
        return ok(obj("orderNo", orderNo, "orderStatus", "INIT"));
    }

    static JsonObject order(Request r, String key, String value) {
        List<JsonObject> found = where(r.store.table("orders"), key, value);
        if (found.isEmpty()) {
            throw new Refusal("订单不存在");
        }
        return found.get(0);
    }

    /** Payment services can't be had: WeChat and Alipay answer unpaid and the order stays INIT. The balance is the
     *  app's own money: paying from it (ACCOUNT) takes the price off the balance (a history row) and completes the
     *  order as markPaid does, or is refused when the balance is too small. */
    static Object gotoPay(Request r) {
        JsonObject user = r.user();
        JsonObject order = order(r, "orderNo", r.param("orderNo"));
        if (num(order, "userId") != num(user, "id")) {
            throw new Refusal("订单不存在");
        }
        if (!"INIT".equals(str(order, "orderStatus"))) {
            return fail("SUCCESS".equals(str(order, "orderStatus")) ? "订单已支付" : "订单已取消");
        }
        String payType = r.param("payType");
        if ("ACCOUNT".equals(payType)) {
            if (balance(r.store, num(user, "id")) < dbl(order, "realPrice")) {
                return fail("账户余额不足");
            }
            addBalance(r.store, num(user, "id"), -dbl(order, "realPrice"), "订单支付 " + str(order, "orderNo"));
            order.addProperty("payType", payType);
            markPaid(r.store, str(order, "orderNo"));
            return obj("success", true, "message", "支付成功");
        }
        if (!"WEIXIN".equals(payType) && !"ALIPAY".equals(payType)) {
            return fail("不支持的支付方式");
        }
        order.addProperty("payRequests", num(order, "payRequests") + 1);
        String amount = String.valueOf(dbl(order, "realPrice"));
        JsonObject answer = obj("success", true, "message", "成功");
        answer.addProperty("orderInfo", "out_trade_no=" + str(order, "orderNo") + "&total_amount=" + amount);
        answer.add("weixinInfo", obj("orderNo", str(order, "orderNo"), "amount", amount));
        return answer;
    }

    /** The payment service's notice that an order was paid (no endpoint: only a test calls it, or paying from the
     *  balance): opens what it buys (a course or paper purchase, the balance, a membership, the paid question, listening
     *  in to an answer) and gives what its promotion gives (courses, coupons). */
    public static void markPaid(Store store, String orderNo) {
        for (JsonObject order : where(store.table("orders"), "orderNo", orderNo)) {
            order.addProperty("orderStatus", "SUCCESS");
            order.addProperty("payTime", Store.now());
            int userId = num(order, "userId");
            for (JsonObject rec : where(where(store.couponRecords, "userId", userId), "code", str(order, "couponCode"))) {
                rec.addProperty("status", 5);
            }
            JsonObject activity = byId(store.table("activities"), num(order, "activityId"));
            for (JsonObject course : giftCourses(store, activity)) {
                purchase(store, userId, "courseId", num(course, "id"), orderNo);
            }
            for (JsonObject coupon : giftCoupons(store, activity)) {
                addCouponRecord(store, userId, num(coupon, "id"));
            }
            for (JsonObject shop : Store.listOf(order, "orderDetailsList")) {
                String type = str(shop, "shopType");
                if ("COURSE".equals(type) || "EXAM".equals(type)) {
                    purchase(store, userId, "COURSE".equals(type) ? "courseId" : "examId", num(shop, "shopId"), orderNo);
                } else if ("QA".equals(type)) {
                    byId(store.table("questions"), num(shop, "shopId")).addProperty("status", 1);
                } else if ("ATTEND".equals(type)) {
                    List<JsonObject> attends = store.table("questionAttends");
                    attends.add(obj("id", Store.nextId(attends), "questionId", num(shop, "shopId"), "userId", userId,
                            "createTime", Store.now()));
                } else if ("ACCOUNT".equals(type)) {
                    addBalance(store, userId, dbl(shop, "price"), "账户充值");
                } else if ("MEMBER".equals(type)) {
                    JsonObject kind = byId(store.table("memberTypes"), num(shop, "shopId"));
                    long from = Math.max(System.currentTimeMillis(), memberEnd(store, userId));
                    long to = from + num(kind, "days") * num(shop, "buyNum") * 86400000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    store.memberships.add(obj("id", Store.nextId(store.memberships), "userId", userId,
                            "memberName", str(kind, "memberName"), "beginTime", format.format(new Date(from)),
                            "endTime", format.format(new Date(to)), "createTime", Store.now()));
                }
            }
        }
    }

    /** A purchase record of a course (courseId) or a real paper (examId). */
    static void purchase(Store store, int userId, String key, int id, String orderNo) {
        store.purchases.add(obj("id", Store.nextId(store.purchases), "userId", userId, key, id, "orderNo", orderNo,
                "createTime", Store.now()));
    }

    static long memberEnd(Store store, int userId) {
        long end = 0;
        for (JsonObject m : where(store.memberships, "userId", userId)) {
            end = Math.max(end, Store.time(str(m, "endTime")));
        }
        return end;
    }

    static Object queryOrderData(Request r) {
        JsonObject order = order(r, "id", r.param("orderId"));
        return ok(obj("order", order, "userAccount", obj("balance", balance(r.store, num(order, "userId")))));
    }

    /** api/order/orderInfoActivity: what the order's promotion gives (a promotion "满...赠" holds courseIds and
     *  couponIds), as the names of its courses and coupons. */
    static Object orderGifts(Request r) {
        JsonObject activity = byId(r.store.table("activities"), num(order(r, "id", r.param("orderId")), "activityId"));
        JsonArray courses = new JsonArray();
        for (JsonObject c : giftCourses(r.store, activity)) {
            courses.add(obj("name", str(c, "courseName")));
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject c : giftCoupons(r.store, activity)) {
            coupons.add(obj("name", str(c, "title")));
        }
        return ok(obj("course", courses, "coupon", coupons));
    }

    static Object userOrderList(Request r) {
        List<JsonObject> mine = new ArrayList<>(where(r.store.table("orders"), "userId", num(r.user(), "id")));
        Collections.reverse(mine);
        return ok(StartScreensApi.page(mine, r.intParam("currentPage", 1)));
    }

    static Object cancelOrder(Request r) {
        JsonObject order = order(r, "id", r.param("orderId"));
        if (!"INIT".equals(str(order, "orderStatus"))) {
            return fail("只能取消待支付的订单");
        }
        order.addProperty("orderStatus", "CANCEL");
        return obj("success", true, "message", "订单已取消");
    }

    static Object accountHistories(Request r) {
        List<JsonObject> mine = new ArrayList<>(where(r.store.table("accountHistories"), "userId", num(r.user(), "id")));
        Collections.reverse(mine);
        return ok(StartScreensApi.page(mine, r.intParam("currentPage", 1)));
    }

    // ---- coupons ----

    static Object couponList(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : where(r.store.couponRecords, "userId", num(r.user(), "id"))) {
            JsonObject c = byId(r.store.coupons, num(rec, "couponId"));
            long days = (Store.time(str(c, "endTime")) - System.currentTimeMillis()) / 86400000L;
            list.add(obj("couponId", num(c, "id"), "type", num(c, "type"), "status", num(rec, "status"), "timeType", 1,
                    "limitAtion", dbl(c, "limitAtion"), "beginTime", str(rec, "createTime"), "endTime", str(c, "endTime"),
                    "coupon", obj("minAmount", str(c, "minAmount"), "endDayNum", String.valueOf(days), "settingStatus", 2)));
        }
        Collections.reverse(list);
        return ok(StartScreensApi.page(list, r.intParam("currentPage", 1)));
    }

    /** api/op/getCourseCouponList: the coupons the user may still take, when they apply to the course (a coupon
     *  applies to each paid course on sale, as showCouponShopData lists its goods). */
    static Object courseCoupons(Request r) {
        JsonObject c = CourseApi.course(r.store, r.intParam("courseId", 0));
        return c != null && num(c, "status") == 1 && dbl(c, "realPrice") > 0 ? StartScreensApi.couponsToTake(r) : ok(new JsonArray());
    }

    static Object couponShopData(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.courses) {
            if (num(c, "status") == 1 && dbl(c, "realPrice") > 0) {
                list.add(obj("shop", obj("shopName", str(c, "courseName"))));
            }
        }
        return ok(list);
    }

    static Object couponReceive(Request r) {
        int userId = num(r.user(), "id");
        for (String id : String.valueOf(r.param("couponIds")).split(",")) {
            JsonObject c = id.trim().matches("\\d+") ? byId(r.store.coupons, Integer.parseInt(id.trim())) : null;
            if (c == null || num(c, "status") != 1 || !current(c)) {
                return fail("优惠券不存在或已过期");
            }
            for (JsonObject rec : where(r.store.couponRecords, "userId", userId)) {
                if (num(rec, "couponId") == num(c, "id")) {
                    return fail("您已领取过该优惠券");
                }
            }
            addCouponRecord(r.store, userId, num(c, "id"));
        }
        return obj("success", true, "message", "领取成功");
    }

    static void addCouponRecord(Store store, int userId, int couponId) {
        int recId = Store.nextId(store.couponRecords);
        store.couponRecords.add(obj("id", recId, "userId", userId, "couponId", couponId,
                "code", "CP" + couponId + "U" + userId + "R" + recId, "status", 1, "createTime", Store.now()));
    }

    // ---- gift cards (only a test issues them, in the table "giftCards": id, code, codePwd, cardType 1 student / 2 course
    //      / 3 money, courseIds or amount, userId when issued to a user; activating sets useType 2) ----

    /** The courses of a gift card's or a promotion's courseIds ("3,4"). */
    static List<JsonObject> giftCourses(Store store, JsonObject card) {
        return byIds(store.courses, str(card, "courseIds"));
    }

    /** The coupons of a promotion's couponIds. */
    static List<JsonObject> giftCoupons(Store store, JsonObject activity) {
        return byIds(store.coupons, str(activity, "couponIds"));
    }

    static List<JsonObject> byIds(List<JsonObject> list, String ids) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            JsonObject o = id.trim().matches("\\d+") ? byId(list, Integer.parseInt(id.trim())) : null;
            if (o != null) {
                found.add(o);
            }
        }
        return found;
    }

    static Object giftCardList(Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject card : where(r.store.table("giftCards"), "userId", num(r.user(), "id"))) {
            JsonArray courses = new JsonArray();
            for (JsonObject c : giftCourses(r.store, card)) {
                courses.add(obj("courseName", str(c, "courseName")));
            }
            mine.add(obj("id", num(card, "id"), "code", str(card, "code"), "codePwd", str(card, "codePwd"),
                    "cardType", num(card, "cardType"), "useType", num(card, "useType") == 2 ? 2 : 1,
                    "giftCard", obj("amount", dbl(card, "amount"), "courseList", courses)));
        }
        return ok(StartScreensApi.page(mine, r.intParam("currentPage", 1)));
    }

    static Object activateGiftCard(Request r) {
        int userId = num(r.user(), "id");
        List<JsonObject> found = where(r.store.table("giftCards"), "code", r.param("code"));
        JsonObject card = found.isEmpty() ? null : found.get(0);
        if (card == null || !String.valueOf(r.param("codePwd")).equals(str(card, "codePwd"))
                || (num(card, "userId") > 0 && num(card, "userId") != userId)) {
            return fail("卡号或密码错误");
        }
        if (num(card, "useType") == 2) {
            return fail("该卡已被激活");
        }
        card.addProperty("userId", userId);
        card.addProperty("useType", 2);
        card.addProperty("activateTime", Store.now());
        if (num(card, "cardType") == 2) {
            for (JsonObject course : giftCourses(r.store, card)) {
                r.store.purchases.add(obj("id", Store.nextId(r.store.purchases), "userId", userId,
                        "courseId", num(course, "id"), "giftCardId", num(card, "id"), "createTime", Store.now()));
            }
        } else {
            addBalance(r.store, userId, dbl(card, "amount"), "激活礼品卡 " + str(card, "code"));
        }
        return obj("success", true, "message", "激活成功");
    }

    // ---- membership ----

    static Object myMember(Request r) {
        int userId = num(r.user(), "id");
        List<JsonObject> mine = where(r.store.memberships, "userId", userId);
        if (mine.isEmpty()) {
            return fail("record_null");
        }
        long end = memberEnd(r.store, userId);
        String begin = str(mine.get(0), "beginTime");
        JsonObject answer = ok(obj("beginTime", begin, "endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)),
                "validDay", (int) Math.max(0, (end - System.currentTimeMillis()) / 86400000L)));
        answer.addProperty("sealSwitch", String.valueOf(num(r.store.config, "sealSwitch")));
        return answer;
    }

    static Object memberBuyRecord(Request r) {
        List<JsonObject> mine = new ArrayList<>(where(r.store.memberships, "userId", num(r.user(), "id")));
        Collections.reverse(mine);
        return ok(StartScreensApi.page(mine, r.intParam("currentPage", 1)));
    }
}
