/*
 * Represents a chapter row at level 0 of an expandable list whose children are DownloadLv1ItemInfo
 * items. getLevel returns 0, and getItemType returns the adapter's TYPE_LEVEL_0, which lets a
 * multi-type adapter tell this row from its children. Only name and url have getters; id, type and
 * status can be set but are not read anywhere in this class.
 */
package com.talrivel.zhuoyue.course96k.download.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.adapter.DownloadedPlayerListAdapter;

/**
 * 本地播放列表的一级(章节)条目
 */
public class DownloadLv0ItemInfo extends AbstractExpandableItem<DownloadLv1ItemInfo> implements MultiItemEntity {
    private String id;
    private String name;
    private String type;
    private String url;
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return DownloadedPlayerListAdapter.TYPE_LEVEL_0;
    }
}
