/*
 * Dialog fragment listing coupons the user can claim, either one by one from each row's take
 * button or all at once. The dialog owns one list that setCouponData refills and the adapter is
 * built over; it may be filled before or after the view exists. Claiming only reports coupon ids
 * to the listener; the dialog stays open until the caller calls cancel.
 */
package com.talrivel.zhuoyue.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseDialogFragment;
import com.talrivel.zhuoyue.entity.CouponActivityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户可领取的活动优惠券,可单张领取或一键领取
 */
public class TakeCouponDialog extends BaseDialogFragment {

    /**
     * Final and refilled in place by setCouponData rather than replaced.
     */
    private final List<CouponActivityEntity.EntityBean> coupons = new ArrayList<>();
    private CouponAdapter couponAdapter;
    private OnTakeCouponListener onTakeCouponListener;

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.coupon_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new CouponAdapter(coupons);
        // Fires for the item_coupon_take button, which convert registers; the row position indexes
        // coupons directly.
        couponAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (onTakeCouponListener != null) {
                onTakeCouponListener.onTakeCoupon(String.valueOf(coupons.get(position).getId()));
            }
        });
        recyclerView.setAdapter(couponAdapter);
        view.findViewById(R.id.coupon_dialog_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.coupon_dialog_take_all).setOnClickListener(v -> {
            // Nothing happens with no listener or no coupons, so an empty id string is never sent.
            if (onTakeCouponListener == null || coupons.isEmpty()) {
                return;
            }
            StringBuilder ids = new StringBuilder();
            for (CouponActivityEntity.EntityBean coupon : coupons) {
                // Adds a comma before every id but the first, e.g. ids 3, 7 and 9 give "3,7,9".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(coupon.getId());
            }
            onTakeCouponListener.onTakeAllCoupon(ids.toString());
        });
    }

    public void setCouponData(List<CouponActivityEntity.EntityBean> data) {
        // A null list leaves the dialog empty.
        coupons.clear();
        if (data != null) {
            coupons.addAll(data);
        }
        // Before initComponent the adapter is still null, so the data is only stored and shows
        // when the view is built.
        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }
    }

    public void setOnTakeCouponListener(OnTakeCouponListener onTakeCouponListener) {
        this.onTakeCouponListener = onTakeCouponListener;
    }

    /**
     * 全部领取后关闭
     */
    public void cancel() {
        // Does nothing when the fragment is not attached, so it can be called after the dialog has
        // already closed.
        if (isAdded()) {
            dismiss();
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_take_coupon;
    }

    @Override
    protected int setStyle() {
        return R.style.CouponDialogTheme;
    }

    public interface OnTakeCouponListener {
        void onTakeCoupon(String couponId);

        /**
         * @param couponIds 以逗号分隔的优惠券id
         */
        void onTakeAllCoupon(String couponIds);
    }

    private static class CouponAdapter extends BaseQuickAdapter<CouponActivityEntity.EntityBean, BaseViewHolder> {

        CouponAdapter(List<CouponActivityEntity.EntityBean> data) {
            super(R.layout.item_take_coupon, data);
        }

        /**
         * Type 1 shows the limit value followed by 折; any other type shows ￥ and the value cast to
         * int, which drops a fractional part, e.g. 20.5 shows ￥20.
         */
        @Override
        protected void convert(BaseViewHolder helper, CouponActivityEntity.EntityBean item) {
            //类型 1:折扣券 其他:代金券
            helper.setText(R.id.item_coupon_price, item.getType() == 1 ? item.getLimitAtion() + "折" : "￥" + (int) item.getLimitAtion())
                    .setText(R.id.item_coupon_type, item.getType() == 1 ? "折扣券" : "代金券")
                    .setText(R.id.item_coupon_range, "消费满" + item.getMinAmount() + "元时可使用")
                    .addOnClickListener(R.id.item_coupon_take);
        }
    }
}
