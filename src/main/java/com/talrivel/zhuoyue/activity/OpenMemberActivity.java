/*
 * Shows the membership plans a user can open, lets the user pick one, and passes the chosen plan's
 * id on to SubmitOrderActivity. getPresenter creates the MyMemberPresenter and keeps it in
 * myMemberPresenter; initView attaches it, and initData and reloadActivity use it to call
 * queryUserMemberList, so getPresenter must have run before any of them. The reply arrives in
 * showDataSuccess or showDataError, and a success fills the adapter and switches between the list
 * and the empty-state layout. A tap on a row marks that plan as checked and stores its id in
 * memberId, which the open-now button needs before it moves on.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.MemberListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.MyMemberContract;
import com.talrivel.zhuoyue.entity.UserMemberBuyRecord;
import com.talrivel.zhuoyue.entity.UserMemberEntity;
import com.talrivel.zhuoyue.entity.UserMemberListEntity;
import com.talrivel.zhuoyue.presenter.MyMemberPresenter;
import com.talrivel.zhuoyue.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 开通会员
 */
public class OpenMemberActivity extends BaseActivity<MyMemberPresenter, UserMemberListEntity> implements MyMemberContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * These three views are assigned by OpenMemberActivity_ViewBinding, which sets them directly
     * and so needs them not to be private.
     */
    RecyclerView memberListRecyclerView;
    RelativeLayout no_record;
    Button open_now;

    /**
     * Zero means no plan has been picked yet, and onViewClicked will not start an order while it
     * stays zero.
     */
    private int memberId;
    private MyMemberPresenter myMemberPresenter;
    /**
     * Holds the same list the adapter shows after showDataSuccess, so the clearing loop in
     * onItemClick resets the flags on the rows that are actually displayed.
     */
    private List<UserMemberListEntity.EntityBean> mMemberDatas;
    private MemberListAdapter memberListAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_open_member;
    }


    @Override
    protected View injectTarget() {
        return findViewById(R.id.member_stateView);
    }

    @Override
    protected void reloadActivity() {
        myMemberPresenter.queryUserMemberList();
    }

    @Override
    public MyMemberPresenter getPresenter() {
        // Kept in a field because initView, initData and reloadActivity call the presenter through
        // myMemberPresenter.
        myMemberPresenter = new MyMemberPresenter(this);
        return myMemberPresenter;
    }

    @Override
    protected void initView() {
        myMemberPresenter.attachView(this, this);
        memberListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Builds an empty list only when none exists yet, so the adapter below always gets a list
        // instead of null.
        if (null == mMemberDatas) {
            mMemberDatas = new ArrayList<>();
        }

        memberListAdapter = new MemberListAdapter(R.layout.item_member_list, mMemberDatas);
        memberListAdapter.setOnItemClickListener(this);
        memberListRecyclerView.setAdapter(memberListAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(Message mes) {
        // Only a message whose what is 1104 closes the screen; any other Message posted on the bus
        // is ignored here.
        if (mes.what == 1104) {
            finish();
        }

    }

    @Override
    protected void initData() {
        showLoadingView();
        myMemberPresenter.queryUserMemberList();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(UserMemberListEntity entity) {
        // An empty plan list hides both the list and the open-now button and shows no_record,
        // which leaves the user no way to start an order.
        if (entity.getEntity().size() == 0) {
            no_record.setVisibility(View.VISIBLE);
            memberListRecyclerView.setVisibility(View.GONE);
            open_now.setVisibility(View.GONE);
        } else {

            no_record.setVisibility(View.GONE);
            memberListRecyclerView.setVisibility(View.VISIBLE);
            open_now.setVisibility(View.VISIBLE);
            // The field is pointed at the new list before the adapter gets it, so later selection
            // changes and the adapter work on one shared list.
            mMemberDatas = entity.getEntity();
            memberListAdapter.setNewData(entity.getEntity());
        }
    }

    @Override
    public void showDataError(String backMsg) {
        showShortToast(backMsg);
    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_list_back:
                finish();
                break;
            case R.id.open_now:
                // Example: after a tap on a plan with id 5, memberId is 5, and the bundle carries
                // ORDER_MEMBER and 5 to SubmitOrderActivity; with no tap yet it is 0 and only the
                // toast appears.
                if (memberId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_MEMBER);
                    bundle.putInt(Constant.MEMBER_ID_KEY, memberId);
                    startActivity(SubmitOrderActivity.class, bundle);
                } else {
                    showShortToast("请选择要开通的会员");
                }


                break;
        }

    }

    @Override
    public void showIsMember(UserMemberEntity entity) {

    }

    @Override
    public void userMemberBuyRecordResult(UserMemberBuyRecord entity) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every flag first so that at most one plan is checked at a time;
        // notifyDataSetChanged then redraws all rows, including the one that lost its check.
        for (UserMemberListEntity.EntityBean entityBean : mMemberDatas) {
            entityBean.setCheck(false);
        }

        UserMemberListEntity.EntityBean bean = (UserMemberListEntity.EntityBean) adapter.getItem(position);
        memberId = bean.getId();
        bean.setCheck(true);
        adapter.notifyDataSetChanged();
    }
}
