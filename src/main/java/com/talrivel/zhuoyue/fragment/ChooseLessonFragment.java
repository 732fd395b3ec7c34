/*
 * Hosts a tab strip over a ViewPager with three pages, and opens the course search screen from a
 * search bar. initView builds the titles from the first three entries of R.array.chooseLesson and
 * the pages from FragmentFactory. It then gives the adapter to the pager and the pager to the tab
 * layout, so both views must be bound beforehand. The data and state callbacks are left empty.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.SearchCourseActivity;
import com.talrivel.zhuoyue.adapter.StudyTabFragmentAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseLessonFragment extends BaseFragment {
    private static ChooseLessonFragment instance;
    SlidingTabLayout studyTablayout;
    ViewPager viewPager;
    private List<String> titleNameList;
    private List<Fragment> fmList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;
    LinearLayout chooselessonSearch;

    public static ChooseLessonFragment getInstance() {
        synchronized (ChooseLessonFragment.class) {
            // Checked inside the class lock, so at most one instance is ever created.
            if (instance == null) instance = new ChooseLessonFragment();
        }
        return instance;
    }

    @Override
    protected void initView() {
        initTablayout();
    }

    private void initTablayout() {
        // The array needs at least three entries, or the index reads below throw
        // ArrayIndexOutOfBoundsException.
        String[] chooseLessonTitleName = getActivity().getResources().getStringArray(R.array.chooseLesson);
        titleNameList = new ArrayList<>();
        titleNameList.add(chooseLessonTitleName[0]);
        titleNameList.add(chooseLessonTitleName[1]);
        titleNameList.add(chooseLessonTitleName[2]);
        fmList = new ArrayList<>();
        // Pages are paired with the titles above by position: index 0 with the first title, and so
        // on.
        fmList.add(FragmentFactory.getFragment(8));
        fmList.add(FragmentFactory.getFragment(9));
        fmList.add(FragmentFactory.getFragment(10));
        // The adapter is created only once per fragment instance, and later calls reuse it.
        if (studyTabFragmentAdapter == null) {
            // getChildFragmentManager nests the pages inside this fragment.
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getChildFragmentManager(), fmList, titleNameList);
        }
        viewPager.setAdapter(studyTabFragmentAdapter);
        // SlidingTabLayout reads the tab titles from the pager's adapter, so the adapter has to be
        // set first.
        studyTablayout.setViewPager(viewPager);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_chooselesson;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void showFragment() {
    }

    @Override
    protected void doRetry() {

    }

    /**
     * Called from the debounced click listener that is set on chooselesson_search.
     */
    public void onViewClicked() {
        startActivity(SearchCourseActivity.class);
    }
}
