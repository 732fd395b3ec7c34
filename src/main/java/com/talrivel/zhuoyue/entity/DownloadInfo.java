/*
 * Unlike the other responses it has no message field. It holds only a success flag and an entity
 * with a video URL and a file type string, both null when absent.
 */
package com.talrivel.zhuoyue.entity;

/**
 * 下载检测结果: the media a bought catalog node may download
 */
public class DownloadInfo {

    private DownLoadInfoEntity entity;
    private boolean success;

    public DownLoadInfoEntity getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DownLoadInfoEntity {

        private String videoUrl;
        private String fileType;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getFileType() {
            return fileType;
        }
    }
}
