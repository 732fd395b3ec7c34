/*
 * Builds a new BGAMeiTuanRefreshViewHolder on the application context for each call, using the
 * refresh library's own loading image and animation.
 */
package com.talrivel.zhuoyue.util;

import com.talrivel.zhuoyue.app.DemoApplication;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;

/**
 * 下拉刷新样式 (美团样式)
 */
public class RefreshUtil {

    /**
     * @param isLoadingMoreEnabled 是否开启上拉加载更多
     */
    public static BGAMeiTuanRefreshViewHolder getRefreshHolder(boolean isLoadingMoreEnabled) {
        BGAMeiTuanRefreshViewHolder holder = new BGAMeiTuanRefreshViewHolder(DemoApplication.getAppContext(), isLoadingMoreEnabled);
        holder.setPullDownImageResource(cn.bingoogolapple.refreshlayout.R.mipmap.bga_refresh_loading01);
        // One animation drawable serves both the release-to-refresh state and the refreshing
        // state.
        holder.setChangeToReleaseRefreshAnimResId(cn.bingoogolapple.refreshlayout.R.drawable.bga_refresh_loding);
        holder.setRefreshingAnimResId(cn.bingoogolapple.refreshlayout.R.drawable.bga_refresh_loding);
        return holder;
    }
}
