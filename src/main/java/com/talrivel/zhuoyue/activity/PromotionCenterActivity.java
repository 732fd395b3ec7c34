/*
 * Shows a promotion centre screen with the agent's income summary, customer and order counts, and
 * a paged list of courses that can be opened or shared. The presenter sends two requests keyed by
 * the stored user id: the header data and one page of the course list. Results come back either
 * one at a time through setPopularizeMainData and setExtension, or together through
 * showDataSuccess. The header results fill the header views and store shareKey, agentId, isInvite,
 * shareUrl and agentUserName for the click handlers. currentPage decides whether a list page
 * replaces or extends the adapter's data, and isLoadMore can block further paging until the next
 * pull-to-refresh.
 */
package com.talrivel.zhuoyue.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.PropeCenterAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PromotionCenterContract;
import com.talrivel.zhuoyue.entity.ExtensionEntity;
import com.talrivel.zhuoyue.entity.PromotionDataEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.PromotionCenterPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广中心首页
 */

public class PromotionCenterActivity extends BaseActivity<PromotionCenterPresenter, PromotionDataEntity>
        implements PromotionCenterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.total_income)
    TextView totalIncome;
    @BindView(R.id.red_point)
    ImageView redPoint;
    @BindView(R.id.client_num)
    TextView clientNum;
    @BindView(R.id.popularize_order)
    TextView popularizeOrder;
    @BindView(R.id.popularize_user)
    TextView popularizeUser;
    @BindView(R.id.popularize_recyclerView)
    RecyclerView popularizeRecyclerView;
    @BindView(R.id.popularize_refresh)
    BGARefreshLayout popularizeRefresh;
    @BindView(R.id.invite_friends_btn)
    LinearLayout inviteBtn;
    @BindView(R.id.rule_tv)
    TextView rule_tv;
    /**
     * Assigned only inside getPresenter; initView and initData call it directly, so getPresenter
     * must have run before them.
     */
    private PromotionCenterPresenter promotionCenterPresenter;

    private PropeCenterAdapter propeCenterAdapter;
    /**
     * One bundle is reused for every course click, so each click overwrites the same four keys in
     * it.
     */
    private Bundle bundle;
    /**
     * One-based page number, sent to the presenter as a string; page 1 replaces the list and any
     * higher page appends to it.
     */
    private int currentPage = 1;
    /**
     * When true, load-more requests are refused; applyResult sets it and pull-to-refresh clears
     * it.
     */
    private boolean isLoadMore;
    /**
     * Backing list handed to the adapter when it is built; it is emptied before that.
     */
    private List<ExtensionEntity.Entity.EntityBean> courseListDatas;
    private String shareKey;
    private String explain;
    /**
     * Chooses the invite button's background and decides whether tapping it opens the share
     * dialog.
     */
    private boolean isInvite;
    private int agentId;
    private String shareUrl;
    private int status;
    private String agentUserName;


    @Override
    public PromotionCenterPresenter getPresenter() {
        // Besides returning the presenter, this stores it in the field that the rest of the
        // activity uses.
        promotionCenterPresenter = new PromotionCenterPresenter(this);
        return promotionCenterPresenter;
    }

    @Override
    protected void initView() {
        // On Lollipop and later, the layout draws under a transparent status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        bundle = new Bundle();
        if (courseListDatas == null) {
            courseListDatas = new ArrayList<>();
        }
        if (courseListDatas.size() > 0) {
            courseListDatas.clear();
        }
        // Requires the launching intent to carry extras; the text is passed on unchanged to
        // RuleActivity from the rule link.
        explain = getIntent().getExtras().getString("explain");
        promotionCenterPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder bgaMeiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        popularizeRefresh.setRefreshViewHolder(bgaMeiTuanRefreshViewHolder);
        popularizeRefresh.setDelegate(this);
        popularizeRecyclerView.setHasFixedSize(true);
        // Vertical, non-reversed list.
        popularizeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        propeCenterAdapter = new PropeCenterAdapter(R.layout.item_recommend_course_pro_center_item, courseListDatas);
        propeCenterAdapter.setOnItemClickListener(this);
        propeCenterAdapter.setOnItemChildClickListener(this);
        popularizeRecyclerView.setAdapter(propeCenterAdapter);
    }

    @Override
    protected View injectTarget() {
        // This view is handed to the base class as the target for its state and loading views.
        return findViewById(R.id.popularize_state_view);
    }

    @Override
    protected void initData() {
        // Shows the loading state, then asks for the header data and the first list page, since
        // currentPage starts at 1.
        showLoadingView();
        promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)), currentPage + "");
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_center;
    }

    @Override
    public void setPopularizeMainData(PublicEntity publicEntity) {
        shareKey = publicEntity.getShareKey();
        // The total is only written when the price text is non-empty, so otherwise the layout's
        // existing text stays.
        if (!TextUtils.isEmpty(publicEntity.getEntity().getAgentIncome().getIncomeSumPrice())) {
            totalIncome.setText(("¥" + publicEntity.getEntity().getAgentIncome().getIncomeSumPrice()));
        }
        clientNum.setText(String.valueOf(publicEntity.getEntity().getCustomerNum()));
        popularizeOrder.setText(publicEntity.getEntity().getAgentIncome().getOrderNum());
        // Only user type 1 shows the count from getSunNum; any other type shows "无" ("none").
        if (publicEntity.getEntity().getUserType() == 1) {
            popularizeUser.setText(publicEntity.getEntity().getSunNum());
        } else {
            popularizeUser.setText("无");
        }
        agentId = publicEntity.getEntity().getId();
        isInvite = publicEntity.getEntity().isInvite();
        // Orange background when inviting is allowed, light grey otherwise.
        if (isInvite) {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        } else {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
        }
        shareUrl = publicEntity.getEntity().getShareUrl();
        agentUserName = publicEntity.getEntity().getAgentUserName();
    }

    @Override
    public void setExtension(ExtensionEntity extension) {
        // Example: after a refresh currentPage is 1 and setNewData replaces the list; after one
        // load-more it is 2 and addData appends the new page.
        if (currentPage == 1) {
            propeCenterAdapter.setNewData(extension.getEntity().getList());
        } else {
            propeCenterAdapter.addData(extension.getEntity().getList());
        }
        // Both indicators are stopped because either a refresh or a load-more may have started
        // this request.
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PromotionDataEntity dataEntity) {
        // Does the same work as setPopularizeMainData followed by setExtension, taking both
        // results from one combined entity.
        PublicEntity publicEntity = dataEntity.getPublicEntity();
        ExtensionEntity extension = dataEntity.getExtensionEntity();
        shareKey = publicEntity.getShareKey();
        if (!TextUtils.isEmpty(publicEntity.getEntity().getAgentIncome().getIncomeSumPrice())) {
            totalIncome.setText(("¥" + publicEntity.getEntity().getAgentIncome().getIncomeSumPrice()));
        }
        clientNum.setText(String.valueOf(publicEntity.getEntity().getCustomerNum()));
        popularizeOrder.setText(publicEntity.getEntity().getAgentIncome().getOrderNum());
        if (publicEntity.getEntity().getUserType() == 1) {
            popularizeUser.setText(publicEntity.getEntity().getSunNum());
        } else {
            popularizeUser.setText("无");
        }
        agentId = publicEntity.getEntity().getId();
        isInvite = publicEntity.getEntity().isInvite();
        if (isInvite) {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        } else {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
        }
        shareUrl = publicEntity.getEntity().getShareUrl();
        agentUserName = publicEntity.getEntity().getAgentUserName();
        if (currentPage == 1) {
            propeCenterAdapter.setNewData(extension.getEntity().getList());
        } else {
            propeCenterAdapter.addData(extension.getEntity().getList());
        }
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMsg) {
        // On error only the indicators stop; the header and list keep whatever they last showed.
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more calls until the next pull-to-refresh resets the flag.
        isLoadMore = true;
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @OnClick({R.id.invite_friends_btn, R.id.popularize_back, R.id.total_income_btn, R.id.popularize_user_btn, R.id.rule_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_friends_btn:
                if (isInvite) {
                    // The share link is Address.SHARE_KEY with shareKey appended, and shareKey
                    // comes from the latest header result.
                    new BottomDialog(Address.SHARE_KEY + shareKey, agentUserName, "邀请您成为推广员", null).show(this, 0);
                }
                break;
            case R.id.popularize_back:
                finish();
                break;
            case R.id.total_income_btn:
                // Opening total income hides the red dot on this screen.
                redPoint.setVisibility(View.GONE);
                startActivity(TotalIncomeActivity.class);
                break;
            case R.id.popularize_user_btn:
                // A new local bundle carries only the agent id, separate from the field bundle
                // used for course clicks.
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.AGENTID, agentId);
                startActivity(SubordinatePromoterActivity.class, bundle);
                break;
            case R.id.rule_tv:
                Bundle ruleBundle = new Bundle();
                // Forwards the explain text received when this activity was launched.
                ruleBundle.putString("explain", explain);
                startActivity(RuleActivity.class, ruleBundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Goes back to page 1, fetches the header and the first page again, and lets load-more run
        // again.
        currentPage = 1;
        promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)), currentPage + "");
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that no load-more starts, so no more pages are
        // requested.
        if (isLoadMore) {
            return false;
        }
        // The page is incremented before the request, and the header data is fetched again with
        // every page.
        currentPage++;
        promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)), currentPage + "");
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's current data, which holds all pages loaded so far, so the
        // position indexes across appended pages.
        List<ExtensionEntity.Entity.EntityBean> data = adapter.getData();
        int courseId = data.get(position).getId();
        String courseTypeKey = data.get(position).getCourseTypeKey();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
        // The detail screen gets the course's large mobile image, while the share dialog for the
        // same item uses the small one.
        bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, data.get(position).getCourseName());
        startActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on an item's child view opens a share dialog with the course's share URL, name,
        // summary and small image.
        ExtensionEntity.Entity.EntityBean entityBean = (ExtensionEntity.Entity.EntityBean) adapter.getItem(position);
        new BottomDialog(entityBean.getShareUrl(), entityBean.getCourseName(), entityBean.getSummary(), entityBean.getImageMap().getMobileUrlMap().getSmall()).show(this, 0);
    }
}
