/*
 * Drives the course detail screen inside CourseDetailActivity. The presenter fetches the course
 * detail, and showCourseDetailData fills the views, picks the label for the buy or play button,
 * and posts event-bus messages to the host activity and other subscribers. Clicks send a
 * logged-out user to login; otherwise they go to playback or ordering, membership, consultation or
 * the coupon dialog. detailEntity, isbuy and memberFlag are set when the detail loads and read by
 * setPlayer, so the play button relies on a finished load. The presenter is created in
 * getPresenter and attached in initData, and the EventBus registration made in initData is
 * released in unRegisterSomething.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.ActivationCourseActivity;
import com.talrivel.zhuoyue.activity.AdvisoryActivity;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.OpenMemberActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.CourseDetailContract;
import com.talrivel.zhuoyue.entity.CourseCouponEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.CourseDetailToOtherMessage;
import com.talrivel.zhuoyue.entity.CourseFrgToAcMessage;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.presenter.CourseDetailPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.CourseCouponDialog;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description:    课程详情
 */

public class CourseDetailFragment extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View {

    @BindView(R.id.course_detail_is_free)
    TextView courseDetailIsFree;
    @BindView(R.id.course_detail_free_audition_rl)
    RelativeLayout courseDetailFreeAuditionRl;
    @BindView(R.id.course_detail_course_name)
    TextView courseDetailCourseName;
    @BindView(R.id.course_teacher_list)
    RecyclerView courseTeacherListView;
    @BindView(R.id.course_teachers_realname)
    TextView courseTeachers;
    @BindView(R.id.course_content)
    TextView courseContent;
    @BindView(R.id.course_service)
    TextView courseService;
    @BindView(R.id.course_activity_list)
    RecyclerView courseActivityListView;
    @BindView(R.id.course_detail_validDay)
    TextView courseDetailValidDay;
    @BindView(R.id.course_detail_update_to)
    TextView courseDetailUpdateTo;
    @BindView(R.id.all_study_num)
    TextView allStudyNum;
    @BindView(R.id.open_advisory)
    LinearLayout open_advisory;
    @BindView(R.id.go_play)
    TextView goPlay;
    @BindView(R.id.member_msg)
    TextView memberMsg;
    /**
     * Shared instance handed out by getInstance; it is created once and then reused on every call.
     */
    private static CourseDetailFragment instance;
    /**
     * Last detail delivered by the presenter. It is null until the first showCourseDetailData
     * call, initData only requests a load while it is null, and setPlayer dereferences it without
     * a check.
     */
    private CourseDetailEntity.DetailEntity detailEntity;
    /**
     * Replaced with a new presenter each time getPresenter runs, and attached to this view in
     * initData.
     */
    private CourseDetailPresenter courseDetailPresenter;
    private int courseId;
    /**
     * Read by setPlayer to choose between ordering and playing. It keeps its previous value when a
     * load has no buy status.
     */
    private boolean isbuy;
    private boolean isClass;
    /**
     * A non-empty value sets isClass, which is passed to createFreeOrder; the id itself is
     * forwarded to SubmitOrderActivity.
     */
    private String classId;
    /**
     * courseNum and useNum are copied from the detail only so they can be forwarded to
     * SubmitOrderActivity.
     */
    private int courseNum;
    private int useNum;
    private String courseType;
    private String orderNo;
    /**
     * Only ever assigned true, when an unbought sealed course is a member course. setPlayer then
     * takes the membership path instead of the free or paid order path.
     */
    private boolean memberFlag;
    /**
     * Reused by setPlayer for its what=1101 post, with obj overwritten on each post.
     */
    private Message message;
    @BindView(R.id.member_btn)
    LinearLayout memberBtn;
    /**
     * Filled from the detail. When it is empty, the consultation click shows a toast instead of
     * opening AdvisoryActivity.
     */
    private String consultationUrl;
    private CourseCouponDialog courseCouponDialog;
    /**
     * One instance, posted sticky after each load. Its fields are only overwritten when the source
     * value exists, so a later load without a description or image keeps the earlier values.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;


    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume, so a login finished in another screen takes effect. The click
        // handler compares it with Constant.USERDEFAULTID to detect a logged-out user.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);

    }

    /**
     * Creation and the null check run under the class lock, so concurrent callers get the same
     * object. Its arguments must be set before initView runs, because initView reads them without
     * a null check.
     */
    public static CourseDetailFragment getInstance() {
        synchronized (CourseDetailFragment.class) {
            if (instance == null) {
                instance = new CourseDetailFragment();
            }
            return instance;
        }
    }

    @Override
    public CourseDetailPresenter getPresenter() {
        // Builds a fresh presenter on every call and keeps it in the field used by the click and
        // callback handlers.
        courseDetailPresenter =  new CourseDetailPresenter(getActivity());
        return courseDetailPresenter;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here. A non-empty classId marks this as a class
        // purchase; null or "" clears the flag.
        courseId = getArguments().getInt(Constant.COURSEID);
        classId = getArguments().getString(Constant.CLASS_ID_KEY);
        if (!TextUtils.isEmpty(classId)) {
            isClass = true;
        } else {
            isClass = false;
        }
        courseType = getArguments().getString(Constant.COURSE_TYPE_KEY);
        orderNo = getArguments().getString(Constant.ORDER_NUM_KEY);
        // Both event objects get their what codes here, once, and are reused later.
        message = new Message();
        message.what = 1101;
        courseDetailToOtherMessage = new CourseDetailToOtherMessage();
        courseDetailToOtherMessage.what = 120;
        // Teacher avatars scroll horizontally. The activity list has nested scrolling disabled so
        // it moves with the surrounding scroll container instead of scrolling on its own.
        courseTeacherListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        courseActivityListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseActivityListView.setNestedScrollingEnabled(false);

        //优惠券dialog
        courseCouponDialog = new CourseCouponDialog();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Attached before the first request so that the presenter's callbacks reach this view.
        courseDetailPresenter.attachView(this, getActivity());
        // The guard matters because EventBus throws if the same subscriber is registered twice,
        // which could happen when initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Skips the request when detail data is already held, so a rebuilt view reuses it.
        if (detailEntity == null) {
            courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
        }
    }


    /**
     * Runs on the main thread. Only what == 1104 triggers a reload of the detail, and any other
     * Message posted on the bus is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(Message message) {
        if (message.what == 1104) {
            // 重新加载课程详情
            courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_detail;
    }

    @Override
    protected int injectTarget() {
        return R.id.course_deail_stateView;
    }

    @Override
    protected void doRetry() {

    }

    /**
     * The login check runs first for all five buttons, so a logged-out user always lands on
     * LoginActivity. The coupon button shows a loading view that setCourseCoupon later clears.
     */
    @OnClick({R.id.course_detail_free_audition_rl, R.id.go_play, R.id.open_advisory, R.id.member_btn, R.id.take_coupon})
    public void onViewClicked(View view) {
        if (localUserId == com.talrivel.zhuoyue.util.Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        switch (view.getId()) {
            case R.id.course_detail_free_audition_rl:
            case R.id.go_play:
                setPlayer();
                break;
            case R.id.member_btn:
                startActivity(OpenMemberActivity.class);
                break;
            case R.id.open_advisory:
                if (!TextUtils.isEmpty(consultationUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", consultationUrl);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            case R.id.take_coupon:
                showLoadingView();
                courseDetailPresenter.getCourseCouponList(String.valueOf(courseId));
                break;
            default:
                break;
        }
    }


    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity entity) {
        // Defaults to not bought when the buy status is missing, so the offline popup still fires
        // for a course whose status is not 1.
        boolean isBuy = false;
        if (entity.getEntity().getCourseBuyStatus() != null){
            isBuy = entity.getEntity().getCourseBuyStatus().isBuy();
        }

        //   未上线且未购买时提示下线
        if (entity.getEntity().getStatus() != 1 && !isBuy) {
            ((CourseDetailActivity) getActivity()).popOffLine();
        }

        // Fills the views in this order: activity flags, the sticky summary message, button label,
        // member banner, static texts and the learner count.
        String courseDetails = entity.getEntity().getDetails();

        boolean isFree = false;
        if (entity.getEntity().getCourseBuyStatus() != null){
            isFree = entity.getEntity().getCourseBuyStatus().isFree();
        }

        // The host activity receives the free flag as the string "yes" or "no" rather than a
        // boolean.
        if (isFree) {
            ((CourseDetailActivity) getActivity()).isFreeStr = "yes";
        } else {
            ((CourseDetailActivity) getActivity()).isFreeStr = "no";
        }

        // The same consultation URL is kept here for the click handler and also handed to the host
        // activity's webUrl.
        consultationUrl = entity.getConsultationUrl();
        if (getActivity() != null){
            ((CourseDetailActivity) getActivity()).webUrl = consultationUrl;
        }

        if (!TextUtils.isEmpty(courseDetails)) {
            // Html.fromHtml strips the markup, so the shared description is plain text.
            courseDetailToOtherMessage.courseDes = String.valueOf(Html.fromHtml(courseDetails));
        }

        if (entity.getEntity().getImageMap() != null) {
            courseDetailToOtherMessage.courseImageUrl = entity.getEntity().getImageMap().getMobileUrlMap().getSmall();
        }

        courseDetailToOtherMessage.courseName = entity.getEntity().getCourseName();
        courseDetailToOtherMessage.shareUrl = entity.getShareUrl();

        if (entity.getEntity().getCourseBuyStatus() != null && entity.getEntity().getCourseBuyStatus().getRecord() != null) {
            courseDetailToOtherMessage.orderNo = entity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
        }

        // Posted sticky so that subscribers who register after this load still receive the latest
        // summary.
        EventBus.getDefault().postSticky(courseDetailToOtherMessage);

        this.detailEntity = entity;
        if (entity.getEntity().getCourseBuyStatus()!= null){
            isbuy = entity.getEntity().getCourseBuyStatus().isBuy();
        }

        //这里初始化一下购买按钮
        if (localUserId == com.talrivel.zhuoyue.util.Constant.USERDEFAULTID) { //未登录状态
            if (detailEntity.getEntity().getCourseBuyStatus()!= null && detailEntity.getEntity().getCourseBuyStatus().isFree()) { //免费
                goPlay.setText("免费报名");
            } else {
                if (entity.getSealSwitch() == 2) { //密封课程
                    if (entity.getEntity().getMemberCourse() == 1) { //会员课程
                        goPlay.setText("会员课程\n立即开通学习");
                        memberFlag = true;
                    } else { //非会员课程
                        goPlay.setText("¥" + entity.getEntity().getRealPrice() + "立即报名");
                    }
                } else { //公开课程
                    goPlay.setText("¥" + entity.getEntity().getRealPrice() + "立即报名");
                }
            }
        } else { //登录状态
            // Bought: a package whose purchase record has status 0 asks for activation. Every
            // other bought course shows a green "立即学习" and posts a CourseFrgToAcMessage (what
            // 1102) with the order number and the answering teacher's id.
            if (isbuy) {
                if (detailEntity.getEntity().isPackageX()) { //是套餐
                    if (entity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().getRecord().getStatus() == 0) {
                        goPlay.setText("立即激活");
                    } else {
                        goPlay.setText("立即学习");
                        goPlay.setBackgroundResource(R.color.col_3ec89f);
                        // Gives 0 when no teacher has isQuestion equal to 1; see
                        // handleTeacherList.
                        int teacherId = handleTeacherList(entity.getEntity().getTeacherList());
                        CourseFrgToAcMessage courseFrgToAcMessage = new CourseFrgToAcMessage();
                        courseFrgToAcMessage.orderNo = entity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                        courseFrgToAcMessage.what = 1102;
                        courseFrgToAcMessage.teacherId = teacherId;
                        EventBus.getDefault().post(courseFrgToAcMessage);
                    }
                } else { // 不是套餐
                    goPlay.setText("立即学习");
                    goPlay.setBackgroundResource(R.color.col_3ec89f);
                    int teacherId = handleTeacherList(entity.getEntity().getTeacherList());
                    CourseFrgToAcMessage courseFrgToAcMessage = new CourseFrgToAcMessage();
                    courseFrgToAcMessage.orderNo = entity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                    courseFrgToAcMessage.what = 1102;
                    courseFrgToAcMessage.teacherId = teacherId;
                    EventBus.getDefault().post(courseFrgToAcMessage);
                }
            } else {
                if (detailEntity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().isFree()) { //免费
                    goPlay.setText("免费报名");
                } else { //收费
                    if (entity.getSealSwitch() == 2) { //密封课程
                        if (entity.getEntity().getMemberCourse() == 1) { //会员课程
                            goPlay.setText("会员课程\n立即开通学习");
                            memberFlag = true;
                        } else { //非会员课程
                            goPlay.setText("¥" + entity.getEntity().getRealPrice() + "立即报名");
                        }
                    } else { //公开课程
                        goPlay.setText("¥" + entity.getEntity().getRealPrice() + "立即报名");
                    }
                }
            }
        }

        //isSeal  1为公开课程 2为密封课程
        if (entity.getSealSwitch() != 1) {
            memberBtn.setVisibility(View.VISIBLE);
            if (entity.getEntity().getCourseBuyStatus() != null && entity.getEntity().getCourseBuyStatus().isMemberBut()) {
                memberMsg.setText("开通会员,即可拥有该课程,点击立即开通!");
            } else {
                memberMsg.setText("会员可享受更多权益,点击续费会员!");
            }
        }

        courseDetailCourseName.setText(detailEntity.getEntity().getCourseName());
        if (detailEntity.getEntity().getTeacherList() != null) {
            courseTeacherListView.setAdapter(new TeacherHeaderAdapter(detailEntity.getEntity().getTeacherList()));
            //教师姓名的拼接
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the names with single spaces. The separator is added only once the builder is
            // non-empty, so ["Li", "Wang", "Zhao"] gives "Li Wang Zhao" with no leading space.
            int teacherSize = detailEntity.getEntity().getTeacherList().size();
            for (int i = 0; i < teacherSize; i++) {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(" ");
                    stringBuilder.append(detailEntity.getEntity().getTeacherList().get(i).getTeacherName());
                } else {
                    stringBuilder.append(detailEntity.getEntity().getTeacherList().get(i).getTeacherName());
                }
            }
            courseTeachers.setText(String.valueOf(stringBuilder));
        }

        String richDetails = detailEntity.getEntity().getDetails();
        if (!TextUtils.isEmpty(richDetails)) {
            // RichText renders the HTML details, including images, into courseContent. Empty
            // details leave the previous content in place.
            RichText.from(richDetails).into(courseContent);
        }
        // Any exception while reading the counts is printed, and courseNum and useNum keep their
        // previous values.
        try {
            courseNum = detailEntity.getEntity().getCourseNum();
            useNum = detailEntity.getEntity().getUseNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        courseService.setText("· " + detailEntity.getEntity().getCourseService());
        // A null or empty activity list is replaced by a one-item list reading "暂无活动", so the
        // section is never blank.
        if (detailEntity.getCourseInfoActivity() != null && !detailEntity.getCourseInfoActivity().isEmpty()) {
            courseActivityListView.setAdapter(new ActivityAdapter(detailEntity.getCourseInfoActivity()));
        } else {
            CourseDetailEntity.DetailEntity.CourseInfoActivityBean infoActivityBean = new CourseDetailEntity.DetailEntity.CourseInfoActivityBean();
            infoActivityBean.setActivityName("暂无活动");
            List<CourseDetailEntity.DetailEntity.CourseInfoActivityBean> list = new ArrayList<>();
            list.add(infoActivityBean);
            courseActivityListView.setAdapter(new ActivityAdapter(list));
        }
        courseDetailValidDay.setText(detailEntity.getEntity().getValidDay());
        if (detailEntity.getEntity().getFreshCatalog() != null) {
            courseDetailUpdateTo.setText(detailEntity.getEntity().getFreshCatalog());
        } else {
            courseDetailUpdateTo.setText("暂无更新");
        }

        // The learner count adds the initial count to the real buy count, e.g. 100 + 23 gives
        // "共有123人在学习此课程". Without a course profile the text is left unchanged.
        if (entity.getEntity().getCourseProfile() != null) {
            int num;
            num = entity.getEntity().getInitBuyNum() + entity.getEntity().getCourseProfile().getBuyCount();
            allStudyNum.setText("共有" + num + "人在学习此课程");
        }

    }

    /**
     * 返回第一个isQuestion为1的老师id,没有则返回0
     */
    private int handleTeacherList(List<CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX> teacherList) {
        // Checked in list order, so for ids [5 (isQuestion 0), 8 (1), 9 (1)] the result is 8. A
        // null or empty list gives 0.
        int teacherId = 0;
        if (teacherList != null) {
            for (CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX teacherListBeanX : teacherList) {
                if (teacherListBeanX.getIsQuestion() == 1) {
                    teacherId = teacherListBeanX.getId();
                    break;
                }
            }
        }
        return teacherId;
    }

    @Override
    public void applyResult() {
        // Called by the presenter to leave the loading state and show the content again.
        showContentView();
    }

    /**
     * 购买后播放接口
     */
    @Override
    public void onPlayCodeSuccess(PlayInfoEntity entity) {

    }

    /**
     * 课程评价
     */
    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity entity) {

    }


    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    @Override
    public void showDataError(String msg) {
        // An error equal to the logout string resource is handed to the host activity's logout
        // dialog; any other message becomes a short toast.
        if (getResources().getString(R.string.logout).equals(msg)) {
            ((CourseDetailActivity) getActivity()).showLogoutDialog();
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void showDataSuccess(CourseDetailEntity data) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void unRegisterSomething() {
        // Counterpart of the registration in initData; the guard avoids unregistering a subscriber
        // that isn't registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * 显示优惠券
     *
     * @param data 优惠券数据
     */
    @Override
    public void setCourseCoupon(List<CourseCouponEntity.EntityBean> data) {
        // A dialog that is already visible only gets new data, which is the path after
        // takeCouponSuccess refetches the list. Otherwise the listener is wired to
        // takeCourseCoupon and the dialog is shown.
        showContentView();
        if (!courseCouponDialog.isVisible()){
            courseCouponDialog.setCouponData(data);
            //领取优惠券
            courseCouponDialog.setOnTakeCouponListener(couponId -> courseDetailPresenter.takeCourseCoupon(couponId));
            courseCouponDialog.show(getFragmentManager(), "CourseCouponDialog");
        } else {
            courseCouponDialog.setCouponData(data);
        }
    }

    /**
     * 领取优惠券成功,重新获取优惠券列表
     */
    @Override
    public void takeCouponSuccess() {
        // Reloading the list brings the result back through setCourseCoupon, which refreshes the
        // open dialog.
        courseDetailPresenter.getCourseCouponList(String.valueOf(courseId));
    }


    @Override
    public void showBuyFeeResult(boolean free) {

        // A false result reloads the detail so the button reflects the new purchase state. A true
        // result reports success and closes the host activity.
        if (!free) {
            courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
        } else {
            ToastUtil.showShort("报名成功，快去加入班级吧");
            getActivity().finish();
        }
    }

    /**
    * 播放或者激活
    */
    private void setPlayer() {
        // The order item string is "<courseId>-<ORDER_COURSE>-1", e.g. course 42 gives "42-" +
        // ORDER_COURSE + "-1". It is used only by the two createFreeOrder calls.
        if (!isbuy) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(courseId);
            stringBuilder.append("-");
            stringBuilder.append(Constant.ORDER_COURSE);
            stringBuilder.append("-");
            stringBuilder.append(1);
            if (memberFlag) {
                // This expects a loaded detail with a non-null buy status. A member with
                // memberFlag set gets a free MEMBER order, and a non-member is sent to
                // OpenMemberActivity.
                if (detailEntity.getEntity().getCourseBuyStatus().isMember()) {
                    mPresenter.createFreeOrder("MEMBER", stringBuilder.toString(), "APP", isClass);
                } else {
                    startActivity(OpenMemberActivity.class);
                }
            } else {
                if (detailEntity.getEntity() != null) {
                    // A free course is enrolled through a free order. A paid course opens
                    // SubmitOrderActivity with the ids and counts gathered in initView and
                    // showCourseDetailData.
                    if (detailEntity.getEntity().getCourseBuyStatus()!= null && detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                        mPresenter.createFreeOrder("FREE", stringBuilder.toString(), "APP", isClass);
                    } else {
                        startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                                .putData(Constant.COURSEID, courseId)
                                .putData(Constant.COURSE_TYPE_KEY, courseType)
                                .putData(Constant.COURSE_NUM, courseNum)
                                .putData(Constant.USE_NUM, useNum)
                                .putData(Constant.CLASS_ID_KEY, classId)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                .end());

                    }
                }
            }
        } else {
             // For a bought course a record status of 1 means activated. Free courses post the
             // reused 1101 message carrying isbuy, and paid ones post a 1102 message carrying the
             // order number.
             if (detailEntity.getEntity().getCourseBuyStatus().getRecord().getStatus() == 1) { //1-已激活，0-未激活
                 if (detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                     message.what = 1101;
                     message.obj = isbuy;
                     EventBus.getDefault().post(message);
                 } else {
                     // A new Message is built here, so the reused field message keeps its 1101
                     // code.
                     Message orderMessage = new Message();
                     orderMessage.what = 1102;
                     orderMessage.obj = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                     EventBus.getDefault().post(orderMessage);
                 }
             } else {
                 // An inactive purchase opens ActivationCourseActivity. It passes the record id
                 // under ORDER_NUM along with the course name and id.
                 Intent intent = new Intent();
                 intent.putExtra(Constant.ORDER_NUM, detailEntity.getEntity().getCourseBuyStatus().getRecord().getId());
                 intent.putExtra(Constant.COURSE_NAME, detailEntity.getEntity().getCourseName());
                 intent.putExtra(Constant.COURSEID, courseId);
                 intent.setClass(getActivity(), ActivationCourseActivity.class);
                 startActivity(intent);
             }
        }
    }

    //老师图片列表
    private static class TeacherHeaderAdapter extends BaseQuickAdapter<CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX, BaseViewHolder> {

        /**
         * Binds the teacher list to one avatar item layout.
         */
        public TeacherHeaderAdapter(List<CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX> data) {
            super(R.layout.layout_item_course_teacher_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX item) {
            ImageView teacherImageView = helper.getView(R.id.item_course_teacher_image);
            Glide.with(mContext).load(item.getImageMap().getMobileUrlMap().getLarge()).into(teacherImageView);
            // Both branches set the margins because item views are recycled. The last item gets no
            // margins, and every other item gets a right margin of -10 pixels.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) teacherImageView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                teacherImageView.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) teacherImageView.getLayoutParams();
                layoutParams.setMargins(0, 0, -10, 0);
                teacherImageView.setLayoutParams(layoutParams);
            }
        }
    }

    //课程介绍图片
    private class MImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String s) {
            // Returns an empty LevelListDrawable at once so Html can lay out the text. The bitmap
            // is attached later, when Glide delivers it.
            final LevelListDrawable draw = new LevelListDrawable();
            Glide.with(getContext()).asBitmap().load(s).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        draw.addLevel(1, 1, bitmapDrawable);
                        // Bounds span the TextView's width and the bitmap's own height. Setting
                        // the text again forces the TextView to lay out with the loaded image.
                        draw.setBounds(0, 0, courseContent.getWidth(), resource.getHeight());
                        draw.setLevel(1);
                        courseContent.invalidate();
                        courseContent.setText(courseContent.getText());
                    }
                }
            });
            return draw;
        }
    }

    //课程活动
    private static class ActivityAdapter extends BaseQuickAdapter<CourseDetailEntity.DetailEntity.CourseInfoActivityBean, BaseViewHolder> {

        public ActivityAdapter(List<CourseDetailEntity.DetailEntity.CourseInfoActivityBean> data) {
            super(R.layout.layout_item_course_activity_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseDetailEntity.DetailEntity.CourseInfoActivityBean item) {
            // Each activity name gets the same "· " prefix used for the course service line.
            helper.setText(R.id.item_course_activity_name, "· " + item.getActivityName());
        }
    }

}
