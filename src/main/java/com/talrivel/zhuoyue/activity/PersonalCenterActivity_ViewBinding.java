/*
 * Connects the views of a personal-center layout to a PersonalCenterActivity and sends clicks on
 * twelve of them to its onViewClicked method. The constructor searches the given root view for
 * each id, writes eight display views into the activity's fields, and gives each clickable view a
 * debouncing listener. It also keeps each clickable view in a private field. unbind undoes all of
 * this in reverse: it nulls the activity's fields, removes the listeners, drops the stored views
 * and finally clears target. The constructor must run before unbind, and a second unbind call
 * throws.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

/**
 * The type parameter lets the same binding serve PersonalCenterActivity or any subclass of it,
 * with the fields and onViewClicked resolved on T.
 */
public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled only at the end of unbind, so null here means the bindings
     * are already cleared.
     */
    protected T target;

    /**
     * This field and the other private View fields are kept only so unbind can reach each clicked
     * view again to remove its listener.
     */
    private View personalTitleBackView;

    private View personalChangeAvatorView;

    private View personalNickNameLayoutView;

    private View personalChangePwdLayoutView;

    private View personalBindingLayoutView;

    private View personalRealNameLayoutView;

    private View personalSexLayoutView;

    private View personalBindingPhoneLayoutView;

    private View personalBindingEmailLayoutView;

    private View personalSignLayoutView;

    private View personalLearningLayoutView;

    private View llBirthdayView;

    /**
     * Every lookup is required: if the source tree lacks an id, ButterKnife's Utils throws
     * IllegalStateException, and the quoted text names the field or method in that message.
     * Binding therefore stops at the first missing view.
     */
    public PersonalCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable view; it is copied into its own field before
        // being overwritten by the next lookup.
        View view;
        target.personalUserNickname = Utils.findRequiredViewAsType(source, R.id.personal_user_nickname, "field 'personalUserNickname'", TextView.class);
        target.personalUserRealName = Utils.findRequiredViewAsType(source, R.id.personal_user_realName, "field 'personalUserRealName'", TextView.class);
        target.personalUserSex = Utils.findRequiredViewAsType(source, R.id.personal_user_sex, "field 'personalUserSex'", TextView.class);
        target.personalPhoneNum = Utils.findRequiredViewAsType(source, R.id.personal_phoneNum, "field 'personalPhoneNum'", TextView.class);
        target.personalEmail = Utils.findRequiredViewAsType(source, R.id.personal_email, "field 'personalEmail'", TextView.class);
        target.personalSign = Utils.findRequiredViewAsType(source, R.id.personal_sign, "field 'personalSign'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.personalAvatorSimg = Utils.findRequiredViewAsType(source, R.id.personal_avator_simg, "field 'personalAvatorSimg'", SimpleDraweeView.class);
        // All twelve listeners call the same onViewClicked, so the activity must tell the views
        // apart, for example by the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.personal_title_back, "method 'onViewClicked'");
        personalTitleBackView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and turns it back on by posting to the main thread. A second tap on any of these rows
        // before that post runs is dropped, so a double tap cannot trigger two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The parameter is the view that was clicked; it is passed on unchanged.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_change_avator, "method 'onViewClicked'");
        personalChangeAvatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_nickNameLayout, "method 'onViewClicked'");
        personalNickNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_change_pwd_layout, "method 'onViewClicked'");
        personalChangePwdLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_binding_layout, "method 'onViewClicked'");
        personalBindingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_realName_layout, "method 'onViewClicked'");
        personalRealNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_sex_layout, "method 'onViewClicked'");
        personalSexLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_bindingPhone_layout, "method 'onViewClicked'");
        personalBindingPhoneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_bindingEmail_layout, "method 'onViewClicked'");
        personalBindingEmailLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_sign_layout, "method 'onViewClicked'");
        personalSignLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_learning_layout, "method 'onViewClicked'");
        personalLearningLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the twelve click bindings, for the birthday row; its display view,
        // tvBirthday, is bound with the text fields above.
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
        llBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the method check for null once and then use it
        // throughout.
        T target = this.target;
        // This guard makes unbind callable only once per binding; a repeated call fails instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields releases its references to the layout, so the views
        // can be collected after unbinding.
        target.personalUserNickname = null;
        target.personalUserRealName = null;
        target.personalUserSex = null;
        target.personalPhoneNum = null;
        target.personalEmail = null;
        target.personalSign = null;
        target.tvBirthday = null;
        target.personalAvatorSimg = null;

        // Each listener captures target, so a view left with its listener would still keep the
        // activity reachable. The listener is removed before the view reference is dropped
        // because, once the field is null, the view cannot be reached from here.
        personalTitleBackView.setOnClickListener(null);
        personalTitleBackView = null;
        personalChangeAvatorView.setOnClickListener(null);
        personalChangeAvatorView = null;
        personalNickNameLayoutView.setOnClickListener(null);
        personalNickNameLayoutView = null;
        personalChangePwdLayoutView.setOnClickListener(null);
        personalChangePwdLayoutView = null;
        personalBindingLayoutView.setOnClickListener(null);
        personalBindingLayoutView = null;
        personalRealNameLayoutView.setOnClickListener(null);
        personalRealNameLayoutView = null;
        personalSexLayoutView.setOnClickListener(null);
        personalSexLayoutView = null;
        personalBindingPhoneLayoutView.setOnClickListener(null);
        personalBindingPhoneLayoutView = null;
        personalBindingEmailLayoutView.setOnClickListener(null);
        personalBindingEmailLayoutView = null;
        personalSignLayoutView.setOnClickListener(null);
        personalSignLayoutView = null;
        personalLearningLayoutView.setOnClickListener(null);
        personalLearningLayoutView = null;
        llBirthdayView.setOnClickListener(null);
        llBirthdayView = null;

        // This is cleared last; after this the guard above rejects any further call.
        this.target = null;
    }
}
