/*
 * Shows the current month's check-in calendar, the check-in totals and a check-in button. initData
 * asks the presenter for the current year and month; getSignInSuccess turns the returned sign
 * dates into markData, rebuilds the MonthPager and its adapter, and requests the total via
 * getDataAccumulative. getAccumulativeSuccess fills the total and requests today's record via
 * getDataRecord, and getDataRecordSuccess sets the button label or calls checkIn2. A check-in tap
 * calls checkIn, and signIn shows the result, opens AutoCheckInDialog and reloads the month.
 * dateCheckInActivityPresenter is assigned only in getPresenter, so getPresenter must run before
 * initView or getData use it.
 */
package com.talrivel.zhuoyue.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.DateCheckInActivityContract;
import com.talrivel.zhuoyue.entity.DataCheckSignInEntity;
import com.talrivel.zhuoyue.entity.DateCheckIChectEntity;
import com.talrivel.zhuoyue.entity.DateCheckSaveSingInEntity;
import com.talrivel.zhuoyue.entity.DateCheckTotalEntity;
import com.talrivel.zhuoyue.presenter.DateCheckInActivityPresenter;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.talrivel.zhuoyue.widget.AutoCheckInDialog;
import com.talrivel.zhuoyue.widget.CheckInCustomDayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 每日签到页面
 */
public class DateCheckInActivity extends BaseActivity<DateCheckInActivityPresenter, DataCheckSignInEntity> implements DateCheckInActivityContract.View {


    /**
     * Filled by DateCheckInActivity_ViewBinding, which writes them directly, so they cannot be
     * private; they are null before binding and after unbind.
     */
    TextView checkInDaysCounts;
    TextView checkInDaysAllRecord;
    TextView checkInDaysDate;

    MonthPager checkInDaysCalendarView;

    TextView checkInDaysCheckIn;
    TextView checkInDaysNoScroll;
    LinearLayout checkInDaysTitleBack;
    /**
     * Created in getPresenter; every data request in this class goes through it.
     */
    private DateCheckInActivityPresenter dateCheckInActivityPresenter;


    /**
     * Keys are sign dates in the form returned by TimeUtils.getDataCheckInTime and every value is
     * "0"; the map is handed to the calendar adapter.
     */
    private HashMap<String, String> markData;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Updated by initCurrentDate, refreshClickDate and onPageSelected.
     */
    private CalendarDate currentDate;

    //页面选择监听器
    private OnSelectDateListener onSelectDateListener;
    //当前页面位置坐标;
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Replaced with the adapter's pager list on each page selection.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_date_check_in;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.checkIn_days_stateView);
    }


    @Override
    protected void initView() {
        // The back button stays disabled until getSignInSuccess enables it, so the page cannot be
        // left while the first month is loading.
        dateCheckInActivityPresenter.attachView(this, this);
        checkInDaysTitleBack.setEnabled(false);
    }

    @Override
    protected void initData() {


        getData();


        // The map is created once and cleared on later calls, so marks from an earlier load are
        // dropped.
        if (markData == null) {
            markData = new HashMap<>();

        } else {
            markData.clear();
        }


    }

    private void getData() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        // Calendar.MONTH counts from zero, so the +1 yields 1 to 12; for the third month MONTH is
        // 2 and "3" is sent.
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        dateCheckInActivityPresenter.getDataSignIn(String.valueOf(year), String.valueOf(month));
    }

    @Override
    public void setAdapter() {
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(DataCheckSignInEntity data) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public DateCheckInActivityPresenter getPresenter() {
        dateCheckInActivityPresenter = new DateCheckInActivityPresenter(this);
        return dateCheckInActivityPresenter;
    }

    private void initCanlendar() {
        checkInDaysCalendarView.setViewheight(370);
        initCurrentDate();
        initCalendarView();
    }

    private void initCalendarView() {
        // The listener has to exist before the adapter is built below, since the adapter
        // constructor receives it.
        initCanlendarListener();
        CalendarAttr.CalendayType type = CalendarAttr.CalendayType.MONTH;
        // Each day cell is drawn with the custom_day_check_in layout.
        CheckInCustomDayView handDrawDayView = new CheckInCustomDayView(this, R.layout.custom_day_check_in);
        calendarAdapter = new CalendarViewAdapter(this, onSelectDateListener, type, handDrawDayView);
        initMonthPager();
    }

    //初始化监听
    private void initCanlendarListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上个月，1表示下个月
                checkInDaysCalendarView.selectOtherMonth(offset);
            }
        };
    }

    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
        // The heading is built from the new CalendarDate: the year followed by 年 and the month
        // followed by 月.
        checkInDaysDate.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
    }

    private void initMonthPager() {
        checkInDaysCalendarView.setAdapter(calendarAdapter);
        // Starts at MonthPager.CURRENT_DAY_INDEX, the same value mCurrentPage starts with, so both
        // agree before any page change.
        checkInDaysCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        //翻页时页面渐隐
        checkInDaysCalendarView.setPageTransformer(false, (view, position) -> {
            // Alpha is sqrt(1 - |position|): 1 for the centred page, about 0.71 at position 0.5,
            // and 0 once a page is fully off screen.
            view.setAlpha((float) Math.sqrt((1 - Math.abs(position))));
        });
        checkInDaysCalendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The modulo maps any page position into the pager list; with 3 pagers, position 7
                // maps to index 1.
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
                    // The seed date of the selected page becomes currentDate.
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    public void onViewClicked(View view) {
        // Handles the three views that DateCheckInActivity_ViewBinding wires to this method,
        // telling them apart by id.
        switch (view.getId()) {
            case R.id.checkIn_days_title_back:
                finish();
                break;
            case R.id.checkIn_days_checkIn:
                String trim = checkInDaysCheckIn.getText().toString().trim();

                if (trim.equals("已签到")) {

                }

                dateCheckInActivityPresenter.checkIn();


                break;
            case R.id.checkIn_days_no_scroll:

                break;
        }
    }

    @Override
    public void signIn(DateCheckSaveSingInEntity dateCheckSaveSingInEntity) {


        showShortToast(dateCheckSaveSingInEntity.getMessage());

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;


        // The label changes at once; getData below then fetches the month again so the calendar
        // marks are refreshed.
        checkInDaysCheckIn.setText("已签到");
        AutoCheckInDialog autoCheckInDialog = new AutoCheckInDialog();
        // Tapping check-in in the dialog closes this activity.
        autoCheckInDialog.setOnCheckInClickListener(() -> {

            finish();


        });
        autoCheckInDialog.show(getSupportFragmentManager(), "AutoCheckInDialog");

        getData();


    }

    @Override
    public void getSignInSuccess(DataCheckSignInEntity dataCheckSignInEntity) {

        dateCheckInActivityPresenter.getDataAccumulative();
        checkInDaysTitleBack.setEnabled(true);


        if (dataCheckSignInEntity.getEntity() != null) {
            //累计签到
            checkInDaysCounts.setText(String.valueOf(dataCheckSignInEntity.getEntity().size()));


            for (int i = 0; i < dataCheckSignInEntity.getEntity().size(); i++) {

                String sign = dataCheckSignInEntity.getEntity().get(i).getSignDate();

                // Each sign date is converted to the markData key form, so two entries for the
                // same date collapse into one key.
                String dataCheckInTime = TimeUtils.getDataCheckInTime(sign);

                markData.put(dataCheckInTime, "0");

            }

        }

        // initCanlendar builds a new adapter each time it runs, so setMarkData has to come after
        // it to reach the adapter that is shown.
        initCanlendar();

        calendarAdapter.setMarkData(markData);
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAccumulativeSuccess(DateCheckTotalEntity data) {
        // When isSuccess is false, neither the total is shown nor getDataRecord requested.
        if (data.isSuccess()) {

            //累计签到
            checkInDaysAllRecord.setText("累计签到" + data.getEntity() + "天");

            dateCheckInActivityPresenter.getDataRecord();
        }
    }

    @Override
    public void getDataRecordSuccess(DateCheckIChectEntity dateCheckIChectEntity) {
        // A successful record shows the checked-in label; any other result shows 签到 and calls
        // checkIn2.
        if (dateCheckIChectEntity.isSuccess()) {
            checkInDaysCheckIn.setText("已签到");
        } else {
            checkInDaysCheckIn.setText("签到");
            dateCheckInActivityPresenter.checkIn2();

        }
    }

    /**
     * Non-null from initPopupWindow until the check_in_know click clears it.
     */
    private PopupWindow popupWindow;

    /**
     * 创建PopupWindow
     */
    protected void initPopupWindow() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.activity_check_in, null, false);
        // The last argument makes the popup focusable, so it takes input while shown.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dims the whole window to 0.4 while the popup is up; the check_in_know click restores it
        // to 1.
        backgroundAlpha(0.4F);

        //自定义view添加点击事件
        ImageView checkInKnow = (ImageView) popupWindowView.findViewById(R.id.check_in_know);

        checkInKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses, clears the field so a later getPopupWindow builds a new popup,
                // restores full brightness and then closes the activity.
                popupWindow.dismiss();
                popupWindow = null;
                backgroundAlpha(1F);

                finish();

            }
        });

        // Centred over the window's decor view with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


    }

    /**
     * 若popupwindow存在，则关闭，否则，创建popupwindow
     */
    private void getPopupWindow() {
        // Only the check_in_know click clears popupWindow; this branch dismisses the popup without
        // clearing it.
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopupWindow();
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // lp.alpha applies to the whole activity window: 0.4 dims it, 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


}
