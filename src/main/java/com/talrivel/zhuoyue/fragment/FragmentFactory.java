/*
 * Builds one list of fragment instances when the class is loaded and hands them out by index. Each
 * int constant is the position of one fragment in that list. So the constants and the order of the
 * add calls must stay aligned. Because each entry comes from a getInstance call, the same fragment
 * object is returned on every lookup.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v4.app.Fragment;

import com.talrivel.zhuoyue.community.fragment.ClassAllListFragment;
import com.talrivel.zhuoyue.community.fragment.ClassHotFragment;
import com.talrivel.zhuoyue.community.fragment.ClassMyFragment;

import java.util.ArrayList;

public class FragmentFactory {

    /**
     * The order of the add calls in the static block defines which fragment each index returns.
     */
    private static ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Each value equals a position in the list; for example FORGETPWD_TWO is 17, and the 18th add
     * is ForgetPwdFragmentTwo.
     */
    public static final int FREELIVE = 0;
    public static final int MYCOURSE = 1;
    public static final int DOWNLAOD = 2;
    public static final int STUDY = 3;
    public static final int CHOOSELESSON = 4;
    public static final int EXAM = 5;
    public static final int CLAZZ = 6;
    public static final int ME = 7;
    public static final int RECOMMEND = 8;
    public static final int CLASSIFICATION = 9;
    public static final int EXPER = 10;
    /**
     * By position, index 11 holds ClassAllListFragment and index 12 holds ClassHotFragment.
     */
    public static final int TUIJIN = 11;
    public static final int DONGTAI = 12;
    public static final int COURSEDETAIL_DETAIL = 13;
    public static final int COURSEDETAIL_DIRECTORY = 14;
    public static final int COURSEDETAIL_FEEDBACK = 15;
    public static final int FORGETPWD_ONE = 16;
    public static final int FORGETPWD_TWO = 17;
    public static final int FORGETPWD_THREE = 18;
    public static final int GUIDE_CHOOSE_LESSON_ONE = 19;
    public static final int GUIDE_CHOOSE_LESSON_TWO = 20;
    public static final int CLASS_MY = 21;

    static {
        // All 22 fragments are created here at class initialisation, even when a caller asks for
        // only one of them.
        fragments.add(FreeLiveFragment.getInstance());
        fragments.add(MyCourseFragment.getInstance());
        fragments.add(DownloadFragment.getInstance());
        fragments.add(StudyFragment.getInstance());
        fragments.add(ChooseLessonFragment.getInstance());
        fragments.add(ExamFragment.getInstance());
        fragments.add(ClassFragment.getInstance());
        fragments.add(MeFragment.getInstance());
        fragments.add(ChooseLessonRecommendFragment.getInstance());
        fragments.add(ChooseLessonClassificationFragment.getInstance());
        fragments.add(ChooseLessonExperFragment.getInstance());
        fragments.add(ClassAllListFragment.getInstance());
        fragments.add(ClassHotFragment.getInstance());
        fragments.add(CourseDetailFragment.getInstance());
        fragments.add(CourseDetailDirectoryFragment.getInstance());
        fragments.add(CourseDetailFeedbackFragment.getInstance());
        fragments.add(ForgetPwdFragmentOne.getInstance());
        fragments.add(ForgetPwdFragmentTwo.getInstance());
        fragments.add(ForgetPwdFragmentThree.getInstance());
        //指导选课Fragment添加
        fragments.add(GuideChooseLessonOne.getInstance());
        fragments.add(GuideChooseLessonTwo.getInstance());
        fragments.add(ClassMyFragment.getInstance());
    }


    /**
     * A key outside 0 to 21 throws IndexOutOfBoundsException.
     */
    public static Fragment getFragment(int key) {
        return fragments.get(key);
    }

    /**
     * Result order follows the keys; a repeated key adds the same object twice, and no keys gives
     * an empty list. For example, FORGETPWD_ONE, FORGETPWD_TWO, FORGETPWD_THREE returns entries
     * 16, 17 and 18.
     */
    public static ArrayList<Fragment> getFragments(int... keys) {
        ArrayList<Fragment> frags = new ArrayList<Fragment>();
        for (int i = 0; i < keys.length; i++) {
            frags.add(fragments.get(keys[i]));
        }
        return frags;
    }
}
