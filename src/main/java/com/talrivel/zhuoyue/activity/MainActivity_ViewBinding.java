/*
 * Connects MainActivity's view fields and tab click handler to the inflated layout. The
 * constructor looks up each id under source, checks its type, assigns it to the target and gives
 * the five tab containers click listeners that call onViewClicked. Those containers are also kept
 * in private fields so unbind can detach their listeners. unbind clears every field on the target
 * and then drops the target, so it can succeed only once and a second call throws.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Cleared by unbind, and null here marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this container's click listener after the target's own field
   * has been cleared.
   */
  private View mainOneLinView;

  private View mainTwoLinView;

  private View mainThreeLinView;

  private View mainFourLinView;

  private View mainFiveLinView;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mainFragment'", FrameLayout.class);
    target.mainOneImg = Utils.findRequiredViewAsType(source, R.id.main_one_img, "field 'mainOneImg'", ImageView.class);
    target.mainOneTv = Utils.findRequiredViewAsType(source, R.id.main_one_tv, "field 'mainOneTv'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the message names both.
    // castView then checks the type before assignment.
    view = Utils.findRequiredView(source, R.id.main_one_lin, "field 'mainOneLin' and method 'onViewClicked'");
    target.mainOneLin = Utils.castView(view, R.id.main_one_lin, "field 'mainOneLin'", LinearLayout.class);
    mainOneLinView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTwoImg = Utils.findRequiredViewAsType(source, R.id.main_two_img, "field 'mainTwoImg'", ImageView.class);
    target.mainTwoTv = Utils.findRequiredViewAsType(source, R.id.main_two_tv, "field 'mainTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_two_lin, "field 'mainTwoLin' and method 'onViewClicked'");
    target.mainTwoLin = Utils.castView(view, R.id.main_two_lin, "field 'mainTwoLin'", LinearLayout.class);
    mainTwoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainThreeImg = Utils.findRequiredViewAsType(source, R.id.main_three_img, "field 'mainThreeImg'", ImageView.class);
    target.mainThreeTv = Utils.findRequiredViewAsType(source, R.id.main_three_tv, "field 'mainThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_three_lin, "field 'mainThreeLin' and method 'onViewClicked'");
    target.mainThreeLin = Utils.castView(view, R.id.main_three_lin, "field 'mainThreeLin'", LinearLayout.class);
    mainThreeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainFourImg = Utils.findRequiredViewAsType(source, R.id.main_four_img, "field 'mainFourImg'", ImageView.class);
    target.mainFourTv = Utils.findRequiredViewAsType(source, R.id.main_four_tv, "field 'mainFourTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_four_lin, "field 'mainFourLin' and method 'onViewClicked'");
    target.mainFourLin = Utils.castView(view, R.id.main_four_lin, "field 'mainFourLin'", LinearLayout.class);
    mainFourLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainFiveImg = Utils.findRequiredViewAsType(source, R.id.main_five_img, "field 'mainFiveImg'", ImageView.class);
    target.mainFiveTv = Utils.findRequiredViewAsType(source, R.id.main_five_tv, "field 'mainFiveTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_five_lin, "field 'mainFiveLin' and method 'onViewClicked'");
    target.mainFiveLin = Utils.castView(view, R.id.main_five_lin, "field 'mainFiveLin'", LinearLayout.class);
    mainFiveLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainFragment = null;
    target.mainOneImg = null;
    target.mainOneTv = null;
    target.mainOneLin = null;
    target.mainTwoImg = null;
    target.mainTwoTv = null;
    target.mainTwoLin = null;
    target.mainThreeImg = null;
    target.mainThreeTv = null;
    target.mainThreeLin = null;
    target.mainFourImg = null;
    target.mainFourTv = null;
    target.mainFourLin = null;
    target.mainFiveImg = null;
    target.mainFiveTv = null;
    target.mainFiveLin = null;

    // Removing the listeners stops these views from holding listeners that refer to the target.
    mainOneLinView.setOnClickListener(null);
    mainOneLinView = null;
    mainTwoLinView.setOnClickListener(null);
    mainTwoLinView = null;
    mainThreeLinView.setOnClickListener(null);
    mainThreeLinView = null;
    mainFourLinView.setOnClickListener(null);
    mainFourLinView = null;
    mainFiveLinView.setOnClickListener(null);
    mainFiveLinView = null;

    // Cleared last, so any later call hits the null check above.
    this.target = null;
  }
}
