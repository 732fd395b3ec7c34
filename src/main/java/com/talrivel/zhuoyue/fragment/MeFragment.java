/*
 * Shows the user's "Me" tab: a presenter loads the profile and the coupon list, and the fragment
 * fills the avatar, name, signature, VIP badge, promotion and member entries from the results.
 * Loading starts in initData after the presenter is attached, and repeats on retry, when the
 * fragment is shown again, after any activity result and (profile only) on resume. All entry
 * clicks go through onViewClicked, which sends a user whose stored id equals the default id to
 * login and otherwise opens the matching screen. A sticky EventBus message resets the header to
 * its logged-out look, and coupon results open a take-coupon dialog only after a 24-hour gap.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.CouponActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyAccountByH5Activity;
import com.talrivel.zhuoyue.activity.MyCourseAct;
import com.talrivel.zhuoyue.activity.MyMemberActivity;
import com.talrivel.zhuoyue.activity.MyMsgActivity;
import com.talrivel.zhuoyue.activity.MyOrderActivity;
import com.talrivel.zhuoyue.activity.MyPlayHisToryAct;
import com.talrivel.zhuoyue.activity.MyQuestionActivity;
import com.talrivel.zhuoyue.activity.MyTopicActivity;
import com.talrivel.zhuoyue.activity.PersonalCenterActivity;
import com.talrivel.zhuoyue.activity.PrePromotionCenterActivity;
import com.talrivel.zhuoyue.activity.PromotionCenterActivity;
import com.talrivel.zhuoyue.activity.SysFeedBackActivity;
import com.talrivel.zhuoyue.activity.SysSettingActivity;
import com.talrivel.zhuoyue.activity.TotalIncomeActivity;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.MeFragmentContract;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.CouponActivityEntity;
import com.talrivel.zhuoyue.entity.HomeRefreshEvent;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.MeFragmentPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NoDoubleClickUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.ClosePop;
import com.talrivel.zhuoyue.widget.TakeCouponDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<MeFragmentPresenter, PublicEntity> implements MeFragmentContract.View {

    SimpleDraweeView meAvatorSimg;
    RelativeLayout meMyCourse;
    RelativeLayout meMyExam;
    RelativeLayout meMyOrder;
    RelativeLayout meMyTicket;
    RelativeLayout meMyAccount;

    RelativeLayout meMyPopularize;
    RelativeLayout meMyMsg;
    RelativeLayout meMyFeedback;
    RelativeLayout meMySetting;
    RelativeLayout meMyMember;
    private Bundle bundle;
    TextView meNickName;
    TextView meSignText;
    ImageView applyPromotion;
    ImageView meIsVip;
    RelativeLayout me_my_playHistory;
    private PublicEntity.EntityBean entity;
    //  接收2个参数，一个是头像地址。一个是名称
    private String userAvatarUrl;
    private String userName;
    private PublicEntity publicEntity;
    private boolean isAgentUser;
    private boolean isInMySettlement;
    private TakeCouponDialog takeCouponDialog;

    private String explain;
    /**
     * Single shared fragment, created lazily by getInstance; its fields (bundle, entity, flags,
     * dialog) carry over for as long as this object is reused.
     */
    private static MeFragment instance;

    /**
     * Creation happens under the class lock, so concurrent first callers all receive the same
     * object.
     */
    public static MeFragment getInstance() {
        synchronized (MeFragment.class) {
            if (instance == null) {
                instance = new MeFragment();
            }
        }
        return instance;
    }

    @Override
    protected void doRetry() {
        meFragmentPresenter.getUserInfo();
        meFragmentPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY)));
    }

    @Override
    protected int injectTarget() {
        return R.id.me_state_View;
    }

    /**
     * Stays null until getPresenter runs, so every load call in this class depends on that having
     * happened first.
     */
    private MeFragmentPresenter meFragmentPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_me;
    }

    @Override
    public MeFragmentPresenter getPresenter() {
        meFragmentPresenter = new MeFragmentPresenter(getActivity());
        return meFragmentPresenter;
    }

    @Override
    protected void showFragment() {

    }

    @Override
    protected void initView() {
        // The dialog is built once and reused, which lets showCouponData check isVisible and
        // refresh an open dialog instead of stacking a second one.
        takeCouponDialog = new TakeCouponDialog();
    }

    private Bundle firstBundle;

    @Override
    protected void initData(Bundle bundle) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        firstBundle = bundle;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view is attached before the two loads so their results have somewhere to be
        // delivered.
        meFragmentPresenter.attachView(this, getActivity());
        // This empty bundle is reused for the login screen and the personal-center launch.
        this.bundle = new Bundle();
        meFragmentPresenter.getUserInfo();
        meFragmentPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY)));
    }


    @Override
    public void showDataError(String errorMessage) {
        // Only the logout message is acted on; every other error is dropped, and the cast requires
        // the host to be a MainActivity.
        if (getResources().getString(R.string.logout).equals(errorMessage)) {
            ((MainActivity) getActivity()).showLogoutDialog();
        }
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Switching tabs by show/hide does not resume the fragment, so both loads are repeated
        // here, only when it becomes visible.
        if (!hidden) {
            meFragmentPresenter.getUserInfo();
            meFragmentPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY)));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile only; the coupon list is not reloaded on resume.
        meFragmentPresenter.getUserInfo();
    }

    @Override
    public void showDataSuccess(PublicEntity data) {
        // The display name is the nickname unless it is null or empty, in which case the mobile
        // number is used; with nickname "" it falls back to the mobile.
        entity = data.getEntity();
        publicEntity = data;
        // With a null avatar the old image and userAvatarUrl stay, and no HomeRefreshEvent is
        // posted.
        if (data.getEntity().getAvatar() != null) {
            userAvatarUrl =data.getEntity().getAvatar();
            meAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, userAvatarUrl));
            EventBus.getDefault().post(new HomeRefreshEvent(userAvatarUrl, !TextUtils.isEmpty(data.getEntity().getNickname()) ? data.getEntity().getNickname() : data.getEntity().getMobile()));

        }
        userName = !TextUtils.isEmpty(data.getEntity().getNickname()) ? data.getEntity().getNickname() : data.getEntity().getMobile();

        meNickName.setText(!TextUtils.isEmpty(data.getEntity().getNickname()) ? data.getEntity().getNickname() : data.getEntity().getMobile());
        // A null signature gets the prompt text; an empty string is shown as it is.
        meSignText.setText(data.getEntity().getUserInfo() == null ? "还没有个性签名呢,快去设置吧!" : data.getEntity().getUserInfo());
        isAgentUser = data.getEntity().isAgentUser();
        data.getAgentSwitch();
        // The apply-for-promotion image shows only for users who are not agents yet.
        if (isAgentUser) {
            applyPromotion.setVisibility(View.GONE);
        } else {
            applyPromotion.setVisibility(View.VISIBLE);
        }
        // Any switch value other than 1 makes the member entry visible; with 1 its visibility is
        // left as it was.
        if (data.getSelaSwitch()!=1){
           meMyMember.setVisibility(View.VISIBLE);
        }
        explain = data.getEntity().getExplain();
        if (data.getEntity().isMemberUser()) {
            meIsVip.setVisibility(View.VISIBLE);
        } else {
            meIsVip.setVisibility(View.GONE);
        }
    }


    public void onViewClicked(View view) {
        // Fast repeated taps are dropped before any navigation.
        if (NoDoubleClickUtils.isFastClick()) {
            return;
        }
        if (PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY) == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundle);
        } else {
            switch (view.getId()) {
                //头像、昵称和个性签名点击事件
                case R.id.me_avator_simg:
                case R.id.me_personal_center:
                    // entity is null until the first profile load, so a tap before then does
                    // nothing; onActivityResult reloads whatever the result.
                    if (entity != null) {
                        bundle.putSerializable(Constant.PERSONAL_INFO, entity);
                        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }
                    break;
                //我的课程
                case R.id.me_my_course:
                    startActivity(MyCourseAct.class);
                    break;
                //我的考试
                case R.id.me_my_exam:
                    // Posted sticky, so a subscriber that registers later still receives this
                    // message.
                    Message message = new Message();
                    message.what = 112;
                    EventBus.getDefault().postSticky(message);
                    break;
                //我的话题
                case R.id.me_my_topic:
                    startActivity(MyTopicActivity.class);
                    break;
                //我的订单
                case R.id.me_my_order:
                    startActivity(MyOrderActivity.class);
                    break;
                //我的优惠券
                case R.id.me_my_ticket:
                    startActivity(CouponActivity.class);
                    break;
                case R.id.me_my_account://我的账户
                    startActivity(MyAccountByH5Activity.class);

                    break;
                case R.id.me_my_playHistory://我的播放
                    startActivity(MyPlayHisToryAct.class);
                    break;
                //我的推广
                case R.id.me_my_popularize:
//                    点击推广跳转
                    if (publicEntity!=null){
                        if (publicEntity.getAgentSwitch().equals("ON")) {
                            if (isAgentUser) {
                                isInMySettlement = false;
                                meFragmentPresenter.checkAgentUser();
                            } else {
                                startActivity(PrePromotionCenterActivity.class);
                            }
                        }else {
                            new ClosePop(getActivity()).showPopupWindow();
                        }
                    }
                    break;
                //我的消息
                case R.id.me_my_msg:
                    startActivity(MyMsgActivity.class);
                    break;
                //反馈
                case R.id.me_my_feedback:
                    startActivity(SysFeedBackActivity.class);
                    break;
                //设置
                case R.id.me_my_setting:
                    startActivity(SysSettingActivity.class);
                    break;
                //会员
                case R.id.me_my_member:
                    // A local bundle, so the name and avatar never end up in the shared field
                    // bundle used for login.
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.USER_NAME_KEY, userName);
                    bundle.putString(Constant.USER_HEAD_URL, userAvatarUrl);
                    startActivity(MyMemberActivity.class, bundle);
                    break;
                case R.id.me_my_question:
                    startActivity(MyQuestionActivity.class);
                    break;


            }
        }
    }

    @Override
    public void applyResult() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, including a cancelled edit.
        meFragmentPresenter.getUserInfo();
        meFragmentPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY)));

    }

    @Override
    public void unRegisterSomething() {
        // The guard keeps unregister from being called on a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateUserInfo(Message event) {
        // Only what 27 with arg1 28 resets the header; because the subscription is sticky, a reset
        // posted before registration is applied once this fragment registers. Cached fields like
        // entity and userName are left as they were.
        if (event.what == 27 && event.arg1 == 28) {
            meAvatorSimg.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            meNickName.setText("未登录");
            meSignText.setText("说点什么吧...");
            meIsVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCheckAgentSuccess(BaseBean<Integer> agentSwitch) {

        // This class only ever sets the flag to false, so the branch taken depends on the agent
        // check: an entity of 2 opens the promotion center with the stored explain text, and any
        // other value shows the server message as a toast.
        if (isInMySettlement) {
            startActivity(TotalIncomeActivity.class);
        } else {

            if (agentSwitch.getEntity() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("explain", explain);
                startActivity(PromotionCenterActivity.class, bundle);
            } else {
                showShortToast(agentSwitch.getMessage());
            }
        }
    }

    @Override
    public void showCouponData(List<CouponActivityEntity.EntityBean> entity) {
//                判断当前时间和上次的时间差
        if (takeCouponDialog.isVisible() || System.currentTimeMillis() >= PreferencesUtils.getLong(getActivity(), "currentTime") + (24 * 60 * 60 * 1000)) {
            // Data is only swapped into an open dialog; the listener is set and show is called
            // only when opening it.
            if (!takeCouponDialog.isVisible()) {
                takeCouponDialog.setCouponData(entity);
                takeCouponDialog.setOnTakeCouponListener(new TakeCouponDialog.OnTakeCouponListener() {
                    @Override
                    public void onTakeCoupon(String couponId) {
                        // Taking one coupon goes through the presenter with false, so
                        // takeCouponSuccess reloads the list into the open dialog.
                        mPresenter.takeCourseCoupon(String.valueOf(PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY)), couponId, false);
                    }

                    @Override
                    public void onTakeAllCoupon(String couponId) {
                        // Taking all passes true, so takeCouponSuccess closes the dialog instead
                        // of reloading.
                        mPresenter.takeCourseCoupon(String.valueOf(PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY)), couponId, true);
                    }
                });
                takeCouponDialog.show(getFragmentManager(), "TakeCouponDialog");
            } else {
                takeCouponDialog.setCouponData(entity);
            }
        }
        // The timestamp is rewritten after every coupon response, even when nothing was shown, so
        // each load restarts the 24-hour wait.
        PreferencesUtils.putLong(getActivity(), "currentTime", System.currentTimeMillis());

    }

    @Override
    public void takeCouponSuccess(boolean isAllTaken) {
        // After a single take the list is fetched again, and showCouponData updates the open
        // dialog because it is visible.
        if (!isAllTaken) {
            mPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY)));
        } else {
            takeCouponDialog.cancel();
        }
    }


}
