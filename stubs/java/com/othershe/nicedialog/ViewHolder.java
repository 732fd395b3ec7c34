// Stand-in for NiceDialog (not served): only the members zhuoyue calls.
package com.othershe.nicedialog;

import android.util.SparseArray;
import android.view.View;

/** Finds and caches the views of a dialog's layout. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
