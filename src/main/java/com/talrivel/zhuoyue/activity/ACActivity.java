/*
 * Shows a vertical list of activity entries handed in by the caller and returns the one the user
 * taps. initView reads the list from the intent and sets up the RecyclerView. initData then wraps
 * that same list in an adapter and registers this activity as the item click listener. A tap puts
 * the entry's name and id into a result intent under code 602 and finishes. The back view, wired
 * in the binding class, finishes without setting a result.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.OrderActivityAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;
import com.talrivel.zhuoyue.util.Constant;

import java.util.List;

/**
 * 描述：活动业务处理
 */
public class ACActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    RecyclerView activityRecycler;
    /**
     * Result code passed to setResult; the caller has to check for 602 to tell a pick apart from a
     * plain back press.
     */
    private int RESULTCODE = 602;
    private List<SubmitOrderEntity.EntityBean.ActivityBean> actityList;
    private OrderActivityAdapter orderActivityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ac;
    }

    @Override
    protected void initView() {
        // initData builds the adapter over this list, so it relies on this read having happened
        // first; getSerializableExtra gives null when the extra is absent.
        actityList = (List<SubmitOrderEntity.EntityBean.ActivityBean>) getIntent().getSerializableExtra(Constant.ORDER_TO_ACTIVITY_DATA);
        activityRecycler.setHasFixedSize(true);
        activityRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        orderActivityAdapter = new OrderActivityAdapter(R.layout.item_order_activity, actityList);
        orderActivityAdapter.setOnItemClickListener(this);
        orderActivityAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        orderActivityAdapter.isFirstOnly(true);
        activityRecycler.setAdapter(orderActivityAdapter);
    }


    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void showDataSuccess(Object date) {
    }

    @Override
    public void showDataError(String msg) {
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void setAdapter() {
    }

    /**
     * Called by the binding's back-view listener; no result is set, so the caller gets the default
     * cancelled result.
     */
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's own list, indexed by the clicked position, so the picked entry matches
        // what is on screen.
        List<SubmitOrderEntity.EntityBean.ActivityBean> data = adapter.getData();
        Long activityId = data.get(position).getId();
        String activityName = data.get(position).getActivityName();
        Intent intent = new Intent();
        // The caller reads these two extras under the same Constant keys, the id as a Long.
        intent.putExtra(Constant.ACTIVITY_NAME, activityName);
        intent.putExtra(Constant.ACTIVITY_ID, activityId);
        setResult(RESULTCODE, intent);
        this.finish();
    }
}
