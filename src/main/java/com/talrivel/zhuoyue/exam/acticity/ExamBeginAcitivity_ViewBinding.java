/*
 * Binds the exam activity's views and click handling. The constructor finds each required view in
 * the source layout, stores seven of them in the target activity's fields, and sends clicks from
 * seven views to the target's onViewClicked through debouncing listeners. unbind undoes all of it:
 * it clears the fields, detaches the listeners and drops the target. It may run only once per
 * binding, because a second call finds the target already null and throws. Four views (change
 * answer, setting, answer time, true answer time) are both stored in fields and wired for clicks.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ExamBeginAcitivity_ViewBinding<T extends ExamBeginAcitivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks this binding as already
     * unbound.
     */
    protected T target;
    /**
     * Holds the click-wired views so unbind can remove their listeners without looking them up
     * again.
     */
    private View[] clickViews;

    public ExamBeginAcitivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.examViewpager = Utils.findRequiredViewAsType(source, R.id.exam_viewpager, "field 'examViewpager'", ViewPager.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", LinearLayout.class);
        target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_title_name, "field 'examTitleName'", TextView.class);
        target.examSetting = Utils.findRequiredViewAsType(source, R.id.exam_setting, "field 'examSetting'", ImageView.class);
        target.examAnswerTime = Utils.findRequiredViewAsType(source, R.id.exam_answer_time, "field 'examAnswerTime'", TextView.class);
        target.examTrueAnswerTime = Utils.findRequiredViewAsType(source, R.id.exam_true_answer_time, "field 'examTrueAnswerTime'", TextView.class);
        target.examChangeAnswer = Utils.findRequiredViewAsType(source, R.id.exam_change_answer, "field 'examChangeAnswer'", LinearLayout.class);
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.exam_back, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.exam_change_answer, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.exam_question_card, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.exam_put_question, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.exam_setting, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.exam_answer_time, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.exam_true_answer_time, "method 'onViewClicked'")};
        // Every listed view gets its own debouncing listener. All of them call the same
        // onViewClicked, which must tell the views apart by the view it receives.
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind. That call would otherwise hit a null clickViews array.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.examViewpager = null;
        target.bottomBtn = null;
        target.examTitleName = null;
        target.examSetting = null;
        target.examAnswerTime = null;
        target.examTrueAnswerTime = null;
        target.examChangeAnswer = null;

        // Listeners are detached so the views no longer hold a reference back to the activity
        // through the anonymous listener.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        // Cleared last, so a later unbind call fails the check above.
        this.target = null;
    }
}
