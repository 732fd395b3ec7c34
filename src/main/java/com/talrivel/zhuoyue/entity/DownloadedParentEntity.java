/*
 * Models the top row of an expandable download list for the adapter library it extends. Each row
 * carries a catalog entry's download id, URL, name, image, video flag and list position, and holds
 * its child rows in the inherited sub-item list. The adapter reads getItemType to pick a layout
 * and getLevel to place the row in the expand/collapse tree, and both return 0 for every instance.
 * The delete flags are plain state that callers toggle.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 已下载的章 (first level of a downloaded course), with its 节 as sub items
 */
public class DownloadedParentEntity extends AbstractExpandableItem<DownloadedChildEntity> implements MultiItemEntity {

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
    // position in the flattened list, used to play the previous/next item
    private int parentIndex;
    /**
     * showDel and del are independent flags, both false at construction; setting one never changes
     * the other.
     */
    private boolean showDel;
    private boolean del;
    private boolean click;

    /**
     * Returns 0 for every instance; the multi-type adapter uses this number to choose the row
     * layout, so every parent shares one layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks this as the outermost row of the expandable tree; expanding it places its sub
     * items beneath it.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public int getParentCatalogIndex() {
        return parentCatalogIndex;
    }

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

    public String getImageUrl() {
        return imageUrl;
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

    /**
     * parentIndex defaults to 0 until set, and 0 is also a valid first position, so an unset index
     * cannot be told apart from the first row.
     */
    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
