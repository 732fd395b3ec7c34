package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.PrePromotionCenterActivity;
import com.talrivel.zhuoyue.activity.PreSettlementAccountActivity;
import com.talrivel.zhuoyue.activity.PromotionCenterActivity;
import com.talrivel.zhuoyue.activity.SettlementAccountActivity;
import com.talrivel.zhuoyue.activity.SettlementCenterActivity;
import com.talrivel.zhuoyue.activity.SettlementIntervalActivity;
import com.talrivel.zhuoyue.activity.SubordinatePromoterActivity;
import com.talrivel.zhuoyue.activity.TotalIncomeActivity;
import com.talrivel.zhuoyue.activity.WeChatBindingActivity;
import com.talrivel.zhuoyue.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Store;

/** Promotion, income and settlement, from the me tab of the main screen. */
public class PromotionTest extends AppTest {

    @Test
    public void openingPromotionMakesTheUserAnAgentAndShowsTheCentre() throws Exception {
        login();
        clickPromotion();
        PrePromotionCenterActivity pre = next(PrePromotionCenterActivity.class);
        see(pre, "agent count", () -> texts(pre).contains("1"));
        tap(pre, "立即开通推广");
        waitFor("opened", pre::isFinishing);
        assertEquals(2, Store.num(Store.byId(backend.getStore().users, 1), "agentStatus"));

        clickPromotion();
        PromotionCenterActivity centre = next(PromotionCenterActivity.class);
        see(centre, "centre", () -> texts(centre).contains("¥25.3") && texts(centre).contains("一建建设工程经济精讲"));
    }

    @Test
    public void aSubAgentAppearsInTheList() throws Exception {
        PromotionCenterActivity centre = centre();
        SubordinatePromoterActivity list = open(SubordinatePromoterActivity.class, tap(centre, "下级推广员"));
        see(list, "sub-agent", () -> texts(list).contains("李推广") && texts(list).contains("+27.5"));
    }

    @Test
    public void incomeRowsAddUpToTheTotalShown() throws Exception {
        TotalIncomeActivity income = totalIncome();
        see(income, "rows", () -> texts(income).contains("+19.8") && texts(income).contains("+5.5"));
        assertTrue(texts(income), texts(income).contains("¥25.3"));
    }

    @Test
    public void confirmingASettlementMovesAvailableIncomeIntoASettlement() throws Exception {
        backend.getStore().table("agentAccounts").add(account(2, "wx-xiaozhuo"));
        TotalIncomeActivity income = totalIncome();
        see(income, "income", () -> texts(income).contains("+19.8"));
        PreSettlementAccountActivity pre = open(PreSettlementAccountActivity.class, tap(income, "申请结算"));
        waitFor("accounts", () -> pre.findViewById(R.id.settlement_change_binding_wechat).isShown());
        SettlementAccountActivity account = clickWhenAnswered(pre, "使用微信结算", SettlementAccountActivity.class);
        see(account, "available", () -> texts(account).contains("25.3"));
        tap(account, "确认结算");
        waitFor("settled", () -> !backend.getStore().table("settlements").isEmpty());
        assertEquals(25.3, Store.dbl(backend.getStore().table("settlements").get(0), "balancePrice"), 0.001);

        account.onKnowClick();
        SettlementCenterActivity centre = next(SettlementCenterActivity.class);
        see(centre, "settlement", () -> texts(centre).contains("第1期") && texts(centre).contains("+25.3"));
        SettlementIntervalActivity interval = open(SettlementIntervalActivity.class, tap(centre, "第1期"));
        see(interval, "its rows", () -> texts(interval).contains("¥25.3") && texts(interval).contains("+19.8")
                && texts(interval).contains("+5.5"));
        assertTrue(pre.isFinishing());
    }

    @Test
    public void bindingASettlementAccount() throws Exception {
        TotalIncomeActivity income = totalIncome();
        see(income, "income", () -> texts(income).contains("+19.8"));
        PreSettlementAccountActivity pre = open(PreSettlementAccountActivity.class, tap(income, "申请结算"));
        WeChatBindingActivity binding = clickWhenAnswered(pre, "绑定支付宝", WeChatBindingActivity.class);
        ((EditText) binding.findViewById(R.id.binding_mobile_num)).setText("张卓");
        ((EditText) binding.findViewById(R.id.binding_other_num)).setText("xiaozhuo@alipay.example");
        tap(binding, "确定绑定");
        waitFor("bound", binding::isFinishing);
        List<JsonObject> accounts = backend.getStore().table("agentAccounts");
        assertEquals("xiaozhuo@alipay.example", Store.str(accounts.get(0), "account"));
        assertEquals(1, Store.num(accounts.get(0), "accountType"));
    }

    @Test
    public void withNothingToSettleTheSettlementIsRefused() throws Exception {
        login();
        becomeAgent();
        for (JsonObject row : backend.getStore().table("incomes")) {
            row.addProperty("settlementId", 99);
        }
        SettlementAccountActivity account = open(SettlementAccountActivity.class, null);
        tap(account, "确认结算");
        waitFor("refusal", () -> "暂无可结算的收益".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.getStore().table("settlements").isEmpty());
    }

    private static JsonObject account(int type, String name) {
        JsonObject account = new JsonObject();
        account.addProperty("id", 1);
        account.addProperty("agentId", 1);
        account.addProperty("accountType", type);
        account.addProperty("account", name);
        return account;
    }

    /** The seed user, made an agent as opening promotion does. */
    private void becomeAgent() throws Exception {
        PrePromotionCenterActivity pre = open(PrePromotionCenterActivity.class, null);
        tap(pre, "立即开通推广");
        waitFor("opened", pre::isFinishing);
    }

    private PromotionCenterActivity centre() throws Exception {
        login();
        becomeAgent();
        clickPromotion();
        PromotionCenterActivity centre = next(PromotionCenterActivity.class);
        see(centre, "centre", () -> texts(centre).contains("¥25.3"));
        return centre;
    }

    private TotalIncomeActivity totalIncome() throws Exception {
        PromotionCenterActivity centre = centre();
        return open(TotalIncomeActivity.class, tap(centre, "累计收益"));
    }

    private void clickPromotion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_five_lin).performClick();
        see(main, "user's name", () -> texts(main).contains("小卓"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        forgetEarlierClicks(); // the me tab ignores a click within 1 s of the last one, and the clock here stands still
        main.findViewById(R.id.me_my_popularize).performClick();
    }

    /** PreSettlementAccountActivity takes clicks once the server has answered: click until the next screen starts. */
    private <T extends Activity> T clickWhenAnswered(Activity screen, String text, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            forgetEarlierClicks();
            started[0] = tap(screen, text);
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Opens the screen the app has just started, with the intent it started it with. */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && type.getName().equals(started[0].getComponent().getClassName());
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Waits for what the screen should show, and tells what it shows when it doesn't. */
    private static void see(Activity screen, String what, Callable<Boolean> condition) throws Exception {
        try {
            waitFor(what, () -> {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // lets the screen draw its next frame
                return condition.call();
            });
        } catch (AssertionError e) {
            throw new AssertionError(what + " not in" + texts(screen), e);
        }
    }

}
