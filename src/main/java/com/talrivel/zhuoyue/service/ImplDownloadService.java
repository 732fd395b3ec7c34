/*
 * Commands for downloading course media: gotoDownload starts one item with its course details,
 * counters and index, and the other methods save, delete, resume or pause by task path and id, or
 * update local records.
 */
package com.talrivel.zhuoyue.service;

import java.util.List;

public interface ImplDownloadService {
    void gotoDownload(String videoUrl, boolean isFreeCourse, boolean isVideo, int downloadCount, int totalCount, int index, String courseUid, String lecImage, String courseName, String lectureName, int contentId);

    void callSaveDownload();

    void calldeleteDownloadInfo(List<String> deleteList);

    void callGoOnDownload(String taskPath, String ccId, boolean isFreeCourse);

    void callPauseDownload(String taskPath, String ccId, boolean isFreeCourse);

    void callUpdateLocalDb(boolean isComplete, String path);
}
