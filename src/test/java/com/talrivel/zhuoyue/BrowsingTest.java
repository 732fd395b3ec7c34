package com.talrivel.zhuoyue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** Course browsing, search, teachers and news, from the home and discover tabs. */
public class BrowsingTest extends AppTest {

    @Test
    public void aMajorOnHomeListsItsCoursesAndLoadsASecondPage() throws Exception {
        // The seed holds four courses, so each appended copy of course 1 lands at index 3 + i and
        // gets ids 101 to 110 and names 会计练习课1 to 10.
        for (int i = 1; i <= 10; i++) {
            backend.getStore().courses.add(backend.getStore().courses.get(1).deepCopy());
            backend.getStore().courses.get(3 + i).addProperty("id", 100 + i);
            backend.getStore().courses.get(3 + i).addProperty("courseName", "会计练习课" + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("majors", () -> find(main.getWindow().getDecorView(), "会计") != null);
        Activity list = open(tap(main, "会计"));
        // The first page is expected to carry the ten copies and none of the seed's own courses,
        // which only come with the second page.
        waitFor("first page", () -> texts(list).contains("会计练习课10"));
        String first = texts(list);
        assertFalse(first, first.contains("一建建设工程经济精讲") || first.contains("初级会计实务零基础入门"));
        ((BGARefreshLayout) list.findViewById(R.id.courseList_refresh)).beginLoadingMore();
        RecyclerView rows = list.findViewById(R.id.courseList_recyclerView);
        // At least twelve items means rows beyond the ten copies have arrived from the second
        // page.
        waitFor("second page", () -> rows.getAdapter().getItemCount() >= 12);
        // RecyclerView binds only rows near the visible range, so scrolling to the last one is
        // what puts the second page's text into the view tree.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor("its rows", () -> texts(list).contains("初级会计实务零基础入门"));
    }

    @Test
    public void searchingTheCourseListFindsACourseAndAnUnknownNameShowsTheEmptyView() throws Exception {
        // The discover tab's 课程 entry opens the full course list with its search field and its 分类
        // and 筛选 buttons.
        Activity list = open(discover("课程"));
        waitFor("all courses", () -> texts(list).contains("初级会计实务零基础入门"));
        search(list, "财务管理");
        // The wait is on a course vanishing, since the matching course was already listed before
        // the search.
        waitFor("found", () -> !texts(list).contains("初级会计实务零基础入门"));
        assertTrue(texts(list), texts(list).contains("中级会计财务管理会员专享"));
        search(list, "没有这门课");
        waitFor("empty view", () -> texts(list).contains("没有相应的课程,请稍后再来"));
    }

    @Test
    public void theClassificationPopFiltersTheCourseListBySubject() throws Exception {
        Activity list = open(discover("课程"));
        waitFor("all courses", () -> texts(list).contains("初级会计实务零基础入门"));
        // Each poll taps 分类 again, because a tap made before the subjects load opens nothing.
        // Polling ends once Robolectric records a popup window.
        waitFor("subjects pop", () -> { // it opens once the subjects are loaded
            tap(list, "分类");
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Taps inside the popup go to its content view, which is not part of the activity's
        // window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("subjects", () -> texts(pop).contains("中级会计"));
        tap(pop, "中级会计");
        waitFor("filtered", () -> !texts(list).contains("初级会计实务零基础入门"));
        assertTrue(texts(list), texts(list).contains("中级会计财务管理会员专享"));
    }

    @Test
    public void theFilterPopKeepsOnlyTheChosenTypeOfCourse() throws Exception {
        Activity list = open(discover("课程"));
        waitFor("all courses", () -> texts(list).contains("二建施工管理直播冲刺班"));
        tap(list, "筛选");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing a type only marks it in the pop; 确定 applies it, and then the live course
        // 二建施工管理直播冲刺班 must drop out.
        tap(pop, "视频课程");
        tap(pop, "确定");
        waitFor("video courses", () -> !texts(list).contains("二建施工管理直播冲刺班"));
        assertTrue(texts(list), texts(list).contains("中级会计财务管理会员专享"));
    }

    @Test
    public void aClassSearchFromTheCommunityTabFindsTheClassAndKeepsTheNameAsAHistoryTag() throws Exception {
        // The community tab's class search is reached only after login.
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "社区");
        waitFor("community tab", () -> main.findViewById(R.id.search_class) != null);
        // The same intent is kept so the search screen can be opened a second time, as a fresh
        // instance.
        Intent intent = tap(main, "搜索班级");
        Activity search = open(intent);
        EditText field = search.findViewById(R.id.search_edit);
        // Focus is put on the field, as a user's typing would leave it, before the search action
        // is sent.
        shadowOf(search).setCurrentFocus(field);
        field.setText("冲刺");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("class found", () -> texts(search).contains("一建冲刺交流班"));
        // The second instance reads its history from what the first search stored, so 冲刺 must show
        // as a tag before any typing.
        Activity again = open(intent);
        waitFor("history tag", () -> texts(again).contains("冲刺"));
        // Tapping the history tag runs the search again without typing.
        tap(again, "冲刺");
        waitFor("found again", () -> texts(again).contains("一建冲刺交流班"));
    }

    @Test
    public void aTeachersPageShowsTheTeachersCourses() throws Exception {
        Activity teachers = open(discover("名师"));
        waitFor("teachers", () -> texts(teachers).contains("李会"));
        Activity expert = open(tap(teachers, "李会"));
        waitFor("courses", () -> texts(expert).contains("中级会计财务管理会员专享"));
        // The expert page must hold only 李会's courses: neither the other teacher's name nor his
        // live course may appear.
        assertFalse(texts(expert), texts(expert).contains("王建国") || texts(expert).contains("二建施工管理直播冲刺班"));
    }

    @Test
    public void theNewsListOpensAnArticleAndShowsItsBody() throws Exception {
        Activity news = open(discover("资讯"));
        waitFor("articles", () -> texts(news).contains("初级会计证书领取流程说明"));
        Activity article = open(tap(news, "初级会计证书领取流程说明"));
        waitFor("body", () -> texts(article).contains("成绩合格后可在当地财政部门领取证书。"));
    }

    @Test
    public void aNewsTypeTabListsOnlyThatTypesArticles() throws Exception {
        // A copy of the first article with id 3 and typeId 2 gives the 备考指南 tab an article of its
        // own to list.
        JsonObject guide = backend.getStore().articles.get(0).deepCopy();
        guide.addProperty("id", 3);
        guide.addProperty("typeId", 2);
        guide.addProperty("title", "一建备考三轮复习法");
        backend.getStore().articles.add(guide);
        Activity news = open(discover("资讯"));
        waitFor("types and articles", () -> texts(news).contains("备考指南") && texts(news).contains("初级会计证书领取流程说明"));
        tap(news, "备考指南");
        // Once the seed's article of the other type disappears, the tab's list has loaded, and the
        // copy must be in it.
        waitFor("that type", () -> !texts(news).contains("初级会计证书领取流程说明"));
        assertTrue(texts(news), texts(news).contains("一建备考三轮复习法"));
    }

    /**
     * Opens the discover tab of a new MainActivity and taps the given entry once its label is in
     * the view tree. It returns the intent that the tap started.
     */
    private Intent discover(String entry) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "发现");
        waitFor("discover tab", () -> find(main.getWindow().getDecorView(), entry) != null);
        return tap(main, entry);
    }

    /**
     * Expects an explicit intent; an intent without a component would fail on getComponent.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets the text of the course list's search field, then sends the keyboard's search action,
     * which is what starts a search on this screen.
     */
    private static void search(Activity list, String name) {
        EditText field = list.findViewById(R.id.search_course);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
