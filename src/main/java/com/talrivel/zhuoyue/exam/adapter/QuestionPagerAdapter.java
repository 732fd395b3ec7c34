/*
 * Serves a caller-supplied fragment list to a ViewPager, one page per entry.
 * FragmentStatePagerAdapter saves and restores each fragment's state as pages leave and re-enter
 * the pager.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 答题/解析页面每道题一页
 */
public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, not copied, so changes the caller makes to this list change what the
     * pager can show.
     */
    private final ArrayList<Fragment> fragments;

    public QuestionPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no items.
        return fragments == null ? 0 : fragments.size();
    }
}
