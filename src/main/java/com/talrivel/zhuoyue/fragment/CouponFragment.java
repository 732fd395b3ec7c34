/*
 * Shows a paged list of coupons with pull-to-refresh and load-more, fetched through
 * CouponPresenter with the page number passed as a string. Refresh resets the page to 1.
 * showCouponData replaces the list for page 1 and appends it for any later page. Tapping a child
 * view of a coupon toggles its shop info: a hidden row makes the presenter fetch the shops, and
 * setCouponShopData formats and shows their names, while a shown row is collapsed locally.
 * applyResult ends both indicators and blocks load-more until the next refresh.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.CouponAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.CouponContract;
import com.talrivel.zhuoyue.entity.CouponEntity;
import com.talrivel.zhuoyue.entity.CouponShopDataEntity;
import com.talrivel.zhuoyue.presenter.CouponPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功   能: 课程优惠券
 */

public class CouponFragment extends BaseFragment<CouponPresenter, CouponEntity> implements CouponContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    RecyclerView mycouponRecycler;
    BGARefreshLayout mycouponRefresh;
    private CouponPresenter couponPresenter;
    /**
     * Page last requested: it starts at 1, refresh resets it, and load-more advances it.
     */
    private int currentPage = 1;
    /**
     * While true, load-more is refused; applyResult sets it and a refresh clears it.
     */
    private boolean isLoadMore;
    private CouponAdapter couponAdapter;
    private ArrayList<CouponEntity.EntityBean.ListBean> mCouponDatas;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected int injectTarget() {
        return R.id.mycoupon_refresh;
    }

    /**
     * Both arguments are ignored; each call returns a new fragment with no arguments set.
     */
    public static CouponFragment newInstance(String param1, String param2) {
        CouponFragment fragment = new CouponFragment();
        return fragment;
    }

    @Override
    public CouponPresenter getPresenter() {
        couponPresenter = new CouponPresenter(getActivity());
        return couponPresenter;
    }

    @Override
    public void setAdapter() {

    }

    /**
     * Stops both spinners and sets isLoadMore, after which onBGARefreshLayoutBeginLoadingMore
     * returns false until a pull-to-refresh clears the flag.
     */
    @Override
    public void applyResult() {
        isLoadMore = true;
        mycouponRefresh.endRefreshing();
        mycouponRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void showDataSuccess(CouponEntity couponEntity) {

    }

    @Override
    protected void initView() {
        // Uses couponPresenter, which only getPresenter assigns, so getPresenter must have run
        // before initView.
        couponPresenter.attachView(this, getActivity());
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        mycouponRefresh.setRefreshViewHolder(refreshViewHolder);
        mycouponRefresh.setDelegate(this);
        mycouponRecycler.setHasFixedSize(true);
        mycouponRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData(Bundle bundle) {
        // Keeps the existing list if this fragment instance already created one.
        if (mCouponDatas == null) {
            mCouponDatas = new ArrayList<>();
        }
        couponAdapter = new CouponAdapter(R.layout.item_coupon, mCouponDatas);
        //点击事件
        couponAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CouponEntity.EntityBean.ListBean listBean = couponAdapter.getItem(position);
            if (listBean != null) {
                if (!listBean.isShow()) {
                    couponPresenter.getCouponShopData(String.valueOf(listBean.getCouponId()), position);
                } else {
                    listBean.setShow(false);
                    couponAdapter.refreshNotifyItemChanged(position);
                }
            }
        });
        couponAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        couponAdapter.isFirstOnly(true);
        couponAdapter.setNotDoAnimationCount(3);
        mycouponRecycler.setAdapter(couponAdapter);
        // Requests currentPage, which is 1 on the first load but keeps its last value if initData
        // runs again.
        showLoadingView();
        couponPresenter.getCouponList(String.valueOf(currentPage));
    }

    @Override
    protected void doRetry() {

    }

    /**
     * Page 1 replaces the adapter's data and later pages append. For example, after two load-mores
     * currentPage is 3, and its coupons follow those of pages 1 and 2. Both indicators are ended
     * whichever one started the request.
     */
    @Override
    public void showCouponData(CouponEntity couponEntity) {
        List<CouponEntity.EntityBean.ListBean> dataList = couponEntity.getEntity().getList();
        if (currentPage == 1) {
            couponAdapter.setNewData(dataList);
        } else {
            couponAdapter.addData(dataList);
        }
        mycouponRefresh.endRefreshing();
        mycouponRefresh.endLoadingMore();
    }

    /**
     * Joins shop names as 《A》,《B》: the first name gets no leading comma because sb is still empty,
     * and an empty shopData gives an empty string. The text is stored on the coupon at position
     * and the row is redrawn expanded; if getItem returns null, the text is dropped.
     */
    @Override
    public void setCouponShopData(List<CouponShopDataEntity.EntityBean> shopData, int position) {
        CouponEntity.EntityBean.ListBean listBean = couponAdapter.getItem(position);
        StringBuilder sb = new StringBuilder();
        for (CouponShopDataEntity.EntityBean entityBean : shopData) {
            if (TextUtils.isEmpty(sb)) {
                sb.append("《");
                sb.append(entityBean.getShop().getShopName());
                sb.append("》");
            } else {
                sb.append(",");
                sb.append("《");
                sb.append(entityBean.getShop().getShopName());
                sb.append("》");
            }
        }
        if (listBean != null) {
            listBean.setShopInfo(sb.toString());
            listBean.setShow(true);
            couponAdapter.refreshNotifyItemChanged(position);
        }
    }

    /**
     * Goes back to page 1, requests it, and clears isLoadMore so load-more works again.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        couponPresenter.getCouponList(String.valueOf(currentPage));
        isLoadMore = false;
    }

    /**
     * Returning false tells the refresh layout that no load-more is running. Otherwise the next
     * page is requested, and returning true keeps the footer showing until showCouponData or
     * applyResult ends it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        couponPresenter.getCouponList(String.valueOf(currentPage));
        return true;
    }
}
