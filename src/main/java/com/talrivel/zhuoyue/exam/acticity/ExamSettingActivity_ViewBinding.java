/*
 * Wires the two views of ExamSettingActivity: the back image and the answer checkbox. The back
 * image also gets a debounced click listener that forwards the clicked view to
 * onViewClicked(View). unbind clears both fields, detaches that listener through the stored view
 * and drops the target; it throws if called a second time.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ExamSettingActivity_ViewBinding<T extends ExamSettingActivity> implements Unbinder {
    protected T target;
    private View view2131297091;

    public ExamSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.exam_setting_back, "field 'examSettingBack' and method 'onViewClicked'");
        target.examSettingBack = Utils.castView(view, R.id.exam_setting_back, "field 'examSettingBack'", ImageView.class);
        // Kept so unbind can remove the listener, which holds a reference to the target.
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound after the listener is set; it throws if the id is missing or the view is not a
        // CheckBox, so the constructor never returns with this field unset.
        target.examSetAnswerbox = Utils.findRequiredViewAsType(source, R.id.exam_set_answerbox, "field 'examSetAnswerbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.examSettingBack = null;
        target.examSetAnswerbox = null;

        view2131297091.setOnClickListener(null);
        view2131297091 = null;

        this.target = null;
    }
}
