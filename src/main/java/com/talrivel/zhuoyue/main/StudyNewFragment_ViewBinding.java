/*
 * Connects a StudyNewFragment to the views of its inflated layout and routes their clicks back to
 * it. The constructor looks up each id under the given root, checks or casts it to the expected
 * widget class, and stores it in a field of the target. For twelve clickable views it also
 * installs a listener that forwards the click to the target's single onViewClicked method, which
 * must tell those views apart itself. The clickable views are also kept in private fields here so
 * unbind can strip their listeners later. Construct once per inflated layout and call unbind at
 * most once, because a second call throws.
 */
package com.talrivel.zhuoyue.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.widget.ObservableScrollView;
import com.talrivel.zhuoyue.widget.VerticalTextview;
import com.youth.banner.Banner;

/**
 * The type parameter lets the same binding serve StudyNewFragment or a subclass, with every
 * assignment going to fields reachable through the StudyNewFragment type.
 */
public class StudyNewFragment_ViewBinding<T extends StudyNewFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null as its already-unbound
   * check.
   */
  protected T target;

  /**
   * Holds the class_more view so unbind can detach its listener; each following private View field
   * does the same for one other clickable view, in the order they are bound.
   */
  private View view2131296662;

  private View view2131298405;

  private View view2131296541;

  private View view2131296782;

  private View view2131296779;

  private View view2131297562;

  private View view2131297522;

  private View view2131296559;

  private View view2131298543;

  private View view2131297971;

  private View view2131297973;

  private View view2131296548;

  /**
   * Every lookup is required: if source has no view with one of these ids, or the view has the
   * wrong class, binding stops at that lookup with an exception and the fields assigned before it
   * stay set. The quoted strings only describe the field or method for that error message.
   */
  public StudyNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because both the target field and the saved listener field
    // need the raw View before it is cast.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iconBroadcast = Utils.findRequiredViewAsType(source, R.id.icon_broadcast, "field 'iconBroadcast'", ImageView.class);
    // Found first as a plain View so the same object can be cast for classMore and also saved for
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.class_more, "field 'classMore' and method 'onViewClicked'");
    target.classMore = Utils.castView(view, R.id.class_more, "field 'classMore'", ImageView.class);
    view2131296662 = view;
    // Clicks reach the fragment through onViewClicked with the clicked view as the argument; the
    // debouncing base class drops clicks that come in a rapid burst, before the main thread has
    // run again, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recType = Utils.findRequiredViewAsType(source, R.id.rec_type, "field 'recType'", RecyclerView.class);
    target.hotLiveTv = Utils.findRequiredViewAsType(source, R.id.hot_live_tv, "field 'hotLiveTv'", TextView.class);
    target.recLive = Utils.findRequiredViewAsType(source, R.id.rec_live, "field 'recLive'", RecyclerView.class);
    target.recCourseFree = Utils.findRequiredViewAsType(source, R.id.rec_course_free, "field 'recCourseFree'", RecyclerView.class);
    target.courseTvSelect = Utils.findRequiredViewAsType(source, R.id.course_tv_select, "field 'courseTvSelect'", TextView.class);
    target.recCourseSelected = Utils.findRequiredViewAsType(source, R.id.rec_course_selected, "field 'recCourseSelected'", RecyclerView.class);
    target.courseTvHot = Utils.findRequiredViewAsType(source, R.id.course_tv_hot, "field 'courseTvHot'", TextView.class);
    target.recCourseHot = Utils.findRequiredViewAsType(source, R.id.rec_course_hot, "field 'recCourseHot'", RecyclerView.class);
    // Same pattern as classMore: field, saved view and forwarding listener; here the cast is to
    // LinearLayout, so the layout must declare a LinearLayout or a subclass for this id.
    view = Utils.findRequiredView(source, R.id.to_live_list_icon, "field 'toLiveListIcon' and method 'onViewClicked'");
    target.toLiveListIcon = Utils.castView(view, R.id.to_live_list_icon, "field 'toLiveListIcon'", LinearLayout.class);
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // VerticalTextview and ObservableScrollView are app widgets; the layout must use exactly those
    // classes or subclasses for these ids, or the typed lookup fails.
    target.broadcast_tv = Utils.findRequiredViewAsType(source, R.id.broadcast_tv, "field 'broadcast_tv'", VerticalTextview.class);
    target.all_lin = Utils.findRequiredViewAsType(source, R.id.all_lin, "field 'all_lin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.broad_more, "field 'broad_more' and method 'onViewClicked'");
    target.broad_more = Utils.castView(view, R.id.broad_more, "field 'broad_more'", TextView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.countReceiveAffiche = Utils.findRequiredViewAsType(source, R.id.count_receive_affiche, "field 'countReceiveAffiche'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_more, "field 'course_more' and method 'onViewClicked'");
    target.course_more = Utils.castView(view, R.id.course_more, "field 'course_more'", LinearLayout.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_hot_more, "field 'course_hot_more' and method 'onViewClicked'");
    target.course_hot_more = Utils.castView(view, R.id.course_hot_more, "field 'course_hot_more'", LinearLayout.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_free_more, "field 'live_free_more' and method 'onViewClicked'");
    target.live_free_more = Utils.castView(view, R.id.live_free_more, "field 'live_free_more'", LinearLayout.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nodata_liveHot = Utils.findRequiredViewAsType(source, R.id.nodata_liveHot, "field 'nodata_liveHot'", LinearLayout.class);
    target.nodata_courseSelected = Utils.findRequiredViewAsType(source, R.id.nodata_courseSelected, "field 'nodata_courseSelected'", LinearLayout.class);
    target.nodata_courseHot = Utils.findRequiredViewAsType(source, R.id.nodata_courseHot, "field 'nodata_courseHot'", LinearLayout.class);
    target.nodata_free = Utils.findRequiredViewAsType(source, R.id.nodata_free, "field 'nodata_free'", LinearLayout.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_live_layout, "field 'freeLayout'", LinearLayout.class);
    target.hotLiveLayout = Utils.findRequiredViewAsType(source, R.id.hot_live_layout, "field 'hotLiveLayout'", LinearLayout.class);
    target.lastHistoryImg = Utils.findRequiredViewAsType(source, R.id.last_history_img, "field 'lastHistoryImg'", ImageView.class);
    target.lastHistoryTitle = Utils.findRequiredViewAsType(source, R.id.last_history_title, "field 'lastHistoryTitle'", TextView.class);
    target.lastHistoryName = Utils.findRequiredViewAsType(source, R.id.last_history_name, "field 'lastHistoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_history_toStudy, "field 'lastHistoryToStudy' and method 'onViewClicked'");
    target.lastHistoryToStudy = Utils.castView(view, R.id.last_history_toStudy, "field 'lastHistoryToStudy'", TextView.class);
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The user_name view is bound to a field named userNameTv, so field names here do not always
    // match ids; search by id when changing the layout.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTv'", TextView.class);
    target.lastHistoryLin = Utils.findRequiredViewAsType(source, R.id.last_history_lin, "field 'lastHistoryLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_icon, "field 'cancel_icon' and method 'onViewClicked'");
    target.cancel_icon = Utils.castView(view, R.id.cancel_icon, "field 'cancel_icon'", ImageView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHeadImage' and method 'onViewClicked'");
    target.userHeadImage = Utils.castView(view, R.id.user_head, "field 'userHeadImage'", ImageView.class);
    view2131298543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    // The last three clickable views have no field on the fragment; the private field here is the
    // only reference kept, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.public_title_checkIn, "method 'onViewClicked'");
    view2131297971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_title_right, "method 'onViewClicked'");
    view2131297973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in three steps: the fragment fields, then the
   * listeners, then the target reference itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call: after the first unbind the target is null, so calling again
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to these views; fragment code that reads
    // them after unbind gets null.
    target.banner = null;
    target.iconBroadcast = null;
    target.classMore = null;
    target.recType = null;
    target.hotLiveTv = null;
    target.recLive = null;
    target.recCourseFree = null;
    target.courseTvSelect = null;
    target.recCourseSelected = null;
    target.courseTvHot = null;
    target.recCourseHot = null;
    target.toLiveListIcon = null;
    target.broadcast_tv = null;
    target.all_lin = null;
    target.broad_more = null;
    target.countReceiveAffiche = null;
    target.course_more = null;
    target.course_hot_more = null;
    target.live_free_more = null;
    target.nodata_liveHot = null;
    target.nodata_courseSelected = null;
    target.nodata_courseHot = null;
    target.nodata_free = null;
    target.freeLayout = null;
    target.hotLiveLayout = null;
    target.lastHistoryImg = null;
    target.lastHistoryTitle = null;
    target.lastHistoryName = null;
    target.lastHistoryToStudy = null;
    target.userNameTv = null;
    target.lastHistoryLin = null;
    target.cancel_icon = null;
    target.userHeadImage = null;
    target.courseListRefresh = null;
    target.observableScrollView = null;

    // Each listener captures target, so clearing it stops a view that outlives the binding from
    // still reaching the fragment; the saved view reference is then dropped too.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131298543.setOnClickListener(null);
    view2131298543 = null;
    view2131297971.setOnClickListener(null);
    view2131297971 = null;
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;

    // Cleared last, so the null check at the top only trips once every step above has finished.
    this.target = null;
  }
}
