/*
 * Pages through a fixed list of pre-built views for the splash ViewPager. instantiateItem adds the
 * view at a position to the container and returns that same view as the page key. destroyItem
 * removes it again, and isViewFromObject matches views by identity.
 */
package com.talrivel.zhuoyue.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 启动页面ViewPager的Adapter
 */

public class SplashViewPagerAdapter extends PagerAdapter {

    List<View> viewsList;

//    构造方法
    public SplashViewPagerAdapter(List<View> viewsList) {
        this.viewsList = viewsList;
    }
    @Override
    public int getCount() {
        return viewsList.size();
    }

//    移出以前界面的方法
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position; it is the same object that instantiateItem returned
        // as the key.
        container.removeView(viewsList.get(position));
    }

//    添加界面的方法
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewsList.get(position));
        // Returning the view itself as the key is what lets isViewFromObject compare by reference.
        return viewsList.get(position);
    }

//    判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
