package com.talrivel.zhuoyue.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseDialogFragment;
import com.talrivel.zhuoyue.entity.CourseCouponEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情:可领取的课程优惠券列表
 */
public class CourseCouponDialog extends BaseDialogFragment {

    private final List<CourseCouponEntity.EntityBean> coupons = new ArrayList<>();
    private CouponAdapter couponAdapter;
    private OnTakeCouponListener onTakeCouponListener;

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.coupon_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new CouponAdapter(coupons);
        couponAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (onTakeCouponListener != null) {
                onTakeCouponListener.onTakeCoupon(String.valueOf(coupons.get(position).getId()));
            }
        });
        recyclerView.setAdapter(couponAdapter);
        view.findViewById(R.id.coupon_dialog_close).setOnClickListener(v -> dismiss());
    }

    public void setCouponData(List<CourseCouponEntity.EntityBean> data) {
        coupons.clear();
        if (data != null) {
            coupons.addAll(data);
        }
        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }
    }

    public void setOnTakeCouponListener(OnTakeCouponListener onTakeCouponListener) {
        this.onTakeCouponListener = onTakeCouponListener;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_course_coupon;
    }

    @Override
    protected int setStyle() {
        return R.style.CouponDialogTheme;
    }

    public interface OnTakeCouponListener {
        void onTakeCoupon(String couponId);
    }

    private static class CouponAdapter extends BaseQuickAdapter<CourseCouponEntity.EntityBean, BaseViewHolder> {

        CouponAdapter(List<CourseCouponEntity.EntityBean> data) {
            super(R.layout.item_take_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseCouponEntity.EntityBean item) {
            //类型 1:折扣券 其他:代金券
            helper.setText(R.id.item_coupon_price, item.getType() == 1 ? item.getLimitAtion() + "折" : "￥" + (int) item.getLimitAtion())
                    .setText(R.id.item_coupon_type, item.getType() == 1 ? "折扣券" : "代金券")
                    .setText(R.id.item_coupon_range, "消费满" + item.getMinAmount() + "元时可使用")
                    .addOnClickListener(R.id.item_coupon_take);
        }
    }
}
