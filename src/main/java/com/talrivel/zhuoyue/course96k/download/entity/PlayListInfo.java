/*
 * Holds a display name and a download url for one audio entry. Being Serializable lets a list of
 * these travel in an Intent or a Bundle.
 */
package com.talrivel.zhuoyue.course96k.download.entity;

import java.io.Serializable;

/**
 * 本地音频播放列表的一项，传给 LocalAudioPlayService
 */
public class PlayListInfo implements Serializable {

    private String name;
    //下载地址，拼在 Const96k.DOWNLOAD_PATH 后即本地路径
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
