/*
 * Connects ChooseLessonRecommendFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it into the fragment's fields, and routes clicks on the customize
 * button and the more link to onViewClicked. unbind reverses this by nulling the fields and click
 * listeners, and it can run only once.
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
import com.youth.banner.Banner;

public class ChooseLessonRecommendFragment_ViewBinding<T extends ChooseLessonRecommendFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the customize button.
   */
  private View view7f08009b;

  /**
   * Kept so that unbind can detach the click listener from the more link.
   */
  private View view7f080094;

  public ChooseLessonRecommendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.recommendCourseRec = Utils.findRequiredViewAsType(source, R.id.recommend_course_rec, "field 'recommendCourseRec'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.begin_personal_custom, "field 'beginPersonalCustom' and method 'onViewClicked'");
    target.beginPersonalCustom = Utils.castView(view, R.id.begin_personal_custom, "field 'beginPersonalCustom'", TextView.class);
    view7f08009b = view;
    // The debouncing listener filters rapid repeated taps before it forwards the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beginRecommendToPersonal = Utils.findRequiredViewAsType(source, R.id.begin_recommend_to_personal, "field 'beginRecommendToPersonal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.course_recommend_more, "field 'courseRecommendMore' and method 'onViewClicked'");
    target.courseRecommendMore = Utils.castView(view, R.id.course_recommend_more, "field 'courseRecommendMore'", TextView.class);
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendCourseRec = null;
    target.banner = null;
    target.beginPersonalCustom = null;
    target.beginRecommendToPersonal = null;
    target.courseRecommendMore = null;

    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;

    this.target = null;
  }
}
