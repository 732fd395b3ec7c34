/*
 * Wires a MeFragment's layout views into its fields and routes their clicks to its single
 * onViewClicked handler, then undoes all of that in unbind. The constructor looks up each view by
 * id in the source root, assigns sixteen views to target fields and attaches debounced click
 * listeners to fifteen of them, keeping a private reference to each clicked view. unbind may run
 * once after construction: it clears the target fields, detaches every listener through those
 * saved references and drops the target, and a second call throws.
 */
package com.talrivel.zhuoyue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

/**
 * The type parameter lets one binding serve MeFragment subclasses, since target keeps the caller's
 * exact type.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null is the only marker that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each ...ClickView field holds a view that got a listener, so unbind can remove that listener
   * later; views bound only to target fields, such as the nickname text, need no such reference.
   */
  private View avatarClickView;

  private View courseClickView;

  private View examClickView;

  private View orderClickView;

  private View ticketClickView;

  private View accountClickView;

  private View playHistoryClickView;

  private View popularizeClickView;

  private View msgClickView;

  private View feedbackClickView;

  private View settingClickView;

  private View memberClickView;

  private View personalCenterClickView;

  private View questionClickView;

  private View topicClickView;

  /**
   * Every lookup is required, so source must contain all nineteen ids; a missing id stops
   * construction with an exception whose message names the field or method that needed it.
   */
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.me_avator_simg, "field 'meAvatorSimg' and method 'onViewClicked'");
    // castView checks the found view against SimpleDraweeView and fails with the field name if the
    // layout uses another type, so layout and field types must change together.
    target.meAvatorSimg = Utils.castView(view, R.id.me_avator_simg, "field 'meAvatorSimg'", SimpleDraweeView.class);
    avatarClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap reaches
    // onViewClicked once; target is final so the anonymous class can capture it, and since every
    // listener passes the clicked view, onViewClicked must tell the sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_course, "field 'meMyCourse' and method 'onViewClicked'");
    target.meMyCourse = Utils.castView(view, R.id.me_my_course, "field 'meMyCourse'", RelativeLayout.class);
    courseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_exam, "field 'meMyExam' and method 'onViewClicked'");
    target.meMyExam = Utils.castView(view, R.id.me_my_exam, "field 'meMyExam'", RelativeLayout.class);
    examClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_order, "field 'meMyOrder' and method 'onViewClicked'");
    target.meMyOrder = Utils.castView(view, R.id.me_my_order, "field 'meMyOrder'", RelativeLayout.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_ticket, "field 'meMyTicket' and method 'onViewClicked'");
    target.meMyTicket = Utils.castView(view, R.id.me_my_ticket, "field 'meMyTicket'", RelativeLayout.class);
    ticketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_account, "field 'meMyAccount' and method 'onViewClicked'");
    target.meMyAccount = Utils.castView(view, R.id.me_my_account, "field 'meMyAccount'", RelativeLayout.class);
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_playHistory, "field 'me_my_playHistory' and method 'onViewClicked'");
    target.me_my_playHistory = Utils.castView(view, R.id.me_my_playHistory, "field 'me_my_playHistory'", RelativeLayout.class);
    playHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_popularize, "field 'meMyPopularize' and method 'onViewClicked'");
    target.meMyPopularize = Utils.castView(view, R.id.me_my_popularize, "field 'meMyPopularize'", RelativeLayout.class);
    popularizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_msg, "field 'meMyMsg' and method 'onViewClicked'");
    target.meMyMsg = Utils.castView(view, R.id.me_my_msg, "field 'meMyMsg'", RelativeLayout.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_feedback, "field 'meMyFeedback' and method 'onViewClicked'");
    target.meMyFeedback = Utils.castView(view, R.id.me_my_feedback, "field 'meMyFeedback'", RelativeLayout.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_setting, "field 'meMySetting' and method 'onViewClicked'");
    target.meMySetting = Utils.castView(view, R.id.me_my_setting, "field 'meMySetting'", RelativeLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_member, "field 'meMyMember' and method 'onViewClicked'");
    target.meMyMember = Utils.castView(view, R.id.me_my_member, "field 'meMyMember'", RelativeLayout.class);
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only read or updated by the fragment, not clicked, so each is found and
    // cast in one call and gets no saved reference.
    target.meNickName = Utils.findRequiredViewAsType(source, R.id.me_nickName, "field 'meNickName'", TextView.class);
    target.meSignText = Utils.findRequiredViewAsType(source, R.id.me_sign_text, "field 'meSignText'", TextView.class);
    target.applyPromotion = Utils.findRequiredViewAsType(source, R.id.is_apply_promotion, "field 'applyPromotion'", ImageView.class);
    target.meIsVip = Utils.findRequiredViewAsType(source, R.id.me_is_vip, "field 'meIsVip'", ImageView.class);
    // This view and the next two get listeners but no target field; the saved reference is the
    // only way unbind can reach them to detach the listener.
    view = Utils.findRequiredView(source, R.id.me_personal_center, "method 'onViewClicked'");
    personalCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_question, "method 'onViewClicked'");
    questionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      // Same click wiring as above; the doClick parameter named view shadows the local variable
      // only inside that method.
      view = Utils.findRequiredView(source, R.id.me_my_topic, "method 'onViewClicked'");
      topicClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onViewClicked(view);
          }
      });


  }

  @Override
  public void unbind() {
    // Reads target into a local once so the null check and every later write use the same
    // instance.
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail with a NullPointerException on
    // the first field write to the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object itself lives on.
    target.meAvatorSimg = null;
    target.meMyCourse = null;
    target.meMyExam = null;
    target.meMyOrder = null;
    target.meMyTicket = null;
    target.meMyAccount = null;
    target.me_my_playHistory = null;
    target.meMyPopularize = null;
    target.meMyMsg = null;
    target.meMyFeedback = null;
    target.meMySetting = null;
    target.meMyMember = null;
    target.meNickName = null;
    target.meSignText = null;
    target.applyPromotion = null;
    target.meIsVip = null;

    // Each listener captures target, so a view that outlived this binding would still hold the
    // fragment; setting the listener to null breaks that link before the reference is dropped.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    courseClickView.setOnClickListener(null);
    courseClickView = null;
    examClickView.setOnClickListener(null);
    examClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    ticketClickView.setOnClickListener(null);
    ticketClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;
    playHistoryClickView.setOnClickListener(null);
    playHistoryClickView = null;
    popularizeClickView.setOnClickListener(null);
    popularizeClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    memberClickView.setOnClickListener(null);
    memberClickView = null;
    personalCenterClickView.setOnClickListener(null);
    personalCenterClickView = null;
    questionClickView.setOnClickListener(null);
    questionClickView = null;
    topicClickView.setOnClickListener(null);
    topicClickView = null;

    // Cleared last, so the check at the top of unbind only reports bindings as cleared once every
    // field and listener above has been reset.
    this.target = null;
  }
}
