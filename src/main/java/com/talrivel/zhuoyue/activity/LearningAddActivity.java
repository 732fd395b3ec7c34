/*
 * Hosts one subject-picking fragment, chosen by an int flag in the launching Intent. initData
 * reads the flag, begins a single fragment transaction, and adds either GuideChooseLessonOne or
 * GuideChooseLessonTwo into the guide_choose_lesson_fragment container. It passes the flag, and
 * for the second fragment the subject ids, as arguments. The BaseActivity callbacks are left
 * empty, and onViewClicked, which the binder wires to the close view, just finishes the activity.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.fragment.GuideChooseLessonOne;
import com.talrivel.zhuoyue.fragment.GuideChooseLessonTwo;
import com.talrivel.zhuoyue.util.Constant;

/**
 * 选择在学科目
 */

public class LearningAddActivity extends BaseActivity {
    FrameLayout guideChooseLessonFragment;

    private GuideChooseLessonOne guideChooseLessonFragmentOne;
    private GuideChooseLessonTwo guideChooseLessonFragmentTwo;

    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Read from the Intent extra, and 0 when that extra is absent.
     */
    private int learningFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_add;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object o) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        learningFlag = getIntent().getIntExtra(Constant.LEARNING_FLAG,0);
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.LEARNING_FLAG,learningFlag);
        // If the flag matches neither constant, no fragment is added and the transaction is begun
        // but never committed, leaving the container empty.
        if (learningFlag == Constant.LEARNING_SUB){
            guideChooseLessonFragmentOne = new GuideChooseLessonOne();
            guideChooseLessonFragmentOne.setArguments(bundle);
            fragmentTransaction.add(R.id.guide_choose_lesson_fragment,guideChooseLessonFragmentOne).commit();
        }else if (learningFlag == Constant.LEARNING_SUB_CHILD){
            // Forwarded unchanged to the fragment, so it is null if the caller supplied no
            // SUBJECT_IDS extra.
            String subjectIds = getIntent().getStringExtra(Constant.SUBJECT_IDS);
            bundle.putString(Constant.SUBJECT_IDS,subjectIds);
            guideChooseLessonFragmentTwo = new GuideChooseLessonTwo();
            guideChooseLessonFragmentTwo.setArguments(bundle);
            fragmentTransaction.add(R.id.guide_choose_lesson_fragment,guideChooseLessonFragmentTwo).commit();
        }
    }

    /**
     * Called by the close view's listener in the binder.
     */
    public void onViewClicked() {
        finish();
    }
}
