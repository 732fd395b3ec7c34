/*
 * Wraps one list of InComeListEntity.EntityBean items, stored and returned by reference, null
 * until setList runs.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class InComeListBean {

    private List<InComeListEntity.EntityBean> list;

    public List<InComeListEntity.EntityBean> getList() {
        return list;
    }

    public void setList(List<InComeListEntity.EntityBean> list) {
        this.list = list;
    }
}
