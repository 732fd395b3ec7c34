/*
 * Shows downloaded chapters (TYPE_PARENT) and their sections (TYPE_CHILD) from one flat
 * MultiItemEntity list. Each row switches between play mode and delete-selection mode according to
 * its entity's isShowDel flag. In selection mode a tap toggles the entity's del flag and calls
 * checkEvent, and for a chapter marked as having both video and audio it also tells the listener
 * to add or remove the sibling download id. In play mode a tap calls onDirDownloadedClick with the
 * item's details and whether it is mixed. The adapter only changes flags on the entities; deleting
 * and playing are left to the listener.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.DownloadedChildEntity;
import com.talrivel.zhuoyue.entity.DownloadedParentEntity;
import com.talrivel.zhuoyue.model.DownloadModel;

import java.util.ArrayList;

/**
 * 已下载课程的章节列表:章(一级)与节(二级),编辑状态下可勾选删除
 */
public class DownloadNewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Entities report these values through getItemType, which selects both the layout registered
     * in the constructor and the cast in convert.
     */
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    private OnDownloadedClickListener onDownloadedClickListener;

    public DownloadNewAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_PARENT, R.layout.item_downloaded_parent);
        addItemType(TYPE_CHILD, R.layout.item_downloaded_child);
    }

    public void setOnDownloadedClickListener(OnDownloadedClickListener onDownloadedClickListener) {
        this.onDownloadedClickListener = onDownloadedClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == TYPE_PARENT) {
            // The cast relies on every TYPE_PARENT item being a DownloadedParentEntity; likewise
            // every child row must be a DownloadedChildEntity.
            DownloadedParentEntity parent = (DownloadedParentEntity) item;
            //章本身有下载内容时才可以播放、勾选
            boolean downloaded = parent.getDownloadId() != null;
            // setGone shows a view when its flag is true. The checkbox appears in selection mode
            // only when the chapter is downloaded, and the play icon only when it is downloaded
            // and not in selection mode, so a chapter with a null downloadId shows neither.
            helper.setText(R.id.downloaded_parent_name, parent.getCatalogName())
                    .setGone(R.id.downloaded_parent_ckb, parent.isShowDel() && downloaded)
                    .setChecked(R.id.downloaded_parent_ckb, parent.isDel())
                    .setGone(R.id.downloaded_parent_play, downloaded && !parent.isShowDel());
            helper.itemView.setOnClickListener(v -> {
                // Chapters without their own download ignore taps in both modes.
                if (!downloaded || onDownloadedClickListener == null) {
                    return;
                }
                // Computed once before the branch because selection mode and play mode both use
                // it.
                boolean isMixed = DownloadModel.getIsAllType(parent.getUrl());
                if (parent.isShowDel()) {
                    parent.setDel(!parent.isDel());
                    // The checkbox is updated directly rather than by rebinding the row.
                    helper.setChecked(R.id.downloaded_parent_ckb, parent.isDel());
                    //同一内容同时下载了视频和音频时,一并勾选/取消
                    String brotherId = isMixed ? DownloadModel.setAllType(parent, true) : "";
                    // brotherId stays "" for a chapter that is not mixed, so the sibling id is
                    // added or removed only for mixed chapters, matching the new checked state.
                    if (!TextUtils.isEmpty(brotherId)) {
                        if (parent.isDel()) {
                            onDownloadedClickListener.addBrother(brotherId);
                        } else {
                            onDownloadedClickListener.removeBrother(brotherId);
                        }
                    }
                    // Called after every toggle so the listener can recount the selection.
                    onDownloadedClickListener.checkEvent();
                } else {
                    // true marks the tap as coming from a chapter.
                    onDownloadedClickListener.onDirDownloadedClick(true, parent.isVideo(), parent.getParentIndex(),
                            parent.getCatalogName(), parent.getDownloadId(), parent.getUrl(), parent.getImageUrl(), isMixed);
                }
            });
        } else {
            DownloadedChildEntity child = (DownloadedChildEntity) item;
            helper.setText(R.id.downloaded_child_name, child.getCatalogName())
                    .setGone(R.id.downloaded_child_ckb, child.isShowDel())
                    .setChecked(R.id.downloaded_child_ckb, child.isDel())
                    .setGone(R.id.downloaded_child_play, !child.isShowDel());
            // Section rows have no download check and no sibling handling: every tap either
            // toggles the selection or asks to play.
            helper.itemView.setOnClickListener(v -> {
                if (onDownloadedClickListener == null) {
                    return;
                }
                if (child.isShowDel()) {
                    child.setDel(!child.isDel());
                    helper.setChecked(R.id.downloaded_child_ckb, child.isDel());
                    onDownloadedClickListener.checkEvent();
                } else {
                    // Whether the section is mixed is worked out at tap time from its url.
                    onDownloadedClickListener.onDirDownloadedClick(false, child.isVideo(), child.getParentIndex(),
                            child.getCatalogName(), child.getDownloadId(), child.getUrl(), child.getImageUrl(),
                            DownloadModel.getIsAllType(child.getUrl()));
                }
            });
        }
    }

    public interface OnDownloadedClickListener {
        /**
         * 删除单条下载
         */
        void onDeleteDownloadedClick(int position);

        /**
         * 点击播放
         *
         * @param type        是否是章(一级)
         * @param isVideo     是否是视频
         * @param parentIndex 章的下标
         * @param name        标题
         * @param downloadId  下载id
         * @param url         播放用的videocode
         * @param imageUrl    封面
         * @param isMixed     同时下载了视频和音频(弹出播放方式选择)
         */
        void onDirDownloadedClick(boolean type, boolean isVideo, int parentIndex, String name, String downloadId,
                                  String url, String imageUrl, boolean isMixed);

        /**
         * 勾选时一并勾选同一内容的另一份下载
         */
        void addBrother(String brotherId);

        /**
         * Counterpart of addBrother, called when a mixed chapter is unchecked.
         */
        void removeBrother(String brotherId);

        /**
         * 勾选状态变化
         */
        void checkEvent();
    }
}
