/*
 * Connects ExamErrorCorrectionActoivity to its layout by finding each required view by id, casting
 * it and storing it in the activity's fields. The back and right title icons also get debounced
 * click listeners that call the activity's onViewClicked. Those two views are kept in private
 * fields so unbind can remove their listeners. unbind clears every field and listener and can run
 * only once per binding.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.zhuoyue.R;

public class ExamErrorCorrectionActoivity_ViewBinding<T extends ExamErrorCorrectionActoivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View publicTitleBackView;
    private View publicTitleRightView;

    public ExamErrorCorrectionActoivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is not found in the
        // source view.
        view = Utils.findRequiredView(source, R.id.public_title_back, "field 'publicTitleBack' and method 'onViewClicked'");
        target.publicTitleBack = Utils.castView(view, R.id.public_title_back, "field 'publicTitleBack'", ImageView.class);
        publicTitleBackView = view;
        // DebouncingOnClickListener ignores taps that follow too closely on an earlier one, so
        // rapid taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.public_title_right, "field 'publicTitleRight' and method 'onViewClicked'");
        target.publicTitleRight = Utils.castView(view, R.id.public_title_right, "field 'publicTitleRight'", ImageView.class);
        publicTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.publicTitleRel = Utils.findRequiredViewAsType(source, R.id.public_title_rel, "field 'publicTitleRel'", RelativeLayout.class);
        // The photo grid is looked up by the snpl_moment_add_photos id and must be of type
        // BGASortableNinePhotoLayout.
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the constructor's target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.publicTitleBack = null;
        target.publicTitle = null;
        target.publicTitleRight = null;
        target.publicTitleRel = null;
        target.mPhotosSnpl = null;

        // The listeners are detached before the references are dropped, so the views stop calling
        // into the activity.
        publicTitleBackView.setOnClickListener(null);
        publicTitleBackView = null;
        publicTitleRightView.setOnClickListener(null);
        publicTitleRightView = null;

        this.target = null;
    }
}
