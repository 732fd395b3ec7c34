/*
 * Persists each download task as one OWN_DOWNLOAD_INFO row through greenDAO: @Entity maps every
 * field to a column, and OwnDownloadInfoDao binds and reads those columns in field order. A row
 * describes either a chapter (isCatalog true) or a single item. It carries course and catalog
 * names and indexes for grouping, and status, byte progress, total size and speed for display. The
 * edit-mode check flag is stored as a column as well, so a row written with check set reads back
 * with check set.
 */
package com.talrivel.zhuoyue.course96k.download.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的下载任务(表 OWN_DOWNLOAD_INFO)，状态同 com.calvelia.sdk.DownloadInfo
 */
@Entity
public class OwnDownloadInfo {

    /**
     * Boxed Long, so null means the row has not been inserted yet; the DAO writes the new row id
     * back into this field after an insert.
     */
    @Id(autoincrement = true)
    private Long id;
    //sdk 下载任务 Id：url.类型.算法
    private String downloadId;
    private String url;
    private String type;
    private boolean video;
    //是否是章节(一级目录)
    private boolean isCatalog;
    private String courseId;
    private String courseName;
    private String courseTitle;
    private int courseIndex;
    private int courseNum;
    private int courseDoneNum;
    private String imageUrl;
    private String catalogName;
    private String parentName;
    private int catalogIndex;
    private int parentCatalogIndex;
    //2等待 3下载中 4完成 5出错 6停止 7删除 8暂停
    private int status;
    //已下载(字节)
    private long progress;
    //总大小(字节)
    private long size;
    //速度(字节/秒)
    private long speed;
    //编辑时是否选中
    private boolean check;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * Both getters return the same field: the DAO binds through getIsCatalog, and readEntity
     * restores the value through setCatalog.
     */
    public boolean getIsCatalog() {
        return isCatalog;
    }

    public boolean isCatalog() {
        return isCatalog;
    }

    public void setCatalog(boolean catalog) {
        isCatalog = catalog;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public int getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(int courseIndex) {
        this.courseIndex = courseIndex;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getCourseDoneNum() {
        return courseDoneNum;
    }

    public void setCourseDoneNum(int courseDoneNum) {
        this.courseDoneNum = courseDoneNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getCatalogIndex() {
        return catalogIndex;
    }

    public void setCatalogIndex(int catalogIndex) {
        this.catalogIndex = catalogIndex;
    }

    public int getParentCatalogIndex() {
        return parentCatalogIndex;
    }

    public void setParentCatalogIndex(int parentCatalogIndex) {
        this.parentCatalogIndex = parentCatalogIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
