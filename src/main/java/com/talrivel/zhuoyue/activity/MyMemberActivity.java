/*
 * Shows the user's membership status together with a paged list of membership purchase records.
 * myMemberPresenter is assigned in getPresenter, so that call must happen before initView and
 * initData use it. queryMyMember answers through showIsMember, and userMemberBuyRecord(page)
 * answers through userMemberBuyRecordResult; failures arrive in showDataError or applyResult.
 * Startup, reloadActivity and EventBus code 1104 all request page 1 of both. Pull-down refresh
 * reloads only the records, and pull-up asks for the next page unless isLoadMore blocks it.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.MyMemberAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.MyMemberContract;
import com.talrivel.zhuoyue.entity.UserMemberBuyRecord;
import com.talrivel.zhuoyue.entity.UserMemberEntity;
import com.talrivel.zhuoyue.entity.UserMemberListEntity;
import com.talrivel.zhuoyue.presenter.MyMemberPresenter;
import com.talrivel.zhuoyue.util.AppUtils;
import com.talrivel.zhuoyue.util.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMemberActivity extends BaseActivity<MyMemberPresenter, UserMemberListEntity> implements MyMemberContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.state_member_view)
    BGARefreshLayout stateMemberRefresh;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.member_user_name)
    TextView memberUserName;
    @BindView(R.id.member_last_time)
    TextView memberLastTime;
    @BindView(R.id.member_end)
    TextView memberEnd;
    @BindView(R.id.yes_open_layout)
    LinearLayout yesOpenLayout;
    @BindView(R.id.no_open_layout)
    RelativeLayout noOpenLayout;
    @BindView(R.id.goon_pay_member)
    TextView goonPayMember;
    @BindView(R.id.open_member_record)
    RecyclerView openMemberRecord;
    @BindView(R.id.me_avator_simg)
    ImageView meAvatorSimg;
    @BindView(R.id.no_record)
    RelativeLayout noRecord;
    private MyMemberAdapter myMemberAdapter;
    /**
     * The page number sent to the presenter as a string; 1 is the first page, and every full
     * reload resets it to 1.
     */
    private int currentPage = 1;
    private MyMemberPresenter myMemberPresenter;
    /**
     * When true, onBGARefreshLayoutBeginLoadingMore refuses to load. It is set after an empty
     * first page or in applyResult, and cleared by each new request or non-empty result.
     */
    private boolean isLoadMore;
    private String userName;
    private String userAvatarUrl;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.state_member_view);
    }

    @Override
    protected void reloadActivity() {
        currentPage = 1;
        // Page 1 of the records is requested along with the membership status, matching initData
        // except that no loading view is shown.
        myMemberPresenter.queryMyMember();
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(Message msg) {
        switch (msg.what) {
            case 1104:
                currentPage = 1;
                myMemberPresenter.queryMyMember();
                myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
                isLoadMore = false;
                break;
        }
    }

    @Override
    public MyMemberPresenter getPresenter() {
        // Each call builds a fresh presenter and keeps it in the field that all later requests
        // use.
        myMemberPresenter = new MyMemberPresenter(this);
        return this.myMemberPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_member;
    }

    @Override
    protected void initView() {
        // The view is attached before initData sends the first requests.
        myMemberPresenter.attachView(this, this);
        userName = getIntent().getStringExtra(Constant.USER_NAME_KEY);
        userAvatarUrl = getIntent().getStringExtra(Constant.USER_HEAD_URL);
        // true turns on the load-more footer, so pull-up reaches
        // onBGARefreshLayoutBeginLoadingMore.
        stateMemberRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        stateMemberRefresh.setDelegate(this);
        openMemberRecord.setHasFixedSize(true);
        openMemberRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myMemberAdapter = new MyMemberAdapter(R.layout.item_my_member_layout);
        openMemberRecord.setAdapter(myMemberAdapter);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(UserMemberListEntity obj) {

    }

    @Override
    public void showIsMember(UserMemberEntity obj) {
        // With no entity, the screen shows the same "not opened" message as a date outside the
        // membership window.
        if (obj.getEntity() != null) {
            UserMemberEntity.EntityBean track = obj.getEntity();
            // A sealSwitch of "1" overrides the user's state with the feature-closed message.
            if (obj.getSealSwitch().equals("1")) {
                yesOpenLayout.setVisibility(View.GONE);
                noOpenLayout.setVisibility(View.VISIBLE);
                tv1.setText("会员功能已关闭");
                tv2.setText("你好，会员功能已关闭，感谢关注，后续请期待");
            } else {
                // The current time uses the same yyyy-MM-dd HH:mm:ss pattern, so it can be checked
                // against the entity's begin and end times.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (AppUtils.isInDate(format.format(new Date()), track.getBeginTime(), track.getEndTime())) {
                    yesOpenLayout.setVisibility(View.VISIBLE);
                    noOpenLayout.setVisibility(View.GONE);
                    memberUserName.setText(userName);
                    memberLastTime.setText(obj.getEntity().getEndTime());
                    // Inside the date window, a validDay of 0 or less still shows the expiry
                    // notice next to the end time.
                    if (obj.getEntity().getValidDay() <= 0) {
                        memberEnd.setText("【会员已到期，续费可继续使用哦！】");
                        memberEnd.setVisibility(View.VISIBLE);
                    } else {
                        memberEnd.setVisibility(View.GONE);
                    }
                } else {
                    yesOpenLayout.setVisibility(View.GONE);
                    noOpenLayout.setVisibility(View.VISIBLE);
                    tv1.setText("您还未开通会员");
                    tv2.setText("开通会员可以免费观看会员权限的课程");
                }
            }
        } else {
            yesOpenLayout.setVisibility(View.GONE);
            noOpenLayout.setVisibility(View.VISIBLE);
            tv1.setText("您还未开通会员");
            tv2.setText("开通会员可以免费观看会员权限的课程");
        }
    }

    @Override
    public void userMemberBuyRecordResult(UserMemberBuyRecord obj) {
        // Both indicators are stopped because this result answers both a refresh and a load-more.
        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
        // Only an empty first page switches to the no-record view and blocks load-more. If a later
        // page comes back empty, for example page 3, nothing is appended, isLoadMore stays false,
        // and the next pull-up asks for page 4.
        if (obj.getEntity().getList().isEmpty() && currentPage == 1) {
            stateMemberRefresh.setPullDownRefreshEnable(false);
            isLoadMore = true;
            showDiyView(R.drawable.diy_account_empty, "没有开通记录哦~~~");
            stateMemberRefresh.setVisibility(View.GONE);
            noRecord.setVisibility(View.VISIBLE);
        } else {
            stateMemberRefresh.setVisibility(View.VISIBLE);
            noRecord.setVisibility(View.GONE);
            stateMemberRefresh.setPullDownRefreshEnable(true);
            isLoadMore = false;
            // Page 1 replaces the adapter's rows, and later pages are appended.
            if (currentPage == 1) {
                myMemberAdapter.setNewData(obj.getEntity().getList());
            } else {
                myMemberAdapter.addData(obj.getEntity().getList());
            }
        }
    }

    @Override
    protected void initData() {
        // Shows the loading view, then sends the same first-page requests as reloadActivity.
        showLoadingView();
        currentPage = 1;
        myMemberPresenter.queryMyMember();
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public void applyResult() {
        // After a failed request, load-more stays blocked until the next refresh or reload clears
        // the flag.
        isLoadMore = true;
        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
    }

    @Override
    public void showEmptyView(String msg) {
        super.showEmptyView(msg);
    }

    @Override
    public void showDataError(String error) {
        // The "record_null" value is treated as "no membership" and shows the not-opened layout
        // instead of a toast.
        if (error.equals("record_null")) {
            yesOpenLayout.setVisibility(View.GONE);
            noOpenLayout.setVisibility(View.VISIBLE);
        } else {
            showShortToast(error);
        }
        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
    }

    /**
     * The renew button and the open-now button lead to the same OpenMemberActivity.
     */
    @OnClick({R.id.member_list_back, R.id.goon_pay_member, R.id.open_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_list_back:
                finish();
                break;
            case R.id.goon_pay_member:
                startActivity(OpenMemberActivity.class);
                break;
            case R.id.open_now:
                startActivity(OpenMemberActivity.class);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads only the purchase records; the membership panel keeps its current
        // state.
        currentPage = 1;
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses the load. Returning true leaves the footer loading until
        // userMemberBuyRecordResult, applyResult or showDataError calls endLoadingMore.
        if (isLoadMore) {
            return false;
        }
        // After page 1 has loaded, the first pull-up requests "2", the next one "3", and so on.
        currentPage++;
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        return true;
    }
}
