/*
 * Shows a paged list of gift cards with pull-to-refresh, load-more and card activation. The
 * presenter is built in getPresenter and attached in initView. initData then wires the adapter and
 * the activation popup and requests page 1. Each request passes currentPage as a string, and
 * results return through the contract View callbacks: showGiftCardData replaces the list on page 1
 * and appends otherwise, showDataError rolls back a failed load-more page, and showDataSuccess
 * reloads from page 1.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.GiftCardAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.GiftCardContract;
import com.talrivel.zhuoyue.entity.GiftCardEntity;
import com.talrivel.zhuoyue.presenter.GiftCardPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.widget.ActivationCardPop;

import java.util.ArrayList;
import java.util.List;

public class GiftCardFragment extends BaseFragment<GiftCardPresenter, GiftCardEntity> implements
        GiftCardContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, ActivationCardPop.OnActivationClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mygift_recycler)
    RecyclerView mygiftRecycler;
    @BindView(R.id.mygift_refresh)
    BGARefreshLayout mygiftRefresh;
    @BindView(R.id.gift_activation)
    RelativeLayout giftActivation;
    /**
     * Set in getPresenter and used by initView and every request, so getPresenter must run before
     * initView or the attach call hits null.
     */
    private GiftCardPresenter GiftCardPresenter;
    private GiftCardAdapter giftCardAdapter;
    private ArrayList<GiftCardEntity.EntityBean.ListBean> mGiftCardDatas;
    /**
     * 1-based page last requested; load-more increments it before the request, and a failure
     * during load-more decrements it back.
     */
    private int currentPage = 1;
    /**
     * While true, load-more is refused; applyResult sets it and only a pull-to-refresh clears it.
     */
    private boolean isLoadMore;
    private ActivationCardPop activationCardPop;
    private List<GiftCardEntity.EntityBean.ListBean> entity;


    /**
     * Both arguments are ignored.
     */
    public static GiftCardFragment newInstance(String param1, String param2) {
        return new GiftCardFragment();
    }

    @Override
    public GiftCardPresenter getPresenter() {
        // Each call builds a new presenter and replaces the field.
        GiftCardPresenter = new GiftCardPresenter(getActivity());
        return GiftCardPresenter;
    }

    @Override
    protected void initView() {
        GiftCardPresenter.attachView(this, getActivity());
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        mygiftRefresh.setRefreshViewHolder(refreshViewHolder);
        mygiftRefresh.setDelegate(this);
        mygiftRecycler.setHasFixedSize(true);
        mygiftRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData(Bundle bundle) {
        // The null checks keep the list and popup from being rebuilt if initData runs again; the
        // listener is still reset each time.
        if (mGiftCardDatas == null) {
            mGiftCardDatas = new ArrayList<>();
        }
        if (activationCardPop == null) {
            activationCardPop = new ActivationCardPop(getActivity());
        }
        activationCardPop.setOnActivationClickListener(this);

        giftCardAdapter = new GiftCardAdapter(R.layout.item_gift_card, mGiftCardDatas);
        giftCardAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        giftCardAdapter.isFirstOnly(false);
        // The first three items are shown without the load animation.
        giftCardAdapter.setNotDoAnimationCount(3);
        giftCardAdapter.setOnItemChildClickListener(this);
        mygiftRecycler.setAdapter(giftCardAdapter);
        showLoadingView();
        GiftCardPresenter.getGiftCardList(String.valueOf(currentPage));
    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
        // Example: load-more moved the page from 2 to 3 and the request failed, so the page goes
        // back to 2 and the next load-more asks for 3 again; a failed refresh stays on page 1.
        if (mygiftRefresh.isLoadingMore() && currentPage > 1) {
            currentPage--;
        }
        // Both indicators are stopped because the callback cannot tell which gesture started the
        // request.
        mygiftRefresh.endRefreshing();
        mygiftRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(GiftCardEntity data) {
        Log.e("zq", "礼卡列表"+data);
        // Restarting at page 1 makes showGiftCardData replace the list instead of appending.
        currentPage = 1;
        GiftCardPresenter.getGiftCardList(String.valueOf(currentPage));
    }

    @Override
    public void applyResult() {
        isLoadMore = true;
        mygiftRefresh.endRefreshing();
        mygiftRefresh.endLoadingMore();
    }

    @Override
    public void showGiftCardData(GiftCardEntity data) {
        entity = data.getEntity().getList();
        // Page 1 replaces the adapter contents, as on first load or pull-to-refresh; any later
        // page is appended after the earlier ones.
        if (currentPage == 1) {
            giftCardAdapter.setNewData(this.entity);
        } else {
            giftCardAdapter.addData(this.entity);
        }
        mygiftRefresh.endRefreshing();
        mygiftRefresh.endLoadingMore();

    }

    @OnClick({R.id.gift_activation})
    public void onViewClicked() {
        activationCardPop.showPopupWindow();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gift_card;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int injectTarget() {
        return R.id.mygift_refresh;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and re-enables load-more, clearing the backing list before
        // the reply replaces it.
        currentPage = 1;
        if (mGiftCardDatas.size() > 0) {
            mGiftCardDatas.clear();
        }
        GiftCardPresenter.getGiftCardList(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to start loading more.
        if (isLoadMore) {
            return false;
        }
        // Example: with page 2 shown, currentPage becomes 3 and "3" is requested; the reply is
        // appended because currentPage is not 1.
        currentPage++;
        GiftCardPresenter.getGiftCardList(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onActivationClick(String cardNum, String cardPwd) {
        // Activation from the popup sends id "0" with the typed card number and password.
        GiftCardPresenter.activationCard("0", cardNum, cardPwd);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child click on a row activates that row's card with its own id, code and password.
        GiftCardEntity.EntityBean.ListBean data = (GiftCardEntity.EntityBean.ListBean) adapter.getItem(position);
        int id = data.getId();
        String code = data.getCode();
        String codePwd = data.getCodePwd();
        GiftCardPresenter.activationCard(String.valueOf(id), code, codePwd);
    }

}
