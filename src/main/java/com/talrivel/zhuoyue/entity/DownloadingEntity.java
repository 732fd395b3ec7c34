/*
 * Wraps one course as a top-level expandable row whose sub items are the downloading entries.
 * getItemType and getLevel both return 0, so every such row gets the same layout and the outermost
 * tree depth.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 正在下载: one course with its downloading items as sub items
 */
public class DownloadingEntity extends AbstractExpandableItem<SubDownloadingEntity> implements MultiItemEntity {

    private String courseName;

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
