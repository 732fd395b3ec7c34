/*
 * Shows the user's messages as a paged list with pull-to-refresh, load-more, an edit mode for
 * selecting and deleting messages, and marking a message as read. initData builds the adapter and
 * asks the presenter for page 1, and the presenter answers through showDataSuccess, showDataError
 * or applyResult. The field currentPage is shared by every request path: page 1 replaces the list
 * and later pages are appended. initView, initData and the other handlers use myMsgPresenter,
 * which only getPresenter assigns, so getPresenter must run before them.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.MyMsgAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.MyMsgContract;
import com.talrivel.zhuoyue.entity.MsgEntity;
import com.talrivel.zhuoyue.presenter.MyMsgPresenter;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.widget.DeletePop;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends BaseActivity<MyMsgPresenter, MsgEntity> implements MyMsgContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

	ImageView registerTitleBack;
	TextView msgEditBtn;
	RecyclerView msgRecyclerView;
	BGARefreshLayout msgRefresh;
	CheckBox msgCkb;
	RelativeLayout msgAllBtn;
	RelativeLayout msgDel;
	/**
	 * Page number sent to the presenter as a string; 1 means the first page.
	 */
	private int currentPage = 1;
	/**
	 * While true, load-more requests are declined. applyResult sets it and a pull-to-refresh
	 * clears it.
	 */
	private boolean isLoadMore;
	private BGAMeiTuanRefreshViewHolder refreshHolder;
	private ArrayList<MsgEntity.EntityBean.ListBean> mMsgDatas;
	LinearLayout msgBotoom;
	private MyMsgAdapter myMsgAdapter;
	private MyMsgPresenter myMsgPresenter;

	@Override
	protected View injectTarget() {
		return findViewById(R.id.msg_state_view);
	}

	@Override
	protected void reloadActivity() {
		// Retries whatever page was last requested, not necessarily page 1.
		myMsgPresenter.getMsgList(String.valueOf(currentPage));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_msg;
	}

	@Override
	public MyMsgPresenter getPresenter() {
		// The only assignment of myMsgPresenter.
		myMsgPresenter = new MyMsgPresenter(this);
		return myMsgPresenter;
	}


	@Override
	protected void initView() {
		myMsgPresenter.attachView(this, this);
		refreshHolder = RefreshUtil.getRefreshHolder(true);
		msgRefresh.setRefreshViewHolder(refreshHolder);
		msgRefresh.setDelegate(this);
		msgRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
		//让进来时和没有数据是编辑按钮不能点击
		msgEditBtn.setEnabled(false);
	}

	@Override
	protected void initData() {
		if (mMsgDatas == null) {
			mMsgDatas = new ArrayList<>();
		}
		myMsgAdapter = new MyMsgAdapter(R.layout.item_my_msg, mMsgDatas);
		myMsgAdapter.setOnItemClickListener(this);
		myMsgAdapter.setOnItemChildClickListener(this);
		msgRecyclerView.setAdapter(myMsgAdapter);
		// The first request starts at page 1, so its result goes through setNewData.
		myMsgPresenter.getMsgList(String.valueOf(currentPage));


	}

	@Override
	public void setAdapter() {

	}

	@Override
	public void unRegisterSomething() {
		refreshHolder = null;
	}

	@Override
	public void showDataSuccess(MsgEntity entity) {
		//编辑按钮可以点击
		msgEditBtn.setEnabled(true);
		List<MsgEntity.EntityBean.ListBean> list = entity.getEntity().getList();
		// For example, after two load-mores currentPage is 3, so the list is appended rather than
		// replaced.
		if (currentPage == 1) {
			myMsgAdapter.setNewData(list);
		} else {
			myMsgAdapter.addData(list);
		}
		// Both indicators are ended because this result may answer either a refresh or a
		// load-more.
		msgRefresh.endRefreshing();
		msgRefresh.endLoadingMore();

	}

	@Override
	public void applyResult() {
		// Resets to page 1 and leaves edit mode, and blocks load-more until the next
		// pull-to-refresh.
		isLoadMore = true;
		msgRefresh.endRefreshing();
		msgRefresh.endLoadingMore();
		currentPage = 1;
		if (mMsgDatas != null) {
			mMsgDatas.clear();
		}
		msgBotoom.setVisibility(View.GONE);
		myMsgAdapter.setCkVisable(false);
		myMsgPresenter.getMsgList(String.valueOf(currentPage));

	}

	@Override
	public void showDataError(String msg) {
		msgRefresh.endRefreshing();
		msgRefresh.endLoadingMore();
		//没有消息时清空列表并隐藏编辑按钮
		if (msg.equals("no_msg")) {
			msgEditBtn.setVisibility(View.GONE);
			currentPage = 1;
			if (mMsgDatas != null) {
				mMsgDatas.clear();
			}
			msgBotoom.setVisibility(View.GONE);
			myMsgAdapter.setCkVisable(false);
			myMsgAdapter.notifyDataSetChanged();
		} else if (msg.equals("update_list")) {
			myMsgAdapter.notifyDataSetChanged();
		}


	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.register_title_back:
				finish();
				break;
			case R.id.msg_edit_btn:
				// The edit button toggles the bottom bar. Entering edit mode first clears the
				// select-all checkbox and the adapter's all flag, so no earlier selection carries
				// over.
				if (msgBotoom.getVisibility() == View.VISIBLE) {
					msgBotoom.setVisibility(View.GONE);
					myMsgAdapter.setCkVisable(false);
					myMsgAdapter.notifyDataSetChanged();
				} else if (msgBotoom.getVisibility() == View.GONE) {
					msgBotoom.setVisibility(View.VISIBLE);
					msgCkb.setChecked(false);
					myMsgAdapter.setIsAll(false);
					myMsgAdapter.setCkVisable(true);
					myMsgAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.msg_all_btn:
				// The checkbox and the adapter's all flag are flipped together so they stay in
				// step.
				if (msgCkb.isChecked()) {
					msgCkb.setChecked(false);
					myMsgAdapter.setIsAll(false);
					myMsgAdapter.isFirstOnly(false);
					myMsgAdapter.notifyDataSetChanged();
				} else {
					msgCkb.setChecked(true);
					myMsgAdapter.setIsAll(true);
					myMsgAdapter.isFirstOnly(false);
					myMsgAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.msg_del:
				// Nothing is removed until the user confirms in the popup. The adapter's checked
				// items are then passed to the presenter as one string.
				final DeletePop deletePop = new DeletePop(this);
				deletePop.showPopupWindow();
				deletePop.setOnConfirmClickListener(() -> {
					String checkedItem = myMsgAdapter.getCheckedItem();
					myMsgPresenter.removeMsg(checkedItem);
				});
				break;
		}
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// The page is reset before the request so that the result replaces the list.
		currentPage = 1;
		myMsgPresenter.getMsgList(String.valueOf(currentPage));
		isLoadMore = false;
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Returning false declines the load-more, so no request is made and the page number stays
		// the same.
		if (isLoadMore) {
			return false;
		} else {
			// For example, page 1 becomes 2 and the result is appended by showDataSuccess.
			currentPage = currentPage + 1;
			//请求数据
			myMsgPresenter.getMsgList(String.valueOf(currentPage));

			return true;
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		MsgEntity.EntityBean.ListBean listBean = (MsgEntity.EntityBean.ListBean) adapter.getItem(position);
		//状态为1时设为-1，标记为已读并请求接口改变阅读状态
		if (listBean.getStatus() == 1) {
			listBean.setStatus(-1);
			// The row is updated locally before the server call. Because only status 1 is handled,
			// tapping an already read message sends nothing.
			myMsgAdapter.setPosRead(position, true);
			myMsgAdapter.notifyDataSetChanged();
			myMsgPresenter.changeMsgStatus(String.valueOf(listBean.getId()), String.valueOf(listBean.getUserId()));
		}

	}
}
