/*
 * Bundles one course's image URL, name, id, index, downloaded count and list of download records,
 * all set once through the constructor. Only the count can change afterwards.
 */
package com.talrivel.zhuoyue.entity;

import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;

import java.util.List;

/**
 * 已下载的一门课程: its downloaded items grouped by course name
 */
public class DownloadedEntity {

    private String imageUrl;
    private String courseName;
    private String courseId;
    private int courseIndex;
    private int hasDownloadNum;
    private List<OwnDownloadInfo> ownDownloadInfoList;

    public DownloadedEntity(String imageUrl, String courseName, String courseId, int courseIndex,
                            int hasDownloadNum, List<OwnDownloadInfo> ownDownloadInfoList) {
        this.imageUrl = imageUrl;
        this.courseName = courseName;
        this.courseId = courseId;
        this.courseIndex = courseIndex;
        this.hasDownloadNum = hasDownloadNum;
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through getOwnDownloadInfoList.
        this.ownDownloadInfoList = ownDownloadInfoList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseIndex() {
        return courseIndex;
    }

    public int getHasDownloadNum() {
        return hasDownloadNum;
    }

    /**
     * Sets the count without reference to the list; nothing checks it against
     * ownDownloadInfoList.size(), so a list of 3 may carry a count of 2.
     */
    public void setHasDownloadNum(int hasDownloadNum) {
        this.hasDownloadNum = hasDownloadNum;
    }

    public List<OwnDownloadInfo> getOwnDownloadInfoList() {
        return ownDownloadInfoList;
    }
}
