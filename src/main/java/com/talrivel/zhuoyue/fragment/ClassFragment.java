/*
 * Hosts a tabbed page of three class-list fragments in a ViewPager, with tab titles taken from the
 * classString array. It also has a search row that opens SearchCourseActivity with IS_SERCH_CLASS
 * set to true. initView saves a page count, and initData wires the search click and builds the
 * tabs; the data callbacks inherited from the base class are left empty. Callers get one shared
 * instance from getInstance and can switch tabs through setPosition.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.SearchCourseActivity;
import com.talrivel.zhuoyue.adapter.StudyTabFragmentAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.community.fragment.ClassAllListFragment;
import com.talrivel.zhuoyue.community.fragment.ClassHotFragment;
import com.talrivel.zhuoyue.community.fragment.ClassMyFragment;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RecordStudyTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassFragment extends BaseFragment {

    SlidingTabLayout studyTablayout;
    ViewPager studyViewpager;
    LinearLayout searchClass;
    private List<Fragment> fmList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ClassFragment instance;

    public static ClassFragment getInstance() {
        synchronized (ClassFragment.class) {
            if (instance == null) {
                instance = new ClassFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_banji_home;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initView() {
        // Runs each time the view is built, so the page count is saved once per view build rather
        // than once per fragment.
        RecordStudyTools.getInstance().savePageCount("5");
        RoundingParams fadeIn = RoundingParams.fromCornersRadius(5f);
        fadeIn.setRoundAsCircle(true);
    }

    @Override
    protected void initData(Bundle bundle) {
        searchClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean(Constant.IS_SERCH_CLASS, true);
                startActivity(SearchCourseActivity.class, bundle1);
            }
        });
        initTablayout();
    }


    /**
     * Builds new child fragments on every call, but the adapter is created only on the first call;
     * later calls reattach that same adapter with the list it was given then.
     */
    private void initTablayout() {
        // Titles are paired with fragments by index, so the array order must follow the add order
        // below: all, my, hot.
        String[] tabData = getActivity().getResources().getStringArray(R.array.classString);
        fmList = new ArrayList<>();
        ClassAllListFragment allFragment = new ClassAllListFragment();
        ClassMyFragment myFragment = new ClassMyFragment();
        ClassHotFragment hotFragment = new ClassHotFragment();
        fmList.add(allFragment);
        fmList.add(myFragment);
        fmList.add(hotFragment);
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getChildFragmentManager(), fmList, Arrays.asList(tabData));
        }
        studyViewpager.setAdapter(studyTabFragmentAdapter);
        // The limit equals the tab count (3), so every page stays alive once created instead of
        // being rebuilt when it is swiped away.
        studyViewpager.setOffscreenPageLimit(fmList.size());
        // Called after setAdapter because the tab layout reads its titles from the pager's
        // adapter.
        studyTablayout.setViewPager(studyViewpager);
    }


    @Override
    protected void doRetry() {

    }


    /**
     * position is a tab index from 0 to 2; studyViewpager must already be bound, so this works
     * only after the view exists.
     */
    public void setPosition(int position) {
        studyViewpager.setCurrentItem(position);
    }

    @Override
    protected void showFragment() {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

}
