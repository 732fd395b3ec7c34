/*
 * Drives ordering from start to finish. Course, coupon and promotion screens feed
 * SubmitOrderActivity, which places an order and hands over to SureOrderActivity for payment,
 * while assertions read the store's orders, purchases, coupon records and accounts. Robolectric
 * records started activities instead of launching them, so each test takes the intent a tap
 * produced and builds that screen itself with start. Results pass between screens by hand with
 * receiveResult, pairing the request intent with the callee's result code and data. Several
 * helpers consume the app-wide queue of started activities, so an intent one helper reads is gone
 * for the others.
 */
package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.ACActivity;
import com.talrivel.zhuoyue.activity.CouponActivity;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyAccountByH5Activity;
import com.talrivel.zhuoyue.activity.MyMemberActivity;
import com.talrivel.zhuoyue.activity.MyOrderActivity;
import com.talrivel.zhuoyue.activity.OpenMemberActivity;
import com.talrivel.zhuoyue.activity.OrderCouponActivity;
import com.talrivel.zhuoyue.activity.OrderDetailActivity;
import com.talrivel.zhuoyue.activity.PaySuccessActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.activity.SureOrderActivity;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.OrdersApi;
import backend.Store;

/** Orders, coupons, gift cards, payment and membership against the backend stand-in. */
public class OrdersTest extends AppTest {

    @Test
    public void aCouponTakenOnTheCourseScreenLowersThePriceOfItsOrder() throws Exception {
        login();
        CourseDetailActivity course = openFromHome("一建建设工程经济精讲");
        tap(course, "领取优惠券");
        // The dialog may not exist yet, so the check guards against null before reading its texts;
        // ￥20 is the course's voucher.
        waitFor("coupons of the course", () -> dialog(course) != null && texts(dialog(course)).contains("￥20"));
        tap(dialog(course), "领取");
        // Once taken, the ￥20 coupon leaves the offer list while the 9.0折 one stays, showing that
        // the take reached the backend.
        waitFor("taken, the list without it", () -> !texts(dialog(course)).contains("￥20") && texts(dialog(course)).contains("9.0折"));
        SubmitOrderActivity order = buy(course, 1);
        // 有1张可用 counts the coupon just taken as usable for this order.
        assertTrue(texts(order), texts(order).contains("一建建设工程经济精讲") && texts(order).contains("有1张可用"));

        OrderCouponActivity coupons = start(OrderCouponActivity.class, tap(order, "优惠券"));
        RecyclerView list = coupons.findViewById(R.id.mycoupon_recycler);
        waitFor("coupon", () -> texts(coupons).contains("代金券") && texts(coupons).contains("￥20"));
        // Clicking the first coupon row sets the picker's result; the next line delivers it,
        // taking the request intent from the order screen's for-result queue.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // Worked example: course 1 costs 198.0 and the voucher takes ￥20 off, so the screen must
        // show 178.0 along with the 已优惠 line.
        waitFor("lowered price", () -> texts(order).contains("178.0") && texts(order).contains("已优惠"));
    }

    @Test
    public void aPromotionTheOrderReachesLowersThePrice() throws Exception {
        login();
        // course 4 is a member course, whose own screen offers membership: the order screen as the course screens start it
        SubmitOrderActivity order = start(SubmitOrderActivity.class, courseOrder(4));
        // Course 4's price of 399.0 must load before a promotion can be chosen.
        waitFor("price", () -> texts(order).contains("399.0"));
        waitFor("pay choices", () -> find(order.getWindow().getDecorView(), "微信支付") != null);
        tap(order, "微信支付");
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the main looper has run
        choosePromotion(order, "满300减30");
        // 399.0 less the 30 of 满300减30 gives 369.0, and the promotion's name must show as well.
        waitFor("lowered price", () -> texts(order).contains("369.0") && texts(order).contains("满300减30"));
        // the pay choice the user made before stays the only one
        assertTrue(((CheckBox) order.findViewById(R.id.pay_wechat_ckb)).isChecked());
        assertFalse(((CheckBox) order.findViewById(R.id.pay_alipay_ckb)).isChecked());
    }

    @Test
    public void aCouponIsOfferedOnlyWhenTheOrderReachesItsMinimum() throws Exception {
        login();
        // A coupon record that user 1 already holds (status 1, code CP1), so only the order total
        // decides whether it is offered.
        backend.getStore().couponRecords.add(BackendServer.obj("id", 1, "userId", 1, "couponId", 1, "code", "CP1", "status", 1));
        SubmitOrderActivity order = start(SubmitOrderActivity.class, courseOrder(3));
        waitFor("price", () -> texts(order).contains("99.0"));
        // At 99.0 the order stays below the coupon's minimum, so no 张可用 count may appear.
        assertTrue(texts(order), !texts(order).contains("张可用"));
    }

    @Test
    public void payingAnswersUnpaidAndTheOrderStaysUnpaidInMyOrders() throws Exception {
        login();
        SureOrderActivity sure = placeOrder(1);
        // Empties the application's queue of started activities, so the check after paying sees
        // only what paying starts.
        while (next() != null) {
            // screens started before paying (the main screen's permission request)
        }
        tap(sure, "立即支付");
        // payRequests counts the pay calls the backend received for the order; waiting on it makes
        // sure the request went out before the outcome is checked.
        waitFor("payment asked", () -> Store.num(orders().get(0), "payRequests") == 1);
        Thread.sleep(300); // the answer reaches the screen
        ShadowLooper.idleMainLooper();
        // An unpaid answer starts no further screen, and the order keeps its INIT status.
        assertNull(shadowOf(sure).getNextStartedActivity());
        assertEquals("INIT", Store.str(orders().get(0), "orderStatus"));

        MyOrderActivity mine = start(MyOrderActivity.class, fromMeTab(R.id.me_my_order));
        waitFor("my orders", () -> texts(mine).contains("待支付") && texts(mine).contains("一建建设工程经济精讲"));
    }

    @Test
    public void afterTheTestMarksItPaidTheCourseShowsAsBoughtAndTheDetailWhatItsPromotionGives() throws Exception {
        login();
        // Course 1 costs 198.0, which reaches the 满150 threshold of the promotion chosen next.
        SubmitOrderActivity order = orderCourse(1);
        choosePromotion(order, "满150赠课");
        placeOrder(order);
        // markPaid flips the order in the store without any payment screen, found by the order
        // number the app was given.
        OrdersApi.markPaid(backend.getStore(), Store.str(orders().get(0), "orderNo"));

        MyOrderActivity mine = start(MyOrderActivity.class, fromMeTab(R.id.me_my_order));
        waitFor("paid order", () -> texts(mine).contains("已完成") && texts(mine).contains("一建建设工程经济精讲"));
        OrderDetailActivity detail = start(OrderDetailActivity.class, tap(mine, "已完成"));
        // The detail must show the paid price and what 满150赠课 grants: the gift course and the
        // 全场九折券 coupon.
        waitFor("order detail", () -> texts(detail).contains("一建建设工程经济精讲") && texts(detail).contains("¥198.0")
                && texts(detail).contains("二建施工管理直播冲刺班") && texts(detail).contains("全场九折券"));
        // A fresh course screen is opened; its go_play button must move from 立即报名 to 立即学习 once the
        // purchase exists.
        TextView button = openFromHome("一建建设工程经济精讲").findViewById(R.id.go_play);
        waitFor("bought", () -> "立即学习".contentEquals(button.getText()));
    }

    @Test
    public void payingFromTheBalanceTakesThePriceOffItAndCompletesTheOrder() throws Exception {
        login();
        // Gives user 1 an account holding 250, more than course 1's 198.0.
        backend.getStore().table("accounts").add(BackendServer.obj("userId", 1, "balance", 250));
        SubmitOrderActivity order = orderCourse(1);
        tap(order, "立即支付"); // the balance covers the price: the screen has chosen 余额支付
        waitFor("order placed", order::isFinishing);
        // started drops any other queued screens until it reaches the confirmation screen's
        // intent.
        SureOrderActivity sure = start(SureOrderActivity.class, started(SureOrderActivity.class));
        tap(sure, "立即支付");
        started(PaySuccessActivity.class);
        assertEquals("SUCCESS", Store.str(orders().get(0), "orderStatus"));
        // Worked example: 250 minus 198.0 leaves 52.0 in the account.
        assertEquals(52.0, Store.dbl(backend.getStore().table("accounts").get(0), "balance"), 0.001);
        // Exactly one purchase of course 1, so paying grants the course once.
        assertEquals(1, Store.where(backend.getStore().purchases, "courseId", 1).size());
    }

    @Test
    public void payingAgainFromMyOrdersAnswersUnpaid() throws Exception {
        login();
        placeOrder(1);
        MyOrderActivity mine = start(MyOrderActivity.class, fromMeTab(R.id.me_my_order));
        waitFor("my orders", () -> texts(mine).contains("待支付"));
        // Tapping the 待支付 status of the unpaid order starts the order screen in its pay-again
        // form.
        SubmitOrderActivity again = start(SubmitOrderActivity.class, tap(mine, "待支付"));
        // Waits for the 重新支付订单 heading, the original 198.0 in commodity_price_2 and the pay
        // choices to have loaded.
        waitFor("order to pay again", () -> texts(again).contains("重新支付订单")
                && "198.0".contentEquals(((TextView) again.findViewById(R.id.commodity_price_2)).getText())
                && find(again.getWindow().getDecorView(), "支付宝支付") != null);
        tap(again, "支付宝支付");
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the main looper has run
        tap(again, "立即支付");
        waitFor("payment asked", () -> Store.num(orders().get(0), "payRequests") == 1);
        Thread.sleep(300); // the answer reaches the screen
        ShadowLooper.idleMainLooper();
        assertTrue(!again.isFinishing());
        assertEquals("INIT", Store.str(orders().get(0), "orderStatus"));
    }

    @Test
    public void cancellingAnOrder() throws Exception {
        login();
        placeOrder(1);
        MyOrderActivity mine = start(MyOrderActivity.class, fromMeTab(R.id.me_my_order));
        waitFor("my orders", () -> texts(mine).contains("待支付"));
        // 取消订单 opens a confirmation dialog, and only its 确定 sends the cancellation.
        tap(mine, "取消订单");
        waitFor("dialog", () -> dialog(mine) != null);
        tap(dialog(mine), "确定");
        waitFor("cancelled", () -> texts(mine).contains("已取消"));
        // The store's order moves to CANCEL, matching the 已取消 shown in the list.
        assertEquals("CANCEL", Store.str(orders().get(0), "orderStatus"));
    }

    @Test
    public void takingACoupon() throws Exception {
        login();
        CouponActivity coupons = start(CouponActivity.class, fromMeTab(R.id.me_my_ticket));
        tap(coupons, "领取优惠券");
        waitFor("coupons to take", () -> dialog(coupons) != null && texts(dialog(coupons)).contains("9.0折"));
        tap(dialog(coupons), "领取");
        // Success is read from the store: one coupon record appears once the 领取 call has landed.
        waitFor("taken", () -> backend.getStore().couponRecords.size() == 1);

        // A new screen is opened, so the taken coupon must come from a fresh load of the user's
        // coupons.
        CouponActivity again = start(CouponActivity.class, fromMeTab(R.id.me_my_ticket));
        waitFor("my coupon", () -> texts(again).contains("代金券") && texts(again).contains("消费满100元时可使用"));
    }

    @Test
    public void activatingAGiftCardThatTheTestIssuedAndAWrongPasswordRefused() throws Exception {
        login();
        // Card GC0001 has cardType 2 and grants course 3 through courseIds; only its codePwd
        // activates it.
        backend.getStore().table("giftCards").add(BackendServer.obj("id", 1, "code", "GC0001", "codePwd", "864209",
                "cardType", 2, "courseIds", "3"));
        CouponActivity coupons = start(CouponActivity.class, fromMeTab(R.id.me_my_ticket));
        ((android.support.v4.view.ViewPager) coupons.findViewById(R.id.coupon_viewpager)).setCurrentItem(1);
        // The pager has been moved to page 1, the gift card tab; gift_activation exists only once
        // that page's view is built.
        waitFor("gift card tab", () -> coupons.findViewById(R.id.gift_activation) != null);

        activate(coupons, "GC0001", "000000");
        // A wrong password is refused with the 卡号或密码错误 toast and grants nothing.
        waitFor("refused", () -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        activate(coupons, "GC0001", "864209");
        waitFor("activated card", () -> texts(coupons).contains("二建施工管理直播冲刺班"));
        // Activation creates exactly one purchase, for course 3, the card's course.
        assertEquals(1, Store.where(backend.getStore().purchases, "courseId", 3).size());
    }

    @Test
    public void openingAMembershipReachesTheOrderScreen() throws Exception {
        login();
        MyMemberActivity member = start(MyMemberActivity.class, fromMeTab(R.id.me_my_member));
        waitFor("not a member", () -> texts(member).contains("您还未开通会员"));
        // With no membership, 立即开通 starts the screen for choosing a membership kind.
        OpenMemberActivity open = start(OpenMemberActivity.class, tap(member, "立即开通"));
        waitFor("member kinds", () -> texts(open).contains("年度会员"));
        tap(open, "年度会员");
        SubmitOrderActivity order = start(SubmitOrderActivity.class, tap(open, "立即开通"));
        // Choosing 年度会员 carries that kind and its price, 298.0, onto the order screen.
        waitFor("member order", () -> texts(order).contains("年度会员") && texts(order).contains("298.0"));
    }

    @Test
    public void theAccountEntryOfTheMeTabOpensThePageOfTheBalance() throws Exception {
        login();
        backend.getStore().table("accounts").add(BackendServer.obj("userId", 1, "balance", 50.5));
        MyAccountByH5Activity account = start(MyAccountByH5Activity.class, fromMeTab(R.id.me_my_account));
        // The WebView sits two containers deep under h5_root_view, as the first child of its first
        // child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) account.findViewById(R.id.h5_root_view)).getChildAt(0)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The screen loads the balance page from the backend host, under the account path.
        assertEquals(backend.getHost() + "h5/mobile/uc/account/myAccount", url);
        // the page as the WebView gets it, with the session cookie the screen set
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // Sends the cookie the CookieManager holds for that URL, the session the screen set, so
        // the backend answers for the logged-in user just as it would for the WebView.
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        // The \A delimiter makes Scanner return the whole body as a single token.
        String html = new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Worked example: the seeded 50.5 must appear with two decimals, as 50.50 between tags.
        assertTrue(html, html.contains("账户余额(元)") && html.contains(">50.50<"));
    }

    // ---- helpers ----

    private List<JsonObject> orders() {
        // The store's orders table; tests read its first entry because each one places at most one
        // order.
        return backend.getStore().table("orders");
    }

    private static Intent courseOrder(int courseId) {
        // Extras a course screen passes to the order screen (course id, course type VIDEO and the
        // course order type), so SubmitOrderActivity can be opened directly without going through
        // the course screen.
        Intent intent = new Intent();
        intent.putExtra(Constant.COURSEID, courseId);
        intent.putExtra(Constant.COURSE_TYPE_KEY, "VIDEO");
        intent.putExtra(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE);
        return intent;
    }

    /** The order screen of a course opened from the home tab, by the course screen's buy button, once it shows the price. */
    private SubmitOrderActivity orderCourse(int courseId) throws Exception {
        // Looks up the course's courseName by id in the store, so the home tab is searched by the
        // name it displays.
        return buy(openFromHome(Store.str(Store.byId(backend.getStore().courses, courseId), "courseName")), courseId);
    }

    private SubmitOrderActivity buy(CourseDetailActivity course, int courseId) throws Exception {
        TextView buy = course.findViewById(R.id.go_play);
        // Waits until go_play reads 立即报名, the label shown for a course the user can still buy.
        waitFor("buy button", () -> buy.getText().toString().contains("立即报名"));
        buy.performClick();
        SubmitOrderActivity order = start(SubmitOrderActivity.class, started(SubmitOrderActivity.class));
        // Worked example: a realPrice of 198 becomes 198.0 through String.valueOf, the form the
        // order screen is expected to show.
        String price = String.valueOf(Store.dbl(Store.byId(backend.getStore().courses, courseId), "realPrice"));
        waitFor("price", () -> texts(order).contains(price));
        return order;
    }

    /** Submits an order for a course, to pay with Alipay, and opens the screen that confirms it. */
    private SureOrderActivity placeOrder(int courseId) throws Exception {
        return placeOrder(orderCourse(courseId));
    }

    private SureOrderActivity placeOrder(SubmitOrderActivity order) throws Exception {
        // The pay choices load with the order screen's data, so the tap waits until 支付宝支付 exists.
        waitFor("pay choices", () -> find(order.getWindow().getDecorView(), "支付宝支付") != null);
        tap(order, "支付宝支付");
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the main looper has run
        tap(order, "立即支付");
        // The order screen finishes once the order is placed, and the intent it started then opens
        // SureOrderActivity.
        waitFor("order placed", order::isFinishing);
        return start(SureOrderActivity.class, started(SureOrderActivity.class));
    }

    /** Chooses the promotion in the list that the order screen's 优惠活动 opens. */
    private void choosePromotion(SubmitOrderActivity order, String name) throws Exception {
        tap(order, "优惠活动");
        // peek leaves the for-result request queued, so the getNext call below can still take it
        // as the request to answer.
        ACActivity promotions = start(ACActivity.class, shadowOf(order).peekNextStartedActivityForResult().intent);
        waitFor("promotion", () -> texts(promotions).contains(name));
        // The tap is limited to the promotion list, so the name matches a row and not other text
        // on the screen.
        tap(promotions.findViewById(R.id.activity_recycler), name);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(promotions).getResultCode(), shadowOf(promotions).getResultIntent());
    }

    /** Opens a course from the home tab as a user does. */
    private CourseDetailActivity openFromHome(String courseName) throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // The home tab loads its courses from the backend, so the name may appear only after a
        // while.
        waitFor(courseName, () -> find(main.getWindow().getDecorView(), courseName) != null);
        clickable(find(main.getWindow().getDecorView(), courseName)).performClick();
        return start(CourseDetailActivity.class, started(CourseDetailActivity.class));
    }

    /** The next screen of that class the app starts. */
    private static Intent started(Class<? extends Activity> screen) throws Exception {
        // A one-element array lets the lambda hand the matching intent back out.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next = next();
            // Each poll consumes one started intent and drops those of other classes, so an
            // earlier, unrelated screen doesn't block the wait.
            found[0] = next != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens an entry of the me tab of the main screen; returns the screen it starts. */
    private Intent fromMeTab(int entry) throws Exception {
        MainActivity main = start(MainActivity.class, null);
        tap(main, "我的");
        // The me tab's entries exist only once the tab is shown.
        waitFor("me tab", () -> main.findViewById(entry) != null);
        while (next() != null) {
            // screens the main screen started (its permission request)
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the me tab takes one click a second
        main.findViewById(entry).performClick();
        // Null when the click started nothing.
        return next();
    }

    private static Intent next() {
        // Application-wide queue: reading an intent here removes it for every other helper as
        // well.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent becomes an empty one, and setClass points it at the wanted screen, so
        // intents built by hand work the same as started ones.
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), type);
        return open(type, i);
    }

    private static View dialog(Activity activity) {
        // Only a support DialogFragment that has a view counts; the result is null when none is
        // shown, which callers treat as not open yet.
        for (android.support.v4.app.Fragment f : ((android.support.v7.app.AppCompatActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static void activate(CouponActivity coupons, String code, String password) {
        tap(coupons, "激活礼品卡");
        // The activation form is a PopupWindow; the latest one is the form this tap opened, so
        // each call fills a fresh form.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.edit_account_num)).setText(code);
        ((EditText) pop.findViewById(R.id.edit_account_pwd)).setText(password);
        tap(pop, "立即激活");
    }

}
