/*
 * Shows the description tab of a live course and handles its sign-up, consult and coupon buttons.
 * initView fills the header, the teacher avatars, the rich-text details and the offer list from
 * the LiveCourseDetailEntity in the "liveDetail" argument, with no request for them. Coupons go
 * through CourseDetailPresenter. A take_coupon click shows a loading view and asks for the list,
 * and setCourseCoupon opens or refreshes a CourseCouponDialog. Picking a coupon calls
 * takeCourseCoupon, and takeCouponSuccess asks for the list again so the open dialog shows the new
 * state. isBuy lets the host switch between the bar for buyers and the bar for non-buyers.
 */
package com.talrivel.zhuoyue.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baijiayun.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.AdvisoryActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.adapter.LiveCourseDetailTeacherAdapter;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.CourseDetailContract;
import com.talrivel.zhuoyue.entity.CourseCouponEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.LiveCourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.presenter.CourseDetailPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.widget.CourseCouponDialog;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述
 */
public class LiveDetailNewDescFrg extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View {


    TextView liveDetailName;
    TextView liveDetailTeachers;
    TextView liveDetailValidDay;
    TextView liveDetailUpdateTo;
    TextView liveAllStudyNum;
    RecyclerView liveDetailTeacherListView;
    TextView liveDetailService;
    TextView liveDetailContent;
    RecyclerView liveDetailActivityListView;
    LiveCourseDetailTeacherAdapter teacherAdapter;
    RadioGroup llTop;
    LinearLayout llBelow;
    TextView tvApplyPrice;

    LiveDetailNewAct activity;


    /**
     * Consultation address from the argument; when it is empty or null, the rb_consult click shows
     * a toast instead.
     */
    private String webUrl;
    /**
     * Taken from the argument in initView; both coupon requests send it as a string.
     */
    private int courseId;

    /**
     * Made once in initView and reused, so setCourseCoupon can tell whether it is already on
     * screen.
     */
    private CourseCouponDialog courseCouponDialog;

    @Override
    public void setAdapter() {


    }

    @Override
    public void applyResult() {
        showContentView();

    }

    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity feedBackEntity) {

    }

    @Override
    public void showBuyFeeResult(boolean payResult) {
    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity detailEntity) {

    }

    @Override
    public void setCourseCoupon(List<CourseCouponEntity.EntityBean> list) {
        // Ends the loading view started by the take_coupon click.
        showContentView();
        // The first reply opens the dialog with its data and listener; a later reply while it is
        // showing only replaces the data, so taking a coupon refreshes the list in place.
        if (!courseCouponDialog.isVisible()) {
            courseCouponDialog.setCouponData(list);
            courseCouponDialog.setOnTakeCouponListener(couponId -> mPresenter.takeCourseCoupon(couponId));
            courseCouponDialog.show(getFragmentManager(), "CourseCouponDialog");
        } else {
            courseCouponDialog.setCouponData(list);
        }
    }

    @Override
    public void takeCouponSuccess() {
        // The new list comes back through setCourseCoupon and updates the dialog that is already
        // open.
        mPresenter.getCourseCouponList(String.valueOf(courseId));
    }

    @Override
    public void onPlayCodeSuccess(PlayInfoEntity playInfoEntity) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity entity) {


    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_live_detail_new_desc;
    }

    @Override
    public CourseDetailPresenter getPresenter() {

        // Returns a new presenter on each call; the methods here work through the base class's
        // mPresenter.
        return new CourseDetailPresenter(getActivity());
    }

    @Override
    protected int injectTarget() {
        return R.id.live_detail_content_layout;
    }

    @Override
    protected void initView() {
        // Must exist before any coupon reply arrives, because setCourseCoupon reads its
        // visibility.
        courseCouponDialog = new CourseCouponDialog();

        liveDetailActivityListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The teacher avatars scroll horizontally.
        liveDetailTeacherListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        liveDetailActivityListView.setHasFixedSize(true);

        // Needs the "liveDetail" argument with a non-null entity; without them this line throws.
        LiveCourseDetailEntity liveCourseDetailEntity = (LiveCourseDetailEntity) getArguments().get("liveDetail");
        courseId = liveCourseDetailEntity.getEntity().getId();
        liveDetailName.setText(liveCourseDetailEntity.getEntity().getCourseName());
        // Names are joined by single spaces: teachers "A", "B" and "C" give "A B C". A space goes
        // in only once the builder holds text, so an empty first name adds no leading space.
        if (liveCourseDetailEntity.getEntity().getTeacherList() != null) {
            liveDetailTeacherListView.setAdapter(new TeacherHeaderAdapter(liveCourseDetailEntity.getEntity().getTeacherList()));
            StringBuilder sb = new StringBuilder();
            for (int i = 0, length = liveCourseDetailEntity.getEntity().getTeacherList().size(); i < length; i++) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" ");
                    sb.append(liveCourseDetailEntity.getEntity().getTeacherList().get(i).getTeacherName());
                }else{
                    sb.append(liveCourseDetailEntity.getEntity().getTeacherList().get(i).getTeacherName());
                }

            }
            liveDetailTeachers.setText(sb);
        }
        // Details are rich text drawn into the TextView by RichText; when they are empty the view
        // stays as in the layout.
        if (!TextUtils.isEmpty(liveCourseDetailEntity.getEntity().getDetails())) {
            RichText.from(liveCourseDetailEntity.getEntity().getDetails()).into(liveDetailContent);
        }
        liveDetailValidDay.setText(String.valueOf(liveCourseDetailEntity.getEntity().getValidDay()));
        if (liveCourseDetailEntity.getEntity().getFreshCatalog() != null) {
            // The latest catalog entry, or "暂无更新" when there is none.
            liveDetailUpdateTo.setText(liveCourseDetailEntity.getEntity().getFreshCatalog());
        } else {
            liveDetailUpdateTo.setText("暂无更新");
        }
        if (liveCourseDetailEntity.getEntity().getCourseProfile() != null) {
            // The count is initBuyNum plus buyCount: 100 and 25 give "共有125人在学习此课程". With no
            // courseProfile the text stays as in the layout.
            liveAllStudyNum.setText("共有" + (liveCourseDetailEntity.getEntity().getInitBuyNum() + liveCourseDetailEntity.getEntity().getCourseProfile().getBuyCount()) + "人在学习此课程");
        }
        liveDetailService.setText("· " + liveCourseDetailEntity.getEntity().getCourseService());

        // With no offers, a single placeholder row "暂无活动" is shown, so the list is never empty.
        if (liveCourseDetailEntity.getCourseInfoActivity() != null && !liveCourseDetailEntity.getCourseInfoActivity().isEmpty()) {
            liveDetailActivityListView.setAdapter(new ActivityAdapter(liveCourseDetailEntity.getCourseInfoActivity()));
        } else {
            LiveCourseDetailEntity.CourseInfoActivityBean entity = new LiveCourseDetailEntity.CourseInfoActivityBean();
            entity.setActivityName("暂无活动");
            List<LiveCourseDetailEntity.CourseInfoActivityBean> list = new ArrayList<>();
            list.add(entity);
            liveDetailActivityListView.setAdapter(new ActivityAdapter(list));
        }
        webUrl = liveCourseDetailEntity.getConsultationUrl();

        teacherAdapter = new LiveCourseDetailTeacherAdapter(R.layout.item_live_course_detail_teacher, liveCourseDetailEntity.getEntity().getTeacherList());


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mPresenter.attachView(this, getActivity());
        activity = (LiveDetailNewAct) getActivity();

    }

    /**
     * 判断是否已经购买
     */
    public void isBuy(boolean isBuy) {
        // A buyer sees llTop and not llBelow, and a non-buyer the opposite. The null checks let
        // the host call this before the views are bound or after unbind.
        if (isBuy) {
            if (llTop != null) {
                llTop.setVisibility(View.VISIBLE);
            }
            if (llBelow != null) {
                llBelow.setVisibility(View.GONE);
            }
        } else {
            if (llTop != null) {
                llTop.setVisibility(View.GONE);
            }
            if (llBelow != null) {
                llBelow.setVisibility(View.VISIBLE);
            }
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //报名
            case R.id.ll_apply:
                // A user id below 1 counts as not signed in. The click then opens LoginActivity
                // with TO_LOGIN_TYPE 2 and does not reach applyCourse.
                int userId = PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY);
                if (userId < 1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Constant.TO_LOGIN_TYPE, 2);
                    startActivity(intent);
                    break;
                }
                activity.applyCourse();
                break;
            case R.id.rb_feedback:
                activity.feedback();
                break;
            case R.id.rb_share:
                activity.share();
                break;
            case R.id.rb_consult:
                // Opens AdvisoryActivity with the address under "WEB_URL".
                if (!TextUtils.isEmpty(webUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", webUrl);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            case R.id.take_coupon:
                // Same sign-in check as ll_apply, made before the coupon request.
                int userId2 = PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY);
                if (userId2 < 1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Constant.TO_LOGIN_TYPE, 2);
                    startActivity(intent);
                    break;
                }
                // setCourseCoupon replaces this loading view with the content view.
                showLoadingView();
                mPresenter.getCourseCouponList(String.valueOf(courseId));
                break;

            // Goes to the host's openAdvisory, while rb_consult uses webUrl.
            case R.id.ll_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();
                break;
        }
    }

    //讲师头像适配器
    private static class TeacherHeaderAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.EntityBean.TeacherListBean, BaseViewHolder> {

        public TeacherHeaderAdapter(List<LiveCourseDetailEntity.EntityBean.TeacherListBean> data) {
            super(R.layout.layout_item_course_teacher_list, data);


        }


        @Override
        protected void convert(BaseViewHolder holder, LiveCourseDetailEntity.EntityBean.TeacherListBean item) {

            ImageView imageView = holder.getView(R.id.item_course_teacher_image);

            // Loads the large mobile image; the image map and its url map must be non-null.
            Glide.with(mContext).load(item.getImageMap().getMobileUrlMap().getLarge()).into(imageView);

            // Both branches set the margin because holders are reused. A -10 right margin lets
            // each avatar overlap the next, and the last gets none; without the reset, a reused
            // holder would keep the margin of its former position.
            if (holder.getLayoutPosition() == getData().size() - 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.setMargins(0, 0, -10, 0);
                imageView.setLayoutParams(layoutParams);
            }



        }
    }

    //优惠活动适配器
    private static class ActivityAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.CourseInfoActivityBean, BaseViewHolder> {
        public ActivityAdapter(List<LiveCourseDetailEntity.CourseInfoActivityBean> data) {
            super(R.layout.layout_item_course_activity_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, LiveCourseDetailEntity.CourseInfoActivityBean item) {
            // Each offer gets the same "· " prefix as the service line.
            holder.setText(R.id.item_course_activity_name, "· " + item.getActivityName());
        }
    }

}
