/*
 * Exercises the promotion, income and settlement screens end to end. Each test logs the seed user
 * in, reaches a screen through the me tab of a MainActivity, and checks both the texts shown and
 * the rows left in the backend's Store. The helpers build on one another in a fixed order:
 * centre() logs in, makes the user an agent and clicks promotion, and totalIncome() goes one
 * screen further from there. Started screens are caught from Robolectric's queue of started
 * intents, so clickPromotion() clears that queue before it clicks and next() takes intents from it
 * until the wanted screen turns up. Every check polls through waitFor, since the answers come from
 * network threads.
 */
package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.PrePromotionCenterActivity;
import com.talrivel.zhuoyue.activity.PromotionCenterActivity;
import com.talrivel.zhuoyue.activity.SettlementCenterActivity;
import com.talrivel.zhuoyue.activity.SettlementIntervalActivity;
import com.talrivel.zhuoyue.activity.SubordinatePromoterActivity;
import com.talrivel.zhuoyue.activity.TotalIncomeActivity;
import com.talrivel.zhuoyue.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Store;

/** Promotion, income and settlement, from the me tab of the main screen. */
public class PromotionTest extends AppTest {

    @Test
    public void openingPromotionMakesTheUserAnAgentAndShowsTheCentre() throws Exception {
        login();
        // Before the user is an agent, the promotion entry starts PrePromotionCenterActivity; once
        // the user is one, the same click starts PromotionCenterActivity, which the second half of
        // this test checks.
        clickPromotion();
        PrePromotionCenterActivity pre = next(PrePromotionCenterActivity.class);
        see(pre, "agent count", () -> texts(pre).contains("1"));
        tap(pre, "立即开通推广");
        waitFor("opened", pre::isFinishing);
        // The opening is checked in the backend itself: user 1 in the Store must now have
        // agentStatus 2.
        assertEquals(2, Store.num(Store.byId(backend.getStore().users, 1), "agentStatus"));

        clickPromotion();
        PromotionCenterActivity centre = next(PromotionCenterActivity.class);
        // The seeded incomes of 19.8 and 5.5 add up to the 25.3 that the centre shows.
        see(centre, "centre", () -> texts(centre).contains("¥25.3") && texts(centre).contains("一建建设工程经济精讲"));
        // tap() returns the intent the click started, so the course screen is checked by its class
        // name without being built.
        Intent course = tap(centre.findViewById(R.id.popularize_recyclerView), "一建建设工程经济精讲");
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
    }

    @Test
    public void aSubAgentAppearsInTheList() throws Exception {
        PromotionCenterActivity centre = centre();
        // The sub-agent list is opened with the intent the centre's tap started, so it gets the
        // same extras the app passed.
        SubordinatePromoterActivity list = open(SubordinatePromoterActivity.class, tap(centre, "下级推广员"));
        see(list, "sub-agent", () -> texts(list).contains("李推广") && texts(list).contains("+27.5"));
    }

    @Test
    public void incomeRowsAddUpToTheTotalShown() throws Exception {
        TotalIncomeActivity income = totalIncome();
        // The two rows give 19.8 + 5.5 = 25.3, and the screen must show that total as well; the
        // assert prints the screen's texts when it fails.
        see(income, "rows", () -> texts(income).contains("+19.8") && texts(income).contains("+5.5"));
        assertTrue(texts(income), texts(income).contains("¥25.3"));
    }

    @Test
    public void applyingForASettlementMovesAvailableIncomeIntoASettlement() throws Exception {
        TotalIncomeActivity income = totalIncome();
        see(income, "income", () -> texts(income).contains("+19.8"));
        tap(income, "申请结算");
        // The dialog is found by its fragment tag. Its texts are in the dialog's own window, not
        // the activity's, so they are read from that window's decor view.
        waitFor("settled", () -> income.getSupportFragmentManager().findFragmentByTag("SettlementDialog") != null);
        View dialog = ((DialogFragment) income.getSupportFragmentManager().findFragmentByTag("SettlementDialog")).getDialog()
                .getWindow().getDecorView();
        assertTrue(texts(dialog), texts(dialog).contains("本次结算收益为：¥25.3") && texts(dialog).contains("第1期"));
        // The Store's first settlement row must hold the whole 25.3. It is compared with a
        // tolerance of 0.001 because the value is a double.
        assertEquals(25.3, Store.dbl(backend.getStore().table("settlements").get(0), "balancePrice"), 0.001);
        tap(dialog, "知道了");

        // After the dialog is dismissed, 结算账单 leads to the settlement centre. Its period row 第1期
        // then leads to the interval screen, which lists the same two income rows and their total.
        SettlementCenterActivity centre = open(SettlementCenterActivity.class, tap(income, "结算账单"));
        see(centre, "settlement", () -> texts(centre).contains("第1期") && texts(centre).contains("+25.3"));
        SettlementIntervalActivity interval = open(SettlementIntervalActivity.class, tap(centre, "第1期"));
        see(interval, "its rows", () -> texts(interval).contains("¥25.3") && texts(interval).contains("+19.8")
                && texts(interval).contains("+5.5"));
    }

    @Test
    public void incomeSettledSinceTheScreenOpenedIsRefused() throws Exception {
        TotalIncomeActivity income = totalIncome();
        see(income, "income", () -> texts(income).contains("+19.8"));
        // The rows are marked settled with id 99 only after the screen has shown them. The screen
        // therefore still offers them while the backend has none left, so applying must end in the
        // toast and add no settlement row.
        for (JsonObject row : backend.getStore().table("incomes")) {
            row.addProperty("settlementId", 99);
        }
        tap(income, "申请结算");
        waitFor("refusal", () -> "暂无可结算的收益".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.getStore().table("settlements").isEmpty());
    }

    /** The seed user, made an agent as opening promotion does. */
    private void becomeAgent() throws Exception {
        // Opened directly with a null intent rather than through the me tab, so no MainActivity
        // click is needed to make the user an agent.
        PrePromotionCenterActivity pre = open(PrePromotionCenterActivity.class, null);
        tap(pre, "立即开通推广");
        waitFor("opened", pre::isFinishing);
    }

    private PromotionCenterActivity centre() throws Exception {
        login();
        becomeAgent();
        // The user is an agent by now, so this click starts the centre rather than
        // PrePromotionCenterActivity.
        clickPromotion();
        PromotionCenterActivity centre = next(PromotionCenterActivity.class);
        // Waiting for the 25.3 total makes sure the centre's data has arrived before callers tap
        // on it.
        see(centre, "centre", () -> texts(centre).contains("¥25.3"));
        return centre;
    }

    private TotalIncomeActivity totalIncome() throws Exception {
        PromotionCenterActivity centre = centre();
        return open(TotalIncomeActivity.class, tap(centre, "累计收益"));
    }

    private void clickPromotion() throws Exception {
        // A fresh MainActivity is built on each call. Waiting for the nickname makes sure the me
        // tab has loaded the logged-in user before the promotion entry is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "我的");
        see(main, "user's name", () -> texts(main).contains("小卓"));
        // Drops the intents started so far, such as those from the login or from earlier screens,
        // so that next() finds the one this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        forgetEarlierClicks(); // the me tab ignores a click within 1 s of the last one, and the clock here stands still
        main.findViewById(R.id.me_my_popularize).performClick();
    }

    /** Opens the screen the app has just started, with the intent it started it with. */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        // A one-element array lets the lambda hand back the intent it took.
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // getNextStartedActivity removes each intent from the queue. Intents for other screens
            // are therefore dropped while polling, until one for the wanted class turns up.
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && type.getName().equals(started[0].getComponent().getClassName());
        });
        // The screen is built from that intent by Robolectric directly, not through open(), so
        // closeScreens does not destroy it.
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
            // On timeout, the error is rethrown with everything the screen shows, and waitFor's
            // error is kept as the cause.
            throw new AssertionError(what + " not in" + texts(screen), e);
        }
    }

}
