/*
 * Binds DownloadFragment's banner, count label and RecyclerView from the layout, and makes a click
 * on the banner call onViewClicked with no arguments. unbind clears those fields and the banner's
 * listener, and it may be called only once.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class DownloadFragment_ViewBinding<T extends DownloadFragment> implements Unbinder {
  protected T target;

  private View view2131755166;

  public DownloadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a LinearLayout and throws with the quoted name if it is not.
    view = Utils.findRequiredView(source, R.id.my_downloading, "field 'myDownloading' and method 'onViewClicked'");
    target.myDownloading = Utils.castView(view, R.id.my_downloading, "field 'myDownloading'", LinearLayout.class);
    view2131755166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.downloadingNum = Utils.findRequiredViewAsType(source, R.id.downloading_num, "field 'downloadingNum'", TextView.class);
    target.downloadedRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloaded_recyclerView, "field 'downloadedRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myDownloading = null;
    target.downloadingNum = null;
    target.downloadedRecyclerView = null;

    // The listener is detached before the held view is dropped, so a later click cannot reach a
    // fragment whose fields are already null.
    view2131755166.setOnClickListener(null);
    view2131755166 = null;

    this.target = null;
  }
}
