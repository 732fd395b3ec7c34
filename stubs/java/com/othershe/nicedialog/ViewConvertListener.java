// Stand-in for NiceDialog (not served): only the members zhuoyue calls.
package com.othershe.nicedialog;

/** Fills the views of a dialog's layout once it is inflated. */
public abstract class ViewConvertListener {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
