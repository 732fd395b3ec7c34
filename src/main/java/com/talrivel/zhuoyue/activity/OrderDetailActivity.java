/*
 * Shows one order. The order number, time and the three prices come in as Intent extras, and the
 * order's item list comes in as a serialized list; initData shows all of them at once. initData
 * then asks OrderDetailPresenter for more order info by orderId. The presenter reports through
 * setOrderCourse and setOrderCoupon, and each of them makes its section visible and fills it with
 * a NameAdapter. onViewClicked, wired up by OrderDetailActivity_ViewBinding, closes the screen or
 * opens the course list or the coupon list.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.MyOrderChildAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.OrderDetailContract;
import com.talrivel.zhuoyue.entity.MyOrderEntity;
import com.talrivel.zhuoyue.entity.OrderDetailEntity;
import com.talrivel.zhuoyue.presenter.OrderDetailPresenter;
import com.talrivel.zhuoyue.util.Constant;

import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, OrderDetailEntity> implements OrderDetailContract.View {
    /**
     * Assigned by OrderDetailActivity_ViewBinding, so these view fields cannot be private.
     */
    RecyclerView orderDetailListView;
    RecyclerView orderCourseList;
    RecyclerView orderCouponList;
    TextView orderDetailNum;
    TextView orderDetailTime;
    TextView orderDetailRealPrice;
    TextView orderDetailYhPrice;
    TextView orderDetailAllPrice;
    LinearLayout orderCourseCoupon;
    LinearLayout orderCourse;
    LinearLayout orderCoupon;

    /**
     * Filled from the Intent extras in initData; the strings are shown exactly as passed, with no
     * parsing or arithmetic.
     */
    private String time, allPrice, realPrice, yhPrice, orderId,orderNum;

    //填充集合数据
    private List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> orderData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.detail_content);
    }

    @Override
    public OrderDetailPresenter getPresenter() {
        // Unlike OpenMemberActivity, no reference is kept here; initData reaches the presenter
        // through mPresenter.
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Static, so it holds no reference to the activity; it puts each NameBean's name into the
     * item_name view of one row, and both the course and coupon lists use it.
     */
    private static class NameAdapter extends BaseQuickAdapter<OrderDetailEntity.EntityBean.NameBean, BaseViewHolder> {
        public NameAdapter(List<OrderDetailEntity.EntityBean.NameBean> data) {
            super(R.layout.layout_item_name_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailEntity.EntityBean.NameBean item) {
            helper.setText(R.id.item_name, item.getName());
        }


    }

    @Override
    protected void initData() {
        // The view is attached before getOrderInfoActivity is called below, so the presenter has
        // somewhere to send setOrderCourse and setOrderCoupon.
        mPresenter.attachView(this, this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, every field here stays null and orderData stays null.
        if (bundle != null) {
            time = bundle.getString("time");
            allPrice = bundle.getString("allPrice");
            yhPrice = bundle.getString("yhPrice");
            realPrice = bundle.getString("realPrice");
            orderId = bundle.getString("orderId");
            orderNum = bundle.getString(Constant.ORDER_NUM_KEY);
            // The sender must put a serialized list of OrderDetailsListBean under
            // ORDER_CHILD_DATA_KEY; the cast is unchecked.
            orderData = (List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean>) bundle.getSerializable(Constant.ORDER_CHILD_DATA_KEY);
        }
        orderCourseList.setLayoutManager(new LinearLayoutManager(this));
        orderCourseList.setHasFixedSize(true);
        // With nested scrolling off, these lists hand scroll gestures to the enclosing scroll
        // container instead of scrolling on their own.
        orderCourseList.setNestedScrollingEnabled(false);

        orderCouponList.setLayoutManager(new LinearLayoutManager(this));
        orderCouponList.setHasFixedSize(true);
        orderCouponList.setNestedScrollingEnabled(false);

        orderDetailNum.setText(orderNum);
        orderDetailTime.setText(time);
        // Example: a realPrice extra of "99.00" is shown as "¥99.00"; the value is not rounded or
        // reformatted.
        orderDetailRealPrice.setText(String.format("¥%s", realPrice));
        orderDetailYhPrice.setText(String.format("¥%s", yhPrice));
        orderDetailAllPrice.setText(String.format("¥%s", allPrice));
        orderDetailListView.setLayoutManager(new LinearLayoutManager(this));
        MyOrderChildAdapter adapter = new MyOrderChildAdapter(R.layout.item_my_order_child_list, orderData,true);
        orderDetailListView.setNestedScrollingEnabled(false);
        orderDetailListView.setAdapter(adapter);
        // The loading view goes up right before the request, so it covers the wait for the
        // presenter's reply.
        showLoadingView();
        mPresenter.getOrderInfoActivity(orderId);
    }


    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void showDataError(String backMsg) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setOrderCourse(List<OrderDetailEntity.EntityBean.NameBean> name) {
        // orderCourseCoupon is the shared outer block; either call on its own makes it visible,
        // along with that call's own section.
        orderCourseCoupon.setVisibility(View.VISIBLE);
        orderCourse.setVisibility(View.VISIBLE);
        orderCourseList.setAdapter(new NameAdapter(name));
    }

    @Override
    public void setOrderCoupon(List<OrderDetailEntity.EntityBean.NameBean> coupon) {
        orderCourseCoupon.setVisibility(View.VISIBLE);
        orderCoupon.setVisibility(View.VISIBLE);
        orderCouponList.setAdapter(new NameAdapter(coupon));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_back:
                OrderDetailActivity.this.finish();
                break;
            case R.id.order_my_course:
                startActivity(MyCourseAct.class);
                break;
            case R.id.order_my_coupon:
                startActivity(CouponActivity.class);
                break;
            default:
                break;
        }
    }
}
