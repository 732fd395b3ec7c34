/*
 * Activity for a live course's detail page. initData reads the course id from the intent and asks
 * the presenter for detail data. showDataSuccess then fills the header, builds four tab fragments
 * that share one argument bundle, and stores buy state, price, catalog ids and share data in
 * fields that the click handlers read. The join button asks the presenter for a play code, and
 * onPlayCodeSuccess sends the user to a live room, a video replay or a web replay, sometimes after
 * a mobile-network prompt. EventBus messages and the onPause/onRestart pair report buy state and
 * study time. initData uses the presenter field, which only getPresenter assigns.
 */
package com.talrivel.zhuoyue.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.baijiahulian.livecore.LiveSDK;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.AdvisoryActivity;
import com.talrivel.zhuoyue.activity.FeedBackActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.adapter.CourseDetailViewPagerAdapter;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.LiveCourseDetailContract;
import com.talrivel.zhuoyue.course96k.LocalVideoPlayActivity;
import com.talrivel.zhuoyue.entity.CourseDetailToOtherMessage;
import com.talrivel.zhuoyue.entity.LiveCourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.fragment.CourseDetailFeedbackFragment;
import com.talrivel.zhuoyue.fragment.LiveInteractiveFragment;
import com.talrivel.zhuoyue.presenter.LiveCourseDetailPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.widget.BottomDialog;
import com.talrivel.zhuoyue.widget.OffLineCoursePop;
import com.talrivel.zhuoyue.widget.UsualDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:直播详情页然后4个fragment
 */

public class LiveDetailNewAct extends BaseActivity<LiveCourseDetailPresenter, LiveCourseDetailEntity> implements LiveCourseDetailContract.View, LiveSDKWithUI.LiveSDKEnterRoomListener {
    TextView titleName;
    TextView titleHead;
    TextView tvTeacher;
    TextView tvBuyCount;
    TextView tvLiveTime;
    SlidingTabLayout courseDetailTablayout;
    ViewPager courseDetailViewpager;
    SimpleDraweeView ivHead;

    TextView tvJoinBtn;
    ImageView liveDetailImage;

    /**
     * Raw list holding the four tab fragments; the adapter pairs it by index with titleNameList.
     */
    private List fmList;
    /**
     * Taken from the intent extra "courseId", which defaults to 0; a value below 1 stops
     * updateRecordDuration from reporting.
     */
    public int courseId;
    /**
     * Stays 0 until showDataSuccess finds a live catalog; feedback and updateRecordDuration both
     * require it to be at least 1.
     */
    public int catalogId = 0;
    private LiveDetailNewDescFrg descFrg;
    private LiveDetailNewCatalogFrg catalogFrg;
    private CourseDetailFeedbackFragment feedbackFrg;
    private List titleNameList;
    /**
     * Null until detail data arrives, and share() does nothing while it is null.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage; //要分享发送的信息
    /**
     * A price of exactly 0 makes applyCourse place a free order instead of opening the order
     * screen.
     */
    private double realPrice;
    /**
     * Assigned only in getPresenter; initData and the join button call through it.
     */
    public LiveCourseDetailPresenter presenter;
    private LiveInteractiveFragment liveInteractiveFragment;
    /**
     * Set from the server's buy status, then forced to true by message 1104 or by
     * showBuyFeeResult.
     */
    boolean isBuy = false;
    /**
     * Consultation URL from the detail response; openAdvisory shows a toast when it is empty.
     */
    private String webUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0084F0"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login made while this screen was hidden is seen by the
        // login checks in onViewClicked and feedback.
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_live_detail_new;
    }

    @Override
    protected void reloadActivity() {

    }

    public void login() {
        startActivity(LoginActivity.class, bundleHere);
    }

    /**
     * Join flow: a default user id sends the user to login, an unbought course shows a toast, and
     * otherwise a play code is requested with the course id in both id slots. liveCatalogId is
     * still "" if no live catalog has loaded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_joinBtn:
                //加入直播
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    if (!isBuy) {
                        showShortToast("请先报名购买");
                    } else {
                        presenter.getVideoPlayCode("" + courseId, liveCatalogId, "" + courseId, "0");
                    }

                }
                break;
        }
    }

    /**
     * String form of the live catalog id, filled by showDataSuccess and passed to the play-code
     * request.
     */
    private String liveCatalogId = "";

    public void applyCourse() {
        // Builds the order code from three parts, so course 52 gives "52-" + ORDER_COURSE + "-1".
        String orderCode = courseId + "-" + Constant.ORDER_COURSE + "-" + "1";
        // Free courses go straight to createFreeOrder; paid ones open SubmitOrderActivity with the
        // course id, type "VIDEO" and zero counts.
        if (realPrice == 0) {
            mPresenter.createFreeOrder("FREE", orderCode, "APP");
        } else {
            startActivity(SubmitOrderActivity.class,
                    BundleFactory.builder()
                            .putData(Constant.COURSEID, courseId)
                            .putData(Constant.COURSE_TYPE_KEY, "VIDEO")
                            .putData(Constant.COURSE_NUM, 0)
                            .putData(Constant.USE_NUM, 0)
                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                            .end()
            );
        }

    }

    /**
     * Checks run in order: chapter chosen, then purchase, then login. A logged-out user of an
     * unbought course therefore sees the purchase toast, not the login screen.
     */
    public void feedback() {
        /*若未选择章节,不弹评价框,先提示选择章节*/
        if (catalogId < 1) {
            showShortToast("请选择章节后再评价！");
            return;
        }

        if (!isBuy) {
            showShortToast("请购买后再评价！");
            return;
        }
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            Intent intent = new Intent(this, FeedBackActivity.class);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.CATALOG_ID, catalogId);
            startActivity(intent);
        }

    }

    public void share() {
        // Nothing happens until showDataSuccess has built the share data.
        if (courseDetailToOtherMessage != null) {
            new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName,
                    courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl)
                    .show(this, 0);
        }
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra("courseId", 0);
        // The stored int user id is turned into a string and parsed back, so the presenter gets
        // the same int.
        String userId = String.valueOf(PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY));
        presenter.attachView(this, this);
        presenter.getLiveDetailData(Integer.parseInt(userId), courseId);
        RecordStudyTools.getInstance().savePageCount("3");
    }

    /*给各个fragment赋予参数并初始化tab*/
    private void setFragment(LiveCourseDetailEntity entity) {
        // One bundle is shared by all four fragments. catalogId is read here before
        // showDataSuccess updates it, so on first load the fragments get the earlier value, 0.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putInt(Constant.CATALOG_ID, catalogId);
        bundle.putBoolean("isLive", true);
        bundle.putString("from", "LiveDetailNewAct");
        bundle.putSerializable("liveDetail", entity);
        initTablayout(bundle);
    }

    /**
     * Draws the whole page from one response and records the state that later clicks depend on.
     */
    @Override
    public void showDataSuccess(LiveCourseDetailEntity entity) {
        //判断是否下线
        if (entity.getEntity().getStatus() != 1) {
            OffLineCoursePop popupWindow = new OffLineCoursePop(this);
            popupWindow.showPopupWindow();
            popupWindow.setOnFinishClickListener(() -> {
                finish();
            });
        }
        // Must run before descFrg is used below, because setFragment creates new fragment
        // instances each time it is called.
        setFragment(entity);
        titleHead.setText(entity.getEntity().getCourseName());
        // Assumes the image map and its mobile URL map are present; a null at any level throws.
        Glide.with(this).load(entity.getEntity().getImageMap().getMobileUrlMap().getLarge()).into(liveDetailImage);


        //直播老师
        if (entity.getEntity().getTeacherList() != null) {
            // Joins teacher names with commas, so ["A","B"] gives "A,B". The first-name test
            // checks whether the builder is empty, not the loop index.
            StringBuilder builder = new StringBuilder();
            List<LiveCourseDetailEntity.EntityBean.TeacherListBean> teacherList = entity.getEntity().getTeacherList();
            for (LiveCourseDetailEntity.EntityBean.TeacherListBean teacherListBean : teacherList) {
                if (TextUtils.isEmpty(builder)) {
                    builder.append(teacherListBean.getTeacherName());
                } else {
                    builder.append(",");
                    builder.append(teacherListBean.getTeacherName());
                }
            }
            tvTeacher.setText("主讲：" + builder.toString());
        }

        //价格
        if (descFrg.tvApplyPrice != null) {
            descFrg.tvApplyPrice.setText(entity.getEntity().getRealPrice() + "");
        }
        //购买人数
        tvBuyCount.setText(entity.getEntity().getInitBuyNum() + entity.getEntity().getCourseProfile().getBuyCount() + "人加入");
        if (entity.getEntity().getLiveCourseCatalog() != null) {
            liveCatalogId = entity.getEntity().getLiveCourseCatalog().getId() + "";
            catalogId = entity.getEntity().getLiveCourseCatalog().getId();
            // The catalog id fields are set before the time and state are read, so the join button
            // and recording use this catalog.
            String lessonStartTime = entity.getEntity().getLiveCourseCatalog().getLessonStartTime();
            String lessonEndTime = entity.getEntity().getLiveCourseCatalog().getLessonEndTime();

            //时间
            if (!TextUtils.isEmpty(lessonStartTime) && !TextUtils.isEmpty(lessonEndTime)) {
                // Expects "year-month-day hour:minute:second" with one space between date and
                // time. The result reads "MM月dd日-MM月dd日  HH:mm-HH:mm", and a string with no space
                // or dash throws an index error.
                String[] split = lessonStartTime.split(" ");
                String[] split1 = lessonEndTime.split(" ");
                String[] dateStart = split[0].split("-");
                String[] dateEnd = split1[0].split("-");
                String[] timeStart = split[1].split(":");
                String[] timeEnd = split1[1].split(":");
                String time = dateStart[1] + "月" + dateStart[2] + "日-" + dateEnd[1] + "月" + dateEnd[2] + "日  " + timeStart[0] + ":" + timeStart[1] + "-" + timeEnd[0] + ":" + timeEnd[1];
                tvLiveTime.setText(time);
            }
            //标题
            titleName.setText(entity.getEntity().getLiveCourseCatalog().getCatalogName());
            //状态
            int livePlayState = entity.getEntity().getLiveCourseCatalog().getLivePlayState();
            if (livePlayState == 1) {
                tvJoinBtn.setText("正在直播");
            } else if (livePlayState == 2) {
                tvJoinBtn.setText("未开始");
                tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                tvJoinBtn.setTextColor(DemoApplication.mContext.getResources().getColor(R.color.live_blue));
            } else if (livePlayState == 3) {
                if (entity.getEntity().getLiveCourseCatalog().getReplay() == 1) {
                    tvJoinBtn.setText("看回放");
                    tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    tvJoinBtn.setTextColor(DemoApplication.mContext.getResources().getColor(R.color.col_A9ABAE));
                } else {
                    tvJoinBtn.setText("已结束");
                    tvJoinBtn.setBackgroundResource(R.drawable.live_over);
                    tvJoinBtn.setTextColor(DemoApplication.mContext.getResources().getColor(R.color.white));

                }
            }
        }

        // Assumes getCourseBuyStatus is non-null; the result is pushed to the description fragment
        // so its buy UI matches.
        isBuy = entity.getEntity().getCourseBuyStatus().isBuy();
        webUrl = entity.getConsultationUrl();
        descFrg.isBuy(isBuy);
        realPrice = entity.getEntity().getRealPrice();

        //封装要分享的数据
        courseDetailToOtherMessage = new CourseDetailToOtherMessage();
        courseDetailToOtherMessage.shareUrl = entity.getShareUrl();
        courseDetailToOtherMessage.courseName = entity.getEntity().getCourseName();
        if (!TextUtils.isEmpty(entity.getEntity().getSummary())) {
            // Html.fromHtml turns the summary markup into plain text for sharing. An empty summary
            // leaves courseDes null.
            courseDetailToOtherMessage.courseDes = String.valueOf(Html.fromHtml(entity.getEntity().getSummary()));
        }
        courseDetailToOtherMessage.courseImageUrl = entity.getEntity().getImageMap().getMobileUrlMap().getLarge();
    }


    /**
     * Needs the LiveDetailTopTab array to have at least four entries; the order here fixes the tab
     * order description, catalog, feedback, interactive.
     */
    private void initTablayout(Bundle bundle) {
        String[] stringArray = getResources().getStringArray(R.array.LiveDetailTopTab);
        titleNameList = new ArrayList();
        titleNameList.add(stringArray[0]);
        titleNameList.add(stringArray[1]);
        titleNameList.add(stringArray[2]);
        titleNameList.add(stringArray[3]);


        //tablayout内容页面
        fmList = new ArrayList();
        descFrg = new LiveDetailNewDescFrg();
        catalogFrg = new LiveDetailNewCatalogFrg();
        feedbackFrg = new CourseDetailFeedbackFragment();
        liveInteractiveFragment = new LiveInteractiveFragment();
        descFrg.setArguments(bundle);
        catalogFrg.setArguments(bundle);
        feedbackFrg.setArguments(bundle);
        liveInteractiveFragment.setArguments(bundle);
        fmList.add(descFrg);
        fmList.add(catalogFrg);
        fmList.add(feedbackFrg);
        fmList.add(liveInteractiveFragment);

        CourseDetailViewPagerAdapter viewPagerAdapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fmList, titleNameList);
        courseDetailViewpager.setAdapter(viewPagerAdapter);
        courseDetailTablayout.setViewPager(courseDetailViewpager);


    }

    /**
     * Both subscriber methods accept Message, so every posted Message reaches both, and each one
     * filters by its own field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message msg) {
        //课程购买成功
        if (msg.what == 1104) {
            descFrg.isBuy(true);
            isBuy = true;
        }
    }

    @Override
    public void showDataError(String error) {
        // The logout string from resources marks a signed-out session and opens a dialog instead
        // of a toast.
        if (getResources().getString(R.string.logout).equals(error)) {
            showLogoutDialog();
        } else {
            showShortToast(error);
        }
    }

    @Override
    public LiveCourseDetailPresenter getPresenter() {
        // Creates a new presenter on each call and keeps it in the public field used elsewhere.
        presenter = new LiveCourseDetailPresenter(this);
        return presenter;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showBuyFeeResult() {
        // Result of the free order from applyCourse; it updates the same two places as message
        // 1104.
        showShortToast("报名成功");
        descFrg.isBuy(true);
        isBuy = true;
    }



    /*进入直播间*/

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity entity) {
        int livePlayState = entity.getEntity().getLivePlayState();
        String materialTypeKey = entity.getEntity().getMaterialTypeKey();
        int replay = entity.getEntity().getReplay();
        // An empty student code ends the flow with a toast, whatever the play state.
        if (TextUtils.isEmpty(entity.getEntity().getMaterial().getStudentCode())) {
            showShortToast("暂无可播放内容");
            return;
        }
        // Only state 1 (live) or 3 (ended, replay possible) goes on; state 2 and other values do
        // nothing.
        if (livePlayState == 1 || livePlayState == 3) {//1进行中可以直播 3结束了 只能回放
            // With the wifi-only preference set on a mobile connection, the routing below runs
            // only after the user taps continue. Cancel does nothing.
            if (NetWorkUtils.isMobileByType(this) && PreferencesUtils.getBoolean(this, Constant.ONLY_WIFI)) {
                UsualDialog dialog = new UsualDialog();
                dialog.setMessage("您正在使用移动网络，是否继续观看？");
                dialog.setOnNegativeClickListener("取消", () -> {

                });
                dialog.setPositiveColor(R.color.main_color);
                dialog.setOnPositiveClickListener("继续观看", () -> {
                    //进入回放
                    if (livePlayState == 3 && replay == 1) {
                        //判断是否是点播回放
                        if ("VIDEO".equals(materialTypeKey)) {
                            String title = entity.getEntity().getCatalogName();
                            String videoCode = entity.getEntity().getBackCode();
                            Bundle bundle = new Bundle();
                            bundle.putString(Constant.COURSE_NAME, title);
                            bundle.putString(Constant.DOWNLOAD_VIDEOCODE, videoCode);
                            bundle.putBoolean("isLiveBack", true);
                            startActivity(LocalVideoPlayActivity.class, bundle);
                        } else if ("LIVE".equals(materialTypeKey)) {//直播回放
                            String topPlay = entity.getPlayer();
                            if (!TextUtils.isEmpty(topPlay)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("WEB_URL", topPlay);
                                bundle.putString("title", "在线回放");
                                startActivity(AdvisoryActivity.class, bundle);
                            }
                        }
                    } else if (livePlayState == 1) {
                        //正在直播
                        String domainName = entity.getDomainName();
                        String userName = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                        LiveSDK.customEnvironmentPrefix = domainName;// 自定义生产环境域名
                        LiveRoomActivity.setShouldShowTechSupport(false);//不显示技术支持
                        LiveSDKWithUI.enterRoom(this,
                                entity.getEntity().getMaterial().getStudentCode(),//学生端码
                                TextUtils.isEmpty(userName) ? "Android用户" : userName,//用户个人昵称
                                this);

                    }

                });
                dialog.show(getSupportFragmentManager(), "UsualDialog");
            } else {
                //进入回放
                if (livePlayState == 3 && replay == 1) {
                    //判断是否是点播回放
                    if ("VIDEO".equals(materialTypeKey)) {
                        String title = entity.getEntity().getCatalogName();
                        String videoCode = entity.getEntity().getBackCode();
                        Bundle bundle = new Bundle();
                        bundle.putString(Constant.COURSE_NAME, title);
                        bundle.putString(Constant.DOWNLOAD_VIDEOCODE, videoCode);
                        bundle.putBoolean("isLiveBack", true);
                        startActivity(LocalVideoPlayActivity.class, bundle);
                    } else if ("LIVE".equals(materialTypeKey)) {//直播回放
                        String topPlay = entity.getPlayer();
                        if (!TextUtils.isEmpty(topPlay)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("WEB_URL", topPlay);
                            bundle.putString("title", "在线回放");
                            startActivity(AdvisoryActivity.class, bundle);
                        }
                    }
                } else if (livePlayState == 1) {
                    //正在直播
                    String domainName = entity.getDomainName();
                    String userName = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                    LiveSDK.customEnvironmentPrefix = domainName;// 自定义生产环境域名
                    LiveRoomActivity.setShouldShowTechSupport(false);//不显示技术支持
                    LiveSDKWithUI.enterRoom(this,
                            entity.getEntity().getMaterial().getStudentCode(),//学生端码
                            TextUtils.isEmpty(userName) ? "Android用户" : userName,//用户个人昵称
                            this);

                }
            }
        }
    }


    /**
     * Reports a finished study record after a live session, but only for a logged-in user and
     * known course and catalog ids. Values of msg.arg1 below 30 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecordDuration(Message msg) {
        if ("StudyPlayRecord".equals(msg.obj)) {
            int studyTime = msg.arg1;
            if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) < 1) {
                return;
            }
            if (courseId < 1 || catalogId < 1) {
                return;
            }
            if (studyTime < 30) {
                return;
            }
            RecordStudyTools.getInstance().savePlayRecordFlow("" + courseId, "" + catalogId, "" + studyTime, "LIVE", Constant.FINISH_YES, "" + courseId);
            Log.i("qqqqqqqq", "updateRecordDuration:直播退出调用学习和播放记录接口" + studyTime);
        }
    }

    /**
     * Set in onPause and read in onRestart to time how long the activity was hidden.
     */
    private long startTime;
    private long endTime;

    @Override
    protected void onPause() {
        super.onPause();
        Date date = new Date();
        startTime = date.getTime();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Date date = new Date();
        endTime = date.getTime();
        // Milliseconds are converted to whole seconds by integer division, so 95400 ms gives "95".
        // onRestart follows only onStop, so a pause without a stop is not reported.
        long l = endTime - startTime;
        String format = String.valueOf(l / 1000);
        // Unlike updateRecordDuration there are no guards, so this reports a not-finished record
        // even when courseId or catalogId is 0.
        RecordStudyTools.getInstance().savePlayRecordFlow("" + courseId, "" + catalogId, "" + format, "LIVE", Constant.FINISH_NO, "" + courseId);
    }

    /**
     * Enter-room failures from the live SDK listener are shown as a toast.
     */
    @Override
    public void onError(String s) {
        showShortToast(s);
    }

    public void openAdvisory() {
        // Opens the consultation URL in AdvisoryActivity, or shows a toast when the server gave
        // none.
        if (!TextUtils.isEmpty(webUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("WEB_URL", webUrl);
            startActivity(AdvisoryActivity.class, bundle);
        } else {
            showShortToast("暂时没有咨询");
        }
    }
}
