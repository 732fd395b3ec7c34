// Stand-in for hongyang FlowLayout (not served): only the members zhuoyue calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Gives a {@link TagFlowLayout} one view per item of its list. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout from the list. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.onChanged();
        }
    }

    int count() {
        return data.size();
    }

    T item(int position) {
        return data.get(position);
    }
}
