/*
 * Top-level row of a two-level expandable list, holding a chapter title and its Level1ItemEntity
 * entries.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Level0ItemEntity extends AbstractExpandableItem<Level1ItemEntity> implements MultiItemEntity {
    public String chapterName;
    public List<Level1ItemEntity> programList;

    public Level0ItemEntity(String chapterName, List<Level1ItemEntity> programList) {
        this.chapterName = chapterName;
        this.programList = programList;
    }

    @Override
    public int getItemType() {
        // Type 0 lets a multi-type adapter pick the chapter layout, distinct from the child rows'
        // type 1.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
