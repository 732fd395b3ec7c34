/*
 * Child row of the expandable list, holding one program name and reporting item type 1, which sets
 * it apart from the type-0 chapter rows.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1ItemEntity implements MultiItemEntity {

    public String programName;

    public Level1ItemEntity(String programName) {
        this.programName = programName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
