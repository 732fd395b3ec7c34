/*
 * Holds one downloading item's state: catalog position, download id, URL, name, video flag,
 * status, size, progress and two list-view flags. All of it is set and read through plain
 * accessors that make no checks.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;

/**
 * 正在下载的一项 (item of a DownloadingSection)
 */
public class DownloadingNewEntity implements Serializable {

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
     * size and progress are longs, so values above Integer.MAX_VALUE (2147483647) fit. Both start
     * at 0, and nothing here keeps progress at or below size.
     */
    private long size;
    private long progress;
    /**
     * showDel and check are independent flags, both false at construction.
     */
    private boolean showDel;
    private boolean check;

    public void setParentCatalogIndex(int parentCatalogIndex) {
        this.parentCatalogIndex = parentCatalogIndex;
    }

    public void setCatalogIndex(int catalogIndex) {
        this.catalogIndex = catalogIndex;
    }

    public void setCatalog(boolean catalog) {
        this.catalog = catalog;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * status starts at 0 until setStatus is called, so 0 cannot be told apart from an unset
     * status.
     */
    public int getStatus() {
        return status;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
