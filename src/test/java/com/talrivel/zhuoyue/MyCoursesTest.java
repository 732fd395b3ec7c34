/*
 * Checks that the me tab's 我的课程 entry lists only courses the user has bought, and that tapping one
 * opens its detail carrying the purchase's course id and order number. The test seeds the purchase
 * record straight into the backend store and then drives the screens.
 */
package com.talrivel.zhuoyue;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyCourseAct;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;

import org.junit.Test;

/** My courses of the me tab: MyCourseAct hosts StudyFragment, whose first tab is MyCourseFragment. */
public class MyCoursesTest extends AppTest {

    @Test
    public void myCoursesListTheBoughtCourseAndOpenItsDetail() throws Exception {
        login();
        // Course 1 bought under order T1; the other course checked below has no record, so it must
        // stay off the list.
        backend.getStore().purchases.add(obj("id", 1, "userId", 1, "courseId", 1, "orderNo", "T1"));
        MainActivity main = open(MainActivity.class, null);
        tap(main, "我的");
        // The entry is tapped again on each poll until the intent it returns targets MyCourseAct.
        waitFor("my courses", () -> MyCourseAct.class.getName().equals(component(tap(main, "我的课程"))));
        Activity mine = open(MyCourseAct.class, null);
        waitFor("bought course", () -> texts(mine).contains("一建建设工程经济精讲"));
        assertFalse(texts(mine), texts(mine).contains("初级会计实务零基础入门"));
        Intent detail = tap(mine, "一建建设工程经济精讲");
        assertEquals(CourseDetailActivity.class.getName(), component(detail));
        // The detail receives the purchased course's id and its order number, as seeded in the
        // purchase record.
        assertEquals(1, detail.getIntExtra(Constant.COURSEID, 0));
        assertEquals("T1", detail.getStringExtra(Constant.ORDER_NUM_KEY));
    }

    /**
     * Class name of the screen an intent targets, or null when nothing was started or the intent
     * names no component.
     */
    private static String component(Intent next) {
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
