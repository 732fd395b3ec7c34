// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members zhuoyue calls.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the expanded state and the sub items of an expandable entity. */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    private boolean expanded;
    private List<T> subItems;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public boolean hasSubItem() {
        return subItems != null && !subItems.isEmpty();
    }

    public void setSubItems(List<T> list) {
        subItems = list;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }
}
