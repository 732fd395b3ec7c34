package com.talrivel.zhuoyue;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyCourseAct;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My courses of the me tab: MyCourseAct hosts StudyFragment, whose first tab is MyCourseFragment. */
public class MyCoursesTest extends AppTest {

    @Test
    public void myCoursesListTheBoughtCourseAndOpenItsDetail() throws Exception {
        login();
        backend.getStore().purchases.add(obj("id", 1, "userId", 1, "courseId", 1, "orderNo", "T1"));
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_five_lin).performClick();
        waitFor("my courses", () -> {
            main.findViewById(R.id.me_my_course).performClick();
            return started(MyCourseAct.class) != null;
        });
        Activity mine = open(MyCourseAct.class, null);
        waitFor("bought course", () -> texts(mine).contains("一建建设工程经济精讲"));
        assertFalse(texts(mine), texts(mine).contains("初级会计实务零基础入门"));
        RecyclerView rows = mine.findViewById(R.id.mycourse_recycler);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(CourseDetailActivity.class);
        assertEquals(1, detail.getIntExtra(Constant.COURSEID, 0));
        assertEquals("T1", detail.getStringExtra(Constant.ORDER_NUM_KEY));
    }

    private static Intent started(Class<?> screen) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }
}
