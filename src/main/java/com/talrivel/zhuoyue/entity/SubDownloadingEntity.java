/*
 * Mutable download-list row that implements the MultiItemEntity interface from
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter can choose a layout from getItemType.
 * Callers fill it through setters with catalog indices, a download id and url, course details, a
 * status code, and size and progress counters.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubDownloadingEntity implements MultiItemEntity {

    private int parentCatalogIndex;
    private int catalogIndex;
    private boolean catalog;
    private String downloadId;
    private String url;
    private String catalogName;
    private int courseNum;
    private boolean video;
    private String imageUrl;
    private int status;
    private String type;
    private String courseId;
    private String courseTitle;
    /**
     * Size and progress are long, so counts above Integer.MAX_VALUE (2147483647) fit without
     * overflow.
     */
    private long size;
    private long progress;

    public void setParentCatalogIndex(int parentCatalogIndex) {
        this.parentCatalogIndex = parentCatalogIndex;
    }

    public void setCatalogIndex(int catalogIndex) {
        this.catalogIndex = catalogIndex;
    }

    public void setCatalog(boolean catalog) {
        this.catalog = catalog;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    // sub item (level 1) under a DownloadingEntity course group
    @Override
    public int getItemType() {
        // This value is fixed, so every instance maps to the same view type whatever its video or
        // catalog flags hold.
        return 1;
    }
}
