/*
 * Immutable value: the constructor is the only place its url, name and isAudio flag are set, and
 * afterwards they can only be read.
 */
package com.talrivel.zhuoyue.entity;

public class CheckDownloadEvent {
    private String url;
    private String name;
    private boolean isAudio;

    public CheckDownloadEvent(String url, String name, boolean isAudio) {
        this.url = url;
        this.name = name;
        this.isAudio = isAudio;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public boolean isAudio() {
        return isAudio;
    }
}
