package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.ACActivity;
import com.talrivel.zhuoyue.activity.CouponActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyMemberActivity;
import com.talrivel.zhuoyue.activity.MyOrderActivity;
import com.talrivel.zhuoyue.activity.OpenMemberActivity;
import com.talrivel.zhuoyue.activity.OrderCouponActivity;
import com.talrivel.zhuoyue.activity.OrderDetailActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.activity.SureOrderActivity;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.OrdersApi;
import backend.Store;

/** Orders, coupons, gift cards, payment and membership against the backend stand-in. */
public class OrdersTest extends AppTest {

    @Test
    public void anOrderForAPaidCourseShowsThePriceAndWithACouponTheLoweredPrice() throws Exception {
        login();
        backend.getStore().couponRecords.add(BackendServer.obj("id", 1, "userId", 1, "couponId", 1, "code", "CP1", "status", 1));
        SubmitOrderActivity order = orderCourse(1);
        assertTrue(texts(order), texts(order).contains("一建建设工程经济精讲") && texts(order).contains("有1张可用"));

        order.findViewById(R.id.pay_coupon_btn).performClick();
        OrderCouponActivity coupons = start(OrderCouponActivity.class, next());
        RecyclerView list = coupons.findViewById(R.id.mycoupon_recycler);
        waitFor("coupon", () -> texts(coupons).contains("代金券") && texts(coupons).contains("￥20"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        waitFor("lowered price", () -> texts(order).contains("178.0") && texts(order).contains("已优惠"));
    }

    @Test
    public void aPromotionTheOrderReachesLowersThePrice() throws Exception {
        login();
        SubmitOrderActivity order = orderCourse(4);
        order.findViewById(R.id.pay_activity_btn).performClick();
        ACActivity promotions = start(ACActivity.class, shadowOf(order).peekNextStartedActivityForResult().intent);
        waitFor("promotion", () -> texts(promotions).contains("满300减30"));
        ((RecyclerView) promotions.findViewById(R.id.activity_recycler)).getChildAt(0).performClick();
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(promotions).getResultCode(), shadowOf(promotions).getResultIntent());
        waitFor("lowered price", () -> texts(order).contains("369.0") && texts(order).contains("满300减30"));
    }

    @Test
    public void aCouponIsOfferedOnlyWhenTheOrderReachesItsMinimum() throws Exception {
        login();
        backend.getStore().couponRecords.add(BackendServer.obj("id", 1, "userId", 1, "couponId", 1, "code", "CP1", "status", 1));
        SubmitOrderActivity order = orderCourse(3);
        assertTrue(texts(order), !texts(order).contains("张可用"));
    }

    @Test
    public void payingAnswersUnpaidAndTheOrderStaysUnpaidInMyOrders() throws Exception {
        login();
        SureOrderActivity sure = placeOrder(1);
        sure.findViewById(R.id.order_pay_now).performClick();
        waitFor("payment asked", () -> Store.num(orders().get(0), "payRequests") == 1);
        Thread.sleep(300); // the answer reaches the screen
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(sure).getNextStartedActivity());
        assertEquals("INIT", Store.str(orders().get(0), "orderStatus"));

        MyOrderActivity mine = start(MyOrderActivity.class, fromMeTab(R.id.me_my_order));
        waitFor("my orders", () -> texts(mine).contains("待支付") && texts(mine).contains("一建建设工程经济精讲"));
    }

    @Test
    public void afterTheTestMarksItPaidTheCourseShowsAsBought() throws Exception {
        login();
        placeOrder(1);
        OrdersApi.markPaid(backend.getStore(), Store.str(orders().get(0), "orderNo"));

        MyOrderActivity mine = start(MyOrderActivity.class, fromMeTab(R.id.me_my_order));
        waitFor("paid order", () -> texts(mine).contains("已完成") && texts(mine).contains("一建建设工程经济精讲"));
        ((RecyclerView) mine.findViewById(R.id.my_order_recyclerView)).getChildAt(0).performClick();
        OrderDetailActivity detail = start(OrderDetailActivity.class, next());
        waitFor("order detail", () -> texts(detail).contains("一建建设工程经济精讲") && texts(detail).contains("¥198.0"));
        start(SubmitOrderActivity.class, courseOrder(1));
        waitFor("bought", () -> "您已购买过该课程".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payingAgainFromMyOrdersAnswersUnpaid() throws Exception {
        login();
        placeOrder(3);
        MyOrderActivity mine = start(MyOrderActivity.class, fromMeTab(R.id.me_my_order));
        waitFor("my orders", () -> texts(mine).contains("待支付"));
        ((RecyclerView) mine.findViewById(R.id.my_order_recyclerView)).getChildAt(0).performClick();
        SubmitOrderActivity again = start(SubmitOrderActivity.class, next());
        waitFor("order to pay again", () -> texts(again).contains("重新支付订单")
                && "99.0".contentEquals(((TextView) again.findViewById(R.id.commodity_price_2)).getText()));
        again.findViewById(R.id.pay_alipay_btn).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the main looper has run
        again.findViewById(R.id.pay_now_btn).performClick();
        waitFor("payment asked", () -> Store.num(orders().get(0), "payRequests") == 1);
        Thread.sleep(300); // the answer reaches the screen
        ShadowLooper.idleMainLooper();
        assertTrue(!again.isFinishing());
        assertEquals("INIT", Store.str(orders().get(0), "orderStatus"));
    }

    @Test
    public void cancellingAnOrder() throws Exception {
        login();
        placeOrder(3);
        MyOrderActivity mine = start(MyOrderActivity.class, fromMeTab(R.id.me_my_order));
        waitFor("my orders", () -> texts(mine).contains("待支付"));
        mine.findViewById(R.id.item_order_cancel).performClick();
        waitFor("dialog", () -> dialog(mine) != null);
        dialog(mine).findViewById(R.id.usual_positive).performClick();
        waitFor("cancelled", () -> texts(mine).contains("已取消"));
        assertEquals("CANCEL", Store.str(orders().get(0), "orderStatus"));
    }

    @Test
    public void takingACoupon() throws Exception {
        login();
        CouponActivity coupons = start(CouponActivity.class, fromMeTab(R.id.me_my_ticket));
        coupons.findViewById(R.id.my_take_coupon).performClick();
        waitFor("coupons to take", () -> dialog(coupons) != null && texts(dialog(coupons)).contains("9.0折"));
        dialog(coupons).findViewById(R.id.item_coupon_take).performClick();
        waitFor("taken", () -> backend.getStore().couponRecords.size() == 1);

        CouponActivity again = start(CouponActivity.class, fromMeTab(R.id.me_my_ticket));
        waitFor("my coupon", () -> texts(again).contains("代金券") && texts(again).contains("消费满100元时可使用"));
    }

    @Test
    public void activatingAGiftCardThatTheTestIssuedAndAWrongPasswordRefused() throws Exception {
        login();
        backend.getStore().table("giftCards").add(BackendServer.obj("id", 1, "code", "GC0001", "codePwd", "864209",
                "cardType", 2, "courseIds", "3"));
        CouponActivity coupons = start(CouponActivity.class, fromMeTab(R.id.me_my_ticket));
        ((android.support.v4.view.ViewPager) coupons.findViewById(R.id.coupon_viewpager)).setCurrentItem(1);
        waitFor("gift card tab", () -> coupons.findViewById(R.id.gift_activation) != null);

        activate(coupons, "GC0001", "000000");
        waitFor("refused", () -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        activate(coupons, "GC0001", "864209");
        waitFor("activated card", () -> texts(coupons).contains("二建施工管理直播冲刺班"));
        assertEquals(1, Store.where(backend.getStore().purchases, "courseId", 3).size());
    }

    @Test
    public void openingAMembershipReachesTheOrderScreen() throws Exception {
        login();
        MyMemberActivity member = start(MyMemberActivity.class, fromMeTab(R.id.me_my_member));
        waitFor("not a member", () -> texts(member).contains("您还未开通会员"));
        member.findViewById(R.id.open_now).performClick();
        OpenMemberActivity open = start(OpenMemberActivity.class, next());
        waitFor("member kinds", () -> texts(open).contains("年度会员"));
        RecyclerView kinds = open.findViewById(R.id.member_list_recyclerView);
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        open.findViewById(R.id.open_now).performClick();
        SubmitOrderActivity order = start(SubmitOrderActivity.class, next());
        waitFor("member order", () -> texts(order).contains("年度会员") && texts(order).contains("298.0"));
    }

    // ---- helpers ----

    private List<JsonObject> orders() {
        return backend.getStore().table("orders");
    }

    private static Intent courseOrder(int courseId) {
        Intent intent = new Intent();
        intent.putExtra(Constant.COURSEID, courseId);
        intent.putExtra(Constant.COURSE_TYPE_KEY, "VIDEO");
        intent.putExtra(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE);
        return intent;
    }

    /** The order screen for a course, as the course screens start it, once it shows the price. */
    private SubmitOrderActivity orderCourse(int courseId) throws Exception {
        SubmitOrderActivity order = start(SubmitOrderActivity.class, courseOrder(courseId));
        String price = String.valueOf(Store.dbl(Store.byId(backend.getStore().courses, courseId), "realPrice"));
        waitFor("price", () -> texts(order).contains(price));
        return order;
    }

    /** Submits an order for a course, to pay with Alipay, and opens the screen that confirms it. */
    private SureOrderActivity placeOrder(int courseId) throws Exception {
        SubmitOrderActivity order = orderCourse(courseId);
        order.findViewById(R.id.pay_alipay_btn).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the main looper has run
        order.findViewById(R.id.pay_now_btn).performClick();
        waitFor("order placed", order::isFinishing);
        return start(SureOrderActivity.class, next());
    }

    /** Opens an entry of the me tab of the main screen; returns the screen it starts. */
    private static Intent fromMeTab(int entry) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_five_lin).performClick();
        waitFor("me tab", () -> main.findViewById(entry) != null);
        next();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the me tab takes one click a second
        main.findViewById(entry).performClick();
        return next();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, i).setup().get();
        return activity;
    }

    private static View dialog(Activity activity) {
        for (android.support.v4.app.Fragment f : ((android.support.v7.app.AppCompatActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static void activate(CouponActivity coupons, String code, String password) {
        coupons.findViewById(R.id.gift_activation).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.edit_account_num)).setText(code);
        ((EditText) pop.findViewById(R.id.edit_account_pwd)).setText(password);
        pop.findViewById(R.id.now_activation).performClick();
    }

    private void login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_edt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pwd_edt)).setText("zhuoyue123");
        login.findViewById(R.id.login_tv).performClick();
        waitFor("login", login::isFinishing);
    }
}
