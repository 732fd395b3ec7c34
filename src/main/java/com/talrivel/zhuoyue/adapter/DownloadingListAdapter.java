/*
 * Shows the download queue grouped by course. Header sections show the course name. Item sections
 * show one download's name, media kind, bytes done against total size, status text and a progress
 * bar. In delete mode, each row's checkbox writes its state back to the entity and reports it,
 * with the download id, to the OnDownloadingClickListener.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.format.Formatter;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.DownloadingNewEntity;
import com.talrivel.zhuoyue.entity.DownloadingSection;

import java.util.List;

/**
 * 下载中的列表,按课程分组
 */
public class DownloadingListAdapter extends BaseSectionQuickAdapter<DownloadingSection, BaseViewHolder> {

    private OnDownloadingClickListener onDownloadingClickListener;

    public DownloadingListAdapter(int layoutResId, int sectionHeadResId, List<DownloadingSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    public void setOnDownloadingClickListener(OnDownloadingClickListener onDownloadingClickListener) {
        this.onDownloadingClickListener = onDownloadingClickListener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DownloadingSection item) {
        helper.setText(R.id.downloading_course_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadingSection item) {
        // Item sections carry the download in t; header sections carry only header text.
        DownloadingNewEntity entity = item.t;
        // Computes the percent done; the guard shows 0 when the size is 0 instead of dividing by
        // zero. Example: progress 512 of size 2048 gives 25.
        int progress = entity.getSize() > 0 ? (int) (entity.getProgress() * 100 / entity.getSize()) : 0;
        helper.setText(R.id.downloading_name, entity.getCatalogName())
                .setText(R.id.downloading_type, entity.isVideo() ? "视频" : "音频")
                .setText(R.id.downloading_size, Formatter.formatFileSize(mContext, entity.getProgress())
                        + "/" + Formatter.formatFileSize(mContext, entity.getSize()))
                .setText(R.id.downloading_status, statusName(entity.getStatus()))
                .setProgress(R.id.downloading_progress, progress)
                .setGone(R.id.downloading_ckb, entity.isShowDel());
        CheckBox checkBox = helper.getView(R.id.downloading_ckb);
        // The old listener is removed before setChecked. Otherwise restoring a recycled row's
        // state would fire checkEvent and write into the entity the row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(entity.isCheck());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            entity.setCheck(isChecked);
            if (onDownloadingClickListener != null) {
                onDownloadingClickListener.checkEvent(isChecked, entity.getDownloadId());
            }
        });
    }

    /**
     * Maps the numeric download status to its label. Codes 6 and 8 both read as paused, and any
     * other code gives an empty label.
     */
    private static String statusName(int status) {
        switch (status) {
            case 2:
                return "等待中";
            case 3:
                return "下载中";
            case 5:
                return "下载出错,点击重试";
            case 6:
            case 8:
                return "已暂停";
            default:
                return "";
        }
    }

    public interface OnDownloadingClickListener {
        /**
         * 勾选状态变化
         *
         * @param checked    是否勾选
         * @param downloadId 下载id
         */
        void checkEvent(boolean checked, String downloadId);
    }
}
