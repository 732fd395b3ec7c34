/*
 * Lists the coupon codes that the order screen sends over and returns the one the user taps to the
 * caller. initView reads that list from the ORDER_TO_COUPON_DATA intent extra and sets up the
 * RecyclerView; initData then builds the OrderCouponAdapter from the list, so initView must run
 * first. A tap puts the coupon's code and title into a result Intent with RESULTCODE and closes
 * the screen. Leaving through onViewClicked closes it without setting a result.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.OrderCouponAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;
import com.talrivel.zhuoyue.util.Constant;

import java.util.List;

public class OrderCouponActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener {
    RecyclerView mycouponRecycler;

    /**
     * The calling screen has to compare its result code with this value, 702, to know that a
     * coupon was chosen.
     */
    private int RESULTCODE = 702;


    // 填充集合数据
    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;
    private OrderCouponAdapter couponAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_coupon;
    }


    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initView() {
        // The extra holds the whole coupon list, serialized by the sender; the cast is unchecked,
        // so the sender must put a list of CouponCodeListBean under this key.
        couponCodeList = (List<SubmitOrderEntity.EntityBean.CouponCodeListBean>) getIntent().getSerializableExtra(Constant.ORDER_TO_COUPON_DATA);
        mycouponRecycler.setHasFixedSize(true);
        mycouponRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        couponAdapter = new OrderCouponAdapter(R.layout.item_coupon,couponCodeList);
        couponAdapter.setOnItemClickListener(this);
        couponAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // isFirstOnly(false) replays the load animation each time a row scrolls back in, and
        // setNotDoAnimationCount(3) lets the first three rows appear without it.
        couponAdapter.isFirstOnly(false);
        couponAdapter.setNotDoAnimationCount(3);
        mycouponRecycler.setAdapter(couponAdapter);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String backMsg) {

    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked() {
        this.finish();
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Reads from the adapter's own data so that position points to the same item the user
        // tapped.
        List data = adapter.getData();
        String securityCode = ((SubmitOrderEntity.EntityBean.CouponCodeListBean)data.get(position)).getCode();
        String couponName = ((SubmitOrderEntity.EntityBean.CouponCodeListBean)data.get(position)).getCoupon().getTitle();
        Intent intent = new Intent();
        intent.putExtra(Constant.COUPON_CODE, securityCode);
        intent.putExtra(Constant.COUPON_NAME, couponName);
        // setResult is called before finish so the code and name reach the caller when the screen
        // closes.
        setResult(RESULTCODE, intent);
        finish();
    }
}
