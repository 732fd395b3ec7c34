/*
 * Lists live sessions for one calendar day, one page at a time, and reacts to a tapped item by
 * entering its room, reserving it or showing a status message. The day comes first from the
 * intent's Year, Month and Day extras and then from calendar selections. Picking a day, a reload
 * or a successful reservation clears the list and asks the presenter for page 1, while scrolling
 * to the end asks for the next page. Results come back through showDataSuccess, which appends, and
 * applyResult, which ends a pending load-more.
 */
package com.talrivel.zhuoyue.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.HistoryLiveAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.HistoryLiveListContract;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.HistoryLiveListPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

public class HistoryLiveActivity extends BaseActivity<HistoryLiveListPresenter, FreeLiveEntity> implements HistoryLiveListContract.View, BaseQuickAdapter.OnItemClickListener, LiveSDKWithUI.LiveSDKEnterRoomListener {


    @BindView(R.id.history_recyclerview)
    RecyclerView historyRecyclerview;
    @BindView(R.id.calendar_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    /**
     * Assigned only in getPresenter; initData, reloadActivity and the listeners all use it, so
     * getPresenter must run before initData.
     */
    private HistoryLiveListPresenter presenter;
    private HistoryLiveAdapter adapter;
    /**
     * Page number sent to the presenter, starting at 1; after two load-more requests it is 3, and
     * choosing a date sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Each is 0 when the intent lacks its extra.
     */
    private int mYear, mDay, mMonth;

    @Override
    public HistoryLiveListPresenter getPresenter() {
        presenter = new HistoryLiveListPresenter(this);
        return presenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.history_state_view);
    }

    @Override
    protected void reloadActivity() {
        // Clearing first lets the page-1 result replace the old rows instead of being appended to
        // them.
        adapter.getData().clear();
        currentPage = 1;
        // Arguments go in year, day, month order, the same as the other two requests.
        presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView() {
        // The transparent status bar with content laid out behind it needs API 21 or higher; older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        // Attaching the view here lets the presenter deliver results to the callbacks below.
        presenter.attachView(this, this);
        adapter = new HistoryLiveAdapter(R.layout.item_history_live, null);
        historyRecyclerview.setHasFixedSize(true);
        historyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(() -> {
            // The page is increased before the request, so each load-more asks for a page not yet
            // requested for the current day.
            currentPage++;
            presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));
        }, historyRecyclerview);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // Shown while the adapter holds no rows, for example for a day with no sessions.
        adapter.setEmptyView(View.inflate(this, R.layout.base_empty, null));
        historyRecyclerview.setAdapter(adapter);
        mYear = getIntent().getIntExtra("Year", 0);
        mDay = getIntent().getIntExtra("Day", 0);
        mMonth = getIntent().getIntExtra("Month", 0);
        // initData itself requests no data; the first fetch comes from the calendar listener or
        // from reloadActivity.
        calendarView.scrollToCalendar(mYear, mMonth, mDay);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Stores the chosen date so later load-more requests and reloads use it.
                mYear = calendar.getYear();
                mMonth = calendar.getMonth();
                mDay = calendar.getDay();
                adapter.getData().clear();
                currentPage = 1;
                presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));
            }
        });

    }

    @Override
    public void showDataSuccess(FreeLiveEntity freeLiveEntity) {
        // Appends instead of replacing, which is why every path that starts a new day clears the
        // data beforehand.
        adapter.addData(freeLiveEntity.getEntity().getList());
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Override
    public void applyResult() {
        // Only closes a pending load-more as having no further pages; when no load is in progress
        // nothing changes.
        if (adapter.isLoading()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showReservationSuccess(PublicEntity entity) {
        showShortToast(entity.getMessage());
        // Reloads from page 1 so the reserved item's new status is fetched.
        reloadActivity();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FreeLiveEntity.EntityBean.ListBean bean = (FreeLiveEntity.EntityBean.ListBean) adapter.getItem(position);
        // Status 1 enters the room only for a reserved user, otherwise it shows a no-reservation
        // message. Status 2 reserves the session, or reports that the user is already signed up
        // and waiting for it to start. Status 3 enters the room unless replay is 1, which shows an
        // ended message. Any other status does nothing.
        switch (bean.getPlayStatus()) {
            case 1:
                if (bean.isReservation()) {
                    // Falls back to a fixed Android-user nickname when no user name is saved.
                    String nickName = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                    LiveRoomActivity.setShouldShowTechSupport(false);
                    LiveSDKWithUI.enterRoom(this, bean.getStudentCode(), TextUtils.isEmpty(nickName) ? "Android用户" : nickName, this);
                } else {
                    ToastUtil.show("对不起，您没有预约无法观看", 0);
                }
                break;
            case 2:
                if (bean.isReservation()) {
                    showShortToast("已报名，等待直播开始");
                } else {
                    // The reservation result arrives in showReservationSuccess, which reloads the
                    // list.
                    presenter.reservation(String.valueOf(bean.getId()));
                }
                break;
            case 3:
                if (bean.getReplay() != 1) {
                    String nickName = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                    LiveRoomActivity.setShouldShowTechSupport(false);
                    LiveSDKWithUI.enterRoom(this, bean.getStudentCode(), TextUtils.isEmpty(nickName) ? "Android用户" : nickName, this);
                } else {
                    showShortToast("已结束");
                }
                break;
        }

    }

    @OnClick(R.id.history_back)
    public void onViewClicked() {
        // Leaves without sending any result back.
        finish();
    }

    @Override
    public void onError(String error) {
        showShortToast(error);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_history_live;
    }
}
