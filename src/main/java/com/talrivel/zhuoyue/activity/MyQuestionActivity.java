/*
 * Shows the user's questions and answers as four swipeable tabs. initView builds one
 * MyQuestionFreeFragment per tab, each told its tab kind through its arguments, pairs them with
 * titles from a string array, and links the ViewPager to the SlidingTabLayout. onViewClicked
 * handles the back and gains buttons. The data callbacks are empty, so this screen loads no data
 * itself.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.StudyTabFragmentAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.fragment.MyQuestionFreeFragment;
import com.talrivel.zhuoyue.util.Constant;

import java.util.ArrayList;

/**
 * 我的问答
 */
public class MyQuestionActivity extends BaseActivity {

    SlidingTabLayout qaTablayout;
    ViewPager qaViewpager;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;
    private ArrayList fmList;
    private ArrayList titleNameList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTablayout();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(Object o) {

    }

    @Override
    public void showDataError(String msg) {

    }

    private void initTablayout() {
        // The array must hold at least four entries; with fewer, the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] mKindTitle = getResources().getStringArray(R.array.my_question_tab);
        titleNameList = new ArrayList();
        titleNameList.add(mKindTitle[0]);
        titleNameList.add(mKindTitle[1]);
        titleNameList.add(mKindTitle[2]);
        titleNameList.add(mKindTitle[3]);
        fmList = new ArrayList();
        // Tab kinds run from 1 to 4 while titles run from index 0 to 3, so the tab at position i
        // gets kind i + 1.
        MyQuestionFreeFragment allFragment = handleFragment(1);
        MyQuestionFreeFragment myQuestionFragment = handleFragment(2);
        MyQuestionFreeFragment joinFragment = handleFragment(3);
        MyQuestionFreeFragment followFragment = handleFragment(4);
        fmList.add(allFragment);
        fmList.add(myQuestionFragment);
        fmList.add(joinFragment);
        fmList.add(followFragment);
        // The adapter is created only when none exists yet, but it is attached to the pager on
        // every call.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, titleNameList);
        }
        qaViewpager.setAdapter(studyTabFragmentAdapter);
        qaTablayout.setViewPager(qaViewpager);
    }

    private MyQuestionFreeFragment handleFragment(int which) {
        MyQuestionFreeFragment allFragment = new MyQuestionFreeFragment();
        Bundle bundle = new Bundle();
        // Stores the tab kind in the fragment's arguments under Constant.QUESTION_TYPE.
        bundle.putInt(Constant.QUESTION_TYPE, which);
        allFragment.setArguments(bundle);
        return allFragment;
    }

    /**
     * Reached through the view binding from both the back view and the gains view. Any other id
     * matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_qa_back:
                finish();
                break;
            case R.id.qus_more_gains:
                startActivity(QaGainsActivity.class);
                break;
        }
    }
}
