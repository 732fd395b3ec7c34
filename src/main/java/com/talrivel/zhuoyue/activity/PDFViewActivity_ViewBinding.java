/*
 * Connects PDFViewActivity's three view fields to views under a given root. The constructor looks
 * up each id and casts the view, failing with the quoted field description if it is missing or of
 * another type. unbind clears the fields and the target.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.talrivel.zhuoyue.R;

public class PDFViewActivity_ViewBinding<T extends PDFViewActivity> implements Unbinder {
  protected T target;

  public PDFViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.changeUserTitleBack = Utils.findRequiredViewAsType(source, R.id.change_user_title_back, "field 'changeUserTitleBack'", ImageView.class);
    target.changeUserTitleTv = Utils.findRequiredViewAsType(source, R.id.change_user_title_tv, "field 'changeUserTitleTv'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changeUserTitleBack = null;
    target.changeUserTitleTv = null;
    target.pdfView = null;

    this.target = null;
  }
}
