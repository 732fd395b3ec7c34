/*
 * Shows the user's orders in a paged pull-to-refresh list that can be extended with load-more.
 * Pages are requested through the presenter, and the presenter's callbacks fill the adapter. The
 * presenter stored by getPresenter is used by initView and every later request, so getPresenter
 * must run before initView. showDataSuccess replaces the list for page 1 and appends for later
 * pages; applyResult stops further load-more until a refresh. Cancelling goes through a confirm
 * dialog, then presenter.cancelOrder, and cancelOrderSuccess marks that row cancelled.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.MyOrderAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.MyOrderContract;
import com.talrivel.zhuoyue.entity.MyOrderEntity;
import com.talrivel.zhuoyue.presenter.MyOrderPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.widget.UsualDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter, MyOrderEntity> implements MyOrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {
	/**
	 * Page sent with each request; refresh and onRestart reset it to 1, and each accepted
	 * load-more adds 1.
	 */
	private int currentPage = 1;
	/**
	 * While true, load-more gestures are refused; only pull-to-refresh sets it back to false.
	 */
	private boolean isLoadMore;
	private BGAMeiTuanRefreshViewHolder refreshHolder;
	private MyOrderAdapter myOrderAdapter;
	private ArrayList<MyOrderEntity.EntityBean.ListBean> mOrderDatas;
	RecyclerView myOrderRecyclerView;
	BGARefreshLayout myOrderRefresh;
	private MyOrderPresenter myOrderPresenter;

	@Override
	protected View injectTarget() {
		return findViewById(R.id.my_order_refresh);
	}

	@Override
	protected void reloadActivity() {
		// Requests the current page rather than page 1, so with currentPage at 3 the result is
		// appended, not used to replace the list.
		myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_order;
	}

	@Override
	public MyOrderPresenter getPresenter() {
		myOrderPresenter = new MyOrderPresenter(this);
		return myOrderPresenter;
	}

	@Override
	protected void initView() {
		myOrderPresenter.attachView(this, this);
		refreshHolder = RefreshUtil.getRefreshHolder(true);
		myOrderRefresh.setRefreshViewHolder(refreshHolder);
		myOrderRefresh.setDelegate(this);
		myOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

	}

	@Override
	protected void initData() {
		// Reuses an existing list if initData runs again, instead of replacing the adapter's
		// backing data.
		if (mOrderDatas == null) {
			mOrderDatas = new ArrayList<>();
		}
		myOrderAdapter = new MyOrderAdapter(R.layout.item_myorder_list, mOrderDatas, this);
		myOrderAdapter.setOnItemClickListener(this);
		myOrderAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
		myOrderAdapter.isFirstOnly(false);
		// Child clicks in a row open a confirm dialog before cancelling; the row's item is looked
		// up by position only when the user confirms.
		myOrderAdapter.setOnItemChildClickListener((adapter, view, i) -> {
			UsualDialog usualDialog = new UsualDialog();
			usualDialog.setMessage("确定要取消该订单吗？");
			usualDialog.setOnPositiveClickListener("确定", () -> {
				MyOrderEntity.EntityBean.ListBean item = (MyOrderEntity.EntityBean.ListBean) adapter.getItem(i);
				if (item != null) {
					// The position is passed along so cancelOrderSuccess can update that one row
					// without reloading the page.
					myOrderPresenter.cancelOrder(item.getId(),i);
				}
			});
			usualDialog.setOnNegativeClickListener("稍后",()->{});
			usualDialog.setNegativeColor(R.color.main_color);
			usualDialog.show(getSupportFragmentManager(), "UsualDialog");
		});
		myOrderRecyclerView.setAdapter(myOrderAdapter);
		//请求我的订单
		showLoadingView();
		myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
	}

	@Override
	public void setAdapter() {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads page 1 whenever the screen comes back into view, so statuses changed elsewhere
		// are shown; isLoadMore is left unchanged here.
		currentPage = 1;
		myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
	}

	@Override
	public void unRegisterSomething() {
		refreshHolder = null;
	}

	@Override
	public void showDataSuccess(MyOrderEntity myOrderEntity) {
		// Example: after one load-more, currentPage is 2, so that page's orders are appended after
		// page 1's.
		if (currentPage == 1) {
			myOrderAdapter.setNewData(myOrderEntity.getEntity().getList());
		} else {
			myOrderAdapter.addData(myOrderEntity.getEntity().getList());
		}
		// Both indicators are ended because the response may answer either a refresh or a
		// load-more.
		myOrderRefresh.endRefreshing();
		myOrderRefresh.endLoadingMore();

	}

	@Override
	public void applyResult() {
		// Marks the list as finished: later load-more gestures return false without sending a
		// request.
		isLoadMore = true;
		myOrderRefresh.endRefreshing();
		myOrderRefresh.endLoadingMore();
	}

	@Override
	public void cancelOrderSuccess(int pos) {
		// pos indexes the adapter's current data; the status is set locally to CANCEL and only
		// that row is redrawn.
		MyOrderEntity.EntityBean.ListBean listBean = (MyOrderEntity.EntityBean.ListBean) myOrderAdapter.getData().get(pos);
		listBean.setOrderStatus("CANCEL");
		myOrderAdapter.notifyItemChanged(pos);
	}

	@Override
	public void showDataError(String msg) {
		showShortToast(msg);
	}

	/**
	 * Not an override; it closes the screen when called.
	 */
	public void onViewClicked() {
		finish();
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		currentPage = 1;
		myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
		// A refresh allows load-more again, because paging restarts from page 1.
		isLoadMore = false;
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Returning false tells BGARefreshLayout not to start loading more; returning true keeps
		// its loading state until endLoadingMore.
		if (isLoadMore) {
			return false;
		} else {
			// Example: with currentPage at 1, this requests page 2, and showDataSuccess appends
			// the result.
			currentPage = currentPage + 1;
			//请求订单
			myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
			return true;
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		MyOrderEntity.EntityBean.ListBean listBean = (MyOrderEntity.EntityBean.ListBean) adapter.getItem(position);
		if (listBean != null) {
			String orderStatus = listBean.getOrderStatus();
			// Only INIT and SUCCESS orders respond to a tap; rows with any other status do
			// nothing.
			if (orderStatus.equals("INIT")) {
				Bundle bundle = new Bundle();
				// The unpaid branch sends the numeric id under ORDER_NUM_KEY, while the SUCCESS
				// branch sends getOrderNo under the same key.
				String orderNo = String.valueOf(listBean.getId());
				bundle.putBoolean(Constant.IS_PAY_AGAIN, true);
				bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
				//把订单里的内容数据传过去
				List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> orderDetailsList = listBean.getOrderDetailsList();
				// The cast only works if the returned list's runtime class implements
				// Serializable.
				Serializable data = (Serializable) orderDetailsList;
				bundle.putSerializable(Constant.ORDER_CHILD_DATA_KEY, data);
				startActivity(SubmitOrderActivity.class, bundle);
			} else if (orderStatus.equals("SUCCESS")) {
				//已完成的订单查看详情
				Bundle bundle = new Bundle();
				bundle.putString(Constant.ORDER_NUM_KEY, listBean.getOrderNo());
				bundle.putString("time", listBean.getCreateTime());
				// All prices are passed as text made by String.valueOf, so the detail screen
				// receives strings, not numbers.
				String sumPrice = String.valueOf(listBean.getSumPrice());

				bundle.putString("allPrice", sumPrice);
				String yhPrice = String.valueOf(listBean.getYhPrice());
				bundle.putString("yhPrice", yhPrice);
				String realPrice = String.valueOf(listBean.getRealPrice());
				bundle.putString("realPrice", realPrice);
				String id = String.valueOf(listBean.getId());
				bundle.putString("orderId", id);
				bundle.putSerializable(Constant.ORDER_CHILD_DATA_KEY, (Serializable) listBean.getOrderDetailsList());
				startActivity(OrderDetailActivity.class, bundle);
			}
		}
	}
}
