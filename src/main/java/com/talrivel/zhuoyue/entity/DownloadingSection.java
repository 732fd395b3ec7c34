/*
 * Wraps download entries as sectioned list rows, either a header with a title or an item holding
 * one DownloadingNewEntity, and declares Serializable.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class DownloadingSection extends SectionEntity<DownloadingNewEntity> implements Serializable {
    public DownloadingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DownloadingSection(DownloadingNewEntity downladingNewEntity) {
        super(downladingNewEntity);
    }
}
