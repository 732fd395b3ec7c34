/*
 * Backs a tabbed ViewPager on the study screen with a list of fragments and a parallel list of
 * titles. Position i in both lists describes one tab.
 */
package com.talrivel.zhuoyue.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class StudyTabFragmentAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fmList;
    List<String> titileList;
    public StudyTabFragmentAdapter(FragmentManager fm,List<Fragment> fmList,List<String> titileList) {
        super(fm);
        this.titileList = titileList;
        this.fmList = fmList;

    }
    @Override
    public Fragment getItem(int position) {
//        根据位置提取Fragment对象
        return fmList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages. The title list must hold at least as many
        // entries as the fragment list, or getPageTitle throws IndexOutOfBoundsException.
        return fmList == null ? 0 : fmList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
//        根据position拿到对应的titile
        return titileList.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no adapter state to save, so page fragments are not
        // restored from the base class's saved state.
        return null;
    }
}
