/*
 * Shows the user's topics in three swipeable tabs. initData makes the back button close the screen
 * and builds three MyTopicFragment pages, each given its position through a "which" argument. It
 * then links the pager and tab strip, taking the titles from a string array. The remaining
 * overrides are empty.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.StudyTabFragmentAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.fragment.MyTopicFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的话题列表
 */
public class MyTopicActivity extends BaseActivity {
    SlidingTabLayout myTopicTab;
    ViewPager myTopicViewPager;
    ImageView myTopicBack;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_topic;
    }

    @Override
    protected void initData() {
        myTopicBack.setOnClickListener(v -> finish());
        initTablayout();
    }

    private void initTablayout() {
        String[] mKindTitle = getResources().getStringArray(R.array.myTopic);
        List<Fragment> fmList = new ArrayList<>();
        // The loop count is fixed at three, so pages at positions 0, 1 and 2 get which = 1, 2 and
        // 3. The title array supplies the tab labels.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("which", i + 1);
            MyTopicFragment myTopicFragment = new MyTopicFragment();
            myTopicFragment.setArguments(bundle);
            fmList.add(myTopicFragment);
        }
        // The adapter is built only once; a later call reuses it and only re-attaches it.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, Arrays.asList(mKindTitle));
        }
        myTopicViewPager.setAdapter(studyTabFragmentAdapter);
        myTopicTab.setViewPager(myTopicViewPager);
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
}
