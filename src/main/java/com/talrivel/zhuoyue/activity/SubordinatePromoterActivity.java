/*
 * Shows a paged list of the subordinate agent users of one agent, with pull-to-refresh and
 * load-more. The agent id comes from the launching intent. initView sets up the refresh layout and
 * the adapter, and initData requests page 1. Each request sends the agent id and currentPage to
 * the presenter as strings. Results come back through showDataSuccess, which replaces the list on
 * page 1 and appends on later pages, or through showDataError; both stop the indicators.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.SubordinatePromoterAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SubordinatePromoterContract;
import com.talrivel.zhuoyue.entity.AgentUserListBean;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.presenter.SubordinatePromoterPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;

/**
 * Description:下级会员列表
 */
public class SubordinatePromoterActivity extends BaseActivity<SubordinatePromoterPresenter, BaseBean<AgentUserListBean>> implements SubordinatePromoterContract.View ,BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Package-private so SubordinatePromoterActivity_ViewBinding can assign these three views;
     * they are null before binding and after unbind.
     */
    TextView lowerPromotionMemberNum;
    RecyclerView lowerPromotionMemberRecyclerView;
    BGARefreshLayout lowerPromotionMemberRefresh;
    private int agentId;
    private SubordinatePromoterPresenter subordinatePromoterPresenter;
    /**
     * While true, load-more requests are refused; applyResult sets it and a pull-to-refresh clears
     * it.
     */
    private boolean isLoadMore;
    /**
     * One-based page sent with every request; page 1 makes showDataSuccess replace the adapter's
     * data instead of appending to it.
     */
    private int currentPage=1;
    private ArrayList<AgentUserListBean.AgentUserBean> mSubordDatas;
    private SubordinatePromoterAdapter subordinatePromoterAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subordinate_promoter;
    }





    @Override
    public void applyResult() {
        // After this runs, onBGARefreshLayoutBeginLoadingMore returns false until the next
        // pull-to-refresh resets the flag.
        isLoadMore = true;
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.lower_promotion_member_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Repeats the request for the current page, so a reload after paging to 3 asks for page 3
        // again, not page 1.
        subordinatePromoterPresenter.queryChildAgentUserList(agentId+"",currentPage+"");
    }

    @Override
    public SubordinatePromoterPresenter getPresenter() {
        // Stores the new presenter in the field that initView and every request dereference, so
        // this must run before initView.
        subordinatePromoterPresenter =new SubordinatePromoterPresenter(this);
        return subordinatePromoterPresenter;
    }

    @Override
    protected void initView() {
        // With no AGENTID extra the id is -1, which is then sent as "-1".
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        subordinatePromoterPresenter.attachView(this,this);
        BGAMeiTuanRefreshViewHolder holder = RefreshUtil.getRefreshHolder(true);
        lowerPromotionMemberRefresh.setRefreshViewHolder(holder);
        lowerPromotionMemberRefresh.setDelegate(this);
        lowerPromotionMemberRecyclerView.setHasFixedSize(true);
        lowerPromotionMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created at most once, so the adapter always receives a non-null list.
        if (mSubordDatas==null){
            mSubordDatas =new ArrayList<>();
        }
        subordinatePromoterAdapter =new SubordinatePromoterAdapter(R.layout.subord_item, mSubordDatas);
        lowerPromotionMemberRecyclerView.setAdapter(subordinatePromoterAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        subordinatePromoterPresenter.queryChildAgentUserList(agentId+"",currentPage+"");

    }

    @Override
    public void showDataSuccess(BaseBean<AgentUserListBean> data) {
        // A total count of 12 is shown as "(12)"; assumes data.getEntity() is non-null.
        lowerPromotionMemberNum.setText("("+data.getEntity().getTotalCount()+")");
        if (currentPage ==1){
            subordinatePromoterAdapter.setNewData(data.getEntity().getList());
        }else {
            subordinatePromoterAdapter.addData(data.getEntity().getList());
        }
        // Both indicators are stopped because the same handler serves pull-to-refresh and
        // load-more results.
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    /**
     * 返回
     * */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next success replace the list rather than append to it.
        currentPage=1;
        subordinatePromoterPresenter.queryChildAgentUserList(agentId+"",currentPage+"");
        // Cleared here, so load-more is allowed again after a refresh.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to start loading more, so no request is
        // made and the page stays unchanged.
        if (isLoadMore) {
            return false;
        }
        // The page advances before the request, so from page 1 the next call asks for "2".
        currentPage++;
        subordinatePromoterPresenter.queryChildAgentUserList(agentId+"",currentPage+"");
        return true;
    }
}
