/*
 * Binds the photo view and back image of the exam photo screen onto its activity. A debounced
 * click on the back image calls onViewClicked, which finishes the activity. unbind clears both
 * fields and detaches the listener, and throws if called a second time.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.talrivel.zhuoyue.R;

/**
 * view inject class
 */

public class ExamPhotoActivity_ViewBinding<T extends ExamPhotoActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public ExamPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.photoPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'photoPager'", PhotoView.class);
    // The back view is looked up once and used both for the field and for the click listener, so
    // its description names both.
    view = Utils.findRequiredView(source, R.id.photo_back, "field 'back' and method 'onViewClicked'");
    // The cast checks that the view found by id is an ImageView before it is assigned to the
    // field.
    target.back = Utils.castView(view, R.id.photo_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoPager = null;
    target.back = null;

    // Detaching the listener releases the captured activity reference before the stored view is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
