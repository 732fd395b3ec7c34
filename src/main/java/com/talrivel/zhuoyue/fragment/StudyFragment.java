/*
 * Hosts the study screen: three tabs in a ViewPager with a sliding tab strip above them, and a
 * week calendar row that is shown only on the third tab. initView wires the calendar listeners,
 * builds the tab pages and then registers as the pager's page listener. initData registers on the
 * default EventBus and unRegisterSomething clears that registration. A sticky bus message can
 * switch the pager to the second tab, and clicks on the title views go through onViewClicked,
 * which sends logged-out users to login first. StudyFragment_ViewBinding fills the view fields, so
 * they are null until binding has run.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.HistoryLiveActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MyMsgActivity;
import com.talrivel.zhuoyue.adapter.StudyTabFragmentAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NoDoubleClickUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;
import noman.weekcalendar.listener.OnWeekChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 学习Fragment
 */

public class StudyFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * StudyFragment_ViewBinding fills this field and the other view fields below; they are null
     * before binding and after unbind.
     */
    WeekCalendar weekCalendar;
    LinearLayout weekRl;//日历布局

    LinearLayout public_title_checkIn;

    SlidingTabLayout studyTablayout;
    ViewPager studyViewpager;

    private List<Fragment> fmList;
    private List<String> titleNameList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;
    boolean isAnimating = false;
    /**
     * Height in pixels used by the calendar row's slide animations; showWeekCalender may raise it
     * to the value stored under Constant.WEEK_HEIGHT.
     */
    private int weekRlMeasuredHeightheight;//日历高度
    private boolean isFirstAni;
    private LinearLayout.LayoutParams params;
    private SimpleDateFormat dateFormater;
    private int weekCalendarHeight = 0;

    private static StudyFragment instance;

    /**
     * Creates the instance on the first call under the class lock, so concurrent first calls get
     * one object; later calls return the same fragment.
     */
    public static StudyFragment getInstance() {
        synchronized (StudyFragment.class) {
            if (instance == null) {
                instance = new StudyFragment();
            }
        }
        return instance;
    }

    @Override
    public void setAdapter() {

    }



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_study;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");

        // The calendar and the tabs are set up before the page listener is added, so the listener
        // only ever sees a pager that already has its adapter.
        initWeekCalender();

        initTablayout();

        studyViewpager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check keeps repeated
        // initData calls harmless. Registering also delivers any pending sticky Message to
        // getShowPageEvent at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showStatusBar();
    }

    /**
     * 系统状态栏配置
     */
    private void showStatusBar() {
        // setStatusBarColor needs API 21, so below that the window is left as it is. The flags let
        // the content lay out under the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String failCode) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void showFragment() {
        // The window belongs to the host activity, so the status-bar setup is applied again each
        // time this fragment is shown.
        showStatusBar();
    }

    private void initTablayout() {
        // The array must hold at least three entries or the indexing throws. Titles and pages are
        // matched by index: 0 is MyCourseFragment, 1 is DownloadFragment and 2 is
        // FreeLiveFragment.
        String[] stringArray = getActivity().getResources().getStringArray(R.array.studyTopTab);
        titleNameList = new ArrayList<>();
        titleNameList.add(stringArray[0]);
        titleNameList.add(stringArray[1]);
        titleNameList.add(stringArray[2]);

        fmList = new ArrayList<>();
        fmList.add(new MyCourseFragment());
        fmList.add(new DownloadFragment());
        fmList.add(new FreeLiveFragment());

        // The adapter is built only on the first call; later calls reattach the existing adapter
        // and do not pass it the lists built above.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getChildFragmentManager(), fmList, titleNameList);
        }
        studyViewpager.setAdapter(studyTabFragmentAdapter);
        // The tab strip takes its tabs from the pager's adapter, so it is linked only after
        // setAdapter.
        studyTablayout.setViewPager(studyViewpager);
    }

    private void initWeekCalender() {
        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                // Passes the tapped date as three separate ints. Joda's month is 1-based, so
                // January arrives as Month 1.
                Intent intent = new Intent();
                intent.putExtra("Year", dateTime.getYear());
                intent.putExtra("Month", dateTime.getMonthOfYear());
                intent.putExtra("Day", dateTime.getDayOfMonth());
                intent.setClass(getActivity(), HistoryLiveActivity.class);
                startActivity(intent);
            }
        });
        weekCalendar.setOnWeekChangeListener(new OnWeekChangeListener() {
            @Override
            public void onWeekChange(DateTime firstDayOfTheWeek, boolean isForward) {
                Log.i("zqweek", " Forward: " + isForward);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int status) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Exceptions from the enter hook are swallowed, so a failing hook does not stop the
            // visibility switch below.
            Callback.onPageSelected_ENTER(position);
        } catch (Exception e) {
        }
        // Only position 2, the third tab, shows the calendar row. Positions 0 and 1 hide it with
        // GONE so it takes no space, and any other position leaves it unchanged.
        switch (position) {
            case 0:
                weekRl.setVisibility(View.GONE);
                break;
            case 1:
                weekRl.setVisibility(View.GONE);
                break;
            case 2:
                weekRl.setVisibility(View.VISIBLE);
                break;
        }
        Callback.onPageSelected_EXIT();
    }

    /**
     * 隐藏日历
     */
    private void hideWeekCalendar() {
        // Collapses the calendar row over 300 ms: it slides up by its height, fades out and has
        // its layout height shrunk to 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        Log.i("lalala", params.height + "+++++" + weekRlMeasuredHeightheight + "------隐藏");
        // The first hide stores the field's height under Constant.WEEK_HEIGHT; once a nonzero
        // value is stored, it is kept.
        if (PreferencesUtils.getInt(getActivity(), Constant.WEEK_HEIGHT, 0) == 0) {
            PreferencesUtils.putInt(getActivity(), Constant.WEEK_HEIGHT, weekRlMeasuredHeightheight);
        }
        ViewAnimator
                .animate(weekRl)
                .translationY(0, -weekRlMeasuredHeightheight)
                .alpha(1, 0)
                .interpolator(new DecelerateInterpolator())
                .duration(300)
                .custom(new AnimationListener.Update() {
                    @Override
                    public void update(View view, float value) {
                        // Each frame writes the animated height, running from the row's measured
                        // height down to 0, into the local params and reapplies them.
                        params.height = (int) value;
                        view.setLayoutParams(params);
                    }
                }, weekRl.getMeasuredHeight(), 0f)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        weekRl.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    /**
     * 展示日历
     */
    private void showWeekCalender() {
        // Reverses hideWeekCalendar: slides the row down from minus its height, fades it in and
        // animates a height value from 0 up to that height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        Log.i("lalala", params.height + "+++" + weekRlMeasuredHeightheight + "------");
        int echie = PreferencesUtils.getInt(getActivity(), Constant.WEEK_HEIGHT, 0);
        // Takes the stored height only when it is larger and the current value is nonzero. With
        // 120 current and 180 stored, the animation uses 180; a current value of 0 stays 0.
        if (weekRlMeasuredHeightheight < echie && weekRlMeasuredHeightheight != 0) {
            weekRlMeasuredHeightheight = echie;
        }
        ViewAnimator
                .animate(weekRl)
                .translationY(-weekRlMeasuredHeightheight, 0)
                .alpha(0, 1)
                .interpolator(new DecelerateInterpolator())
                .duration(300)
                .custom(new AnimationListener.Update() {

                    @Override
                    public void update(View view, float value) {
                        params.height = (int) value;
                    }
                }, 0f, weekRlMeasuredHeightheight)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // Made visible at the start so that the slide and fade are drawn, since an
                        // earlier hide may have left the row GONE.
                        weekRl.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Because the subscription is sticky, a Message posted before registration still arrives once
     * initData registers, and it is handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShowPageEvent(Message message) {
        // Only a message whose what is 111 is handled. It selects the second tab (index 1) 300 ms
        // later without a smooth scroll, and because the Handler is created on the main thread,
        // the runnable runs there.
        if (message.what == 111) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    studyViewpager.setCurrentItem(1, false);
                }
            }, 300);
        }
    }

    public void onViewClicked(View view) {
        // Reads the stored user id on every click. When it equals Constant.USERDEFAULTID,
        // LoginActivity opens whichever view was tapped, before the fast-click check.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        Log.i("zq", "顶部点击事件: " + localUserId);
        if (localUserId == Constant.USERDEFAULTID) {
            this.startActivity(LoginActivity.class, bundleHere);
        } else {
            // Returns early when NoDoubleClickUtils reports a fast click, so neither branch below
            // runs.
            if (NoDoubleClickUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                // The check-in view finishes the whole host activity, not just this fragment; the
                // right title view opens MyMsgActivity.
                case R.id.public_title_checkIn:
                    getActivity().finish();
                    break;
                case R.id.public_title_right:
                    Log.i("zq", "onViewClicked: 点击进入消息");
                    startActivity(MyMsgActivity.class);
                    break;
            }
        }
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Sticky events are removed before unregistering so the 111 message is not delivered
            // again on the next registration. This clears every sticky event on the default bus,
            // not only the ones this fragment receives.
            EventBus.getDefault().removeAllStickyEvents();  // 移除所有粘性事件
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void applyResult() {

    }
}
