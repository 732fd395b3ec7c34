/*
 * Presents a full-width popup listing downloaded items, grouped and expanded by
 * DownloadNewAdapter, with a close button. The constructor finds the RecyclerView and the close
 * button in the view from onCreatePopupView, attaches the adapter to the given items and expands
 * every group. setDirData later swaps in new items and expands them again. Item clicks arrive
 * through the adapter's callback and are passed straight on to the registered
 * OnDirItemClickLister.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.DownloadNewAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 下载管理播放列表弹窗
 */
public class AudioLocalPlayDirPop extends BasePopupWindow implements View.OnClickListener, DownloadNewAdapter.OnDownloadedClickListener {

    private final DownloadNewAdapter downloadNewAdapter;

    private List<MultiItemEntity> dirDatas;
    private OnDirItemClickLister listener;


    /**
     * @param context
     * @param datas   目录 列表
     */
    public AudioLocalPlayDirPop(Context context, ArrayList<MultiItemEntity> datas) {
        // Width matches the parent and height wraps the content.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setAutoLocatePopup(true);

        if (null == dirDatas) {
            dirDatas = new ArrayList<>();
        } else {
            dirDatas.clear();
        }

        // These lookups run after super, so they depend on the layout from onCreatePopupView
        // already being in place.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.popup_audio_local_dir_recyclerView);
        TextView closePop = (TextView) findViewById(R.id.close_local_audio_pop);

        closePop.setOnClickListener(this);

        //初始化pop  adapter
        downloadNewAdapter = new DownloadNewAdapter(datas);
        downloadNewAdapter.setOnDownloadedClickListener(this);
        recyclerView.setAdapter(downloadNewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Expanding after the adapter is attached opens every group, so their children are listed
        // without a tap.
        downloadNewAdapter.expandAll();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {

        return null;
    }

    @Override
    public View onCreatePopupView() {
        View popupView = createPopupById(R.layout.popup_audio_loacl_play_dir);
        return popupView;
    }


    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    /**
     * 集数recyclerview点击监听回调
     */
    public interface OnDirItemClickLister {
        /**
         * These parameter names differ from what the adapter sends. See onDirDownloadedClick for
         * how each argument lines up.
         */
        void onDirItemClick(boolean isDownloaded, boolean isNull, int index, String downloadManaLink, String courseName, String videoPoint, String audioUrl, boolean isPlay);
    }

    public void setOnDirItemClickLister(OnDirItemClickLister listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.close_local_audio_pop:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onDeleteDownloadedClick(int position) {

    }

    @Override
    public void onDirDownloadedClick(boolean isDownloaded, boolean isDownloading, int index, String downloadManaLink, String vid, String downloadNum, String secTitle, boolean isLive) {
        // Arguments are forwarded by position, so isDownloading arrives as isNull, vid as
        // courseName, downloadNum as videoPoint, secTitle as audioUrl and isLive as isPlay. The
        // listener must be set before any item is clicked.
        listener.onDirItemClick(isDownloaded, isDownloading, index, downloadManaLink, vid, downloadNum, secTitle, isLive);
    }

    public void setDirData(ArrayList<MultiItemEntity> multiItemEntities) {
        // Re-expands after replacing the data, so the new groups open the same way as in the
        // constructor.
        downloadNewAdapter.setNewData(multiItemEntities);
        downloadNewAdapter.expandAll();
    }

    @Override
    public void addBrother(String s) {

    }

    @Override
    public void removeBrother(String s) {

    }

    @Override
    public void checkEvent() {

    }
}
