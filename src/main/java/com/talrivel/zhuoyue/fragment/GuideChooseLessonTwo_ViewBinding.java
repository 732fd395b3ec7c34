/*
 * Looks up a TagFlowLayout and a done TextView in the given source view and stores them in the
 * target's fields. It also makes a tap on that TextView call the target's no-argument
 * onViewClicked(). The constructor does all the binding, and unbind() undoes it once.
 */
package com.talrivel.zhuoyue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GuideChooseLessonTwo_ViewBinding<T extends GuideChooseLessonTwo> implements Unbinder {
  protected T target;

  private View view2131297296;

  public GuideChooseLessonTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.guideChooseLessonTwoFlowlayout = Utils.findRequiredViewAsType(source, R.id.guide_choose_lesson_two_flowlayout, "field 'guideChooseLessonTwoFlowlayout'", TagFlowLayout.class);
    // The lookup message names both the field and the method because this single view is stored in
    // a field and also gets the click listener; a missing id fails here with that text.
    view = Utils.findRequiredView(source, R.id.guide_choose_lesson_two_personal_done, "field 'guideChooseLessonTwoPersonalDone' and method 'onViewClicked'");
    target.guideChooseLessonTwoPersonalDone = Utils.castView(view, R.id.guide_choose_lesson_two_personal_done, "field 'guideChooseLessonTwoPersonalDone'", TextView.class);
    // The view is kept here so that unbind() can detach the listener after the target's field has
    // been nulled.
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind this.target is null, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideChooseLessonTwoFlowlayout = null;
    target.guideChooseLessonTwoPersonalDone = null;

    view2131297296.setOnClickListener(null);
    view2131297296 = null;

    this.target = null;
  }
}
