/*
 * Shows a list of fragments as pages in a ViewPager. Each page takes its title from a parallel
 * list at the same index, so both lists must line up.
 */
package com.talrivel.zhuoyue.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 课程详情viewpagerAdapter
 */
public class CourseDetailViewPagerAdapter extends FragmentStatePagerAdapter {
    List<String> titileList;
    List<Fragment> fmList;
    @Override
    public Fragment getItem(int i) {
        return fmList.get(i);

    }

    public CourseDetailViewPagerAdapter(FragmentManager fm, List<Fragment> fmList, List<String> titilelist) {
        super(fm);
        this.titileList = titilelist;
        this.fmList = fmList;
    }

  @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of failing.
        if (fmList==null){
            return 0;
        }else {
        return fmList.size();}
    }

    @Override


    public CharSequence getPageTitle(int position) {
        // The title list must have at least as many entries as the fragment list, or a title
        // lookup can fall outside its bounds.
        return titileList.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null passes no saved page state to the pager, so pages are not restored from a
        // saved bundle.
        return null;
    }
}
