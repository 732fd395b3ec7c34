/*
 * Binds each coupon listed on the order page: its type label, the amount with the number drawn
 * twice as large, the spending condition, a red or gray background by status, the validity text
 * and the subject range. A coupon with no coupon details is skipped entirely.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;

import java.util.List;

/**
 * @Type: 提交订单 可使用优惠券的列表 Adapter
 */
public class OrderCouponAdapter extends BaseQuickAdapter<SubmitOrderEntity.EntityBean.CouponCodeListBean, BaseViewHolder> {
    public OrderCouponAdapter(int layoutResId, List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponList) {
        super(layoutResId, couponList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderEntity.EntityBean.CouponCodeListBean item) {
        // Returning here leaves every view in the row with whatever an earlier binding put there.
        if (item.getCoupon() == null) return;

        // 金额部分放大显示
        SpannableStringBuilder style = null;

        // 设置类型
        String type;
        // Type 1 is the discount form; every other type is treated as a cash voucher.
        if (item.getType() == 1) { // 折扣券
            type = item.getCoupon().getLimitAtion() + "\u6298";
            helper.setText(R.id.tv_coupon_type, "\u6298\u6263\u5238");
            // 设置部分字体大小
            style = new SpannableStringBuilder(type);
            // The span covers all but the last character, so only the number grows; e.g. a limit
            // that prints as 8.5 gives a 4-character string, and the span 0..3 enlarges "8.5".
            style.setSpan(new RelativeSizeSpan(2), 0, type.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {    //  代金券
            helper.setText(R.id.tv_coupon_type, "\u4ee3\u91d1\u5238");
            // The cast drops any fraction, e.g. 50.0 becomes 50. The span from index 1 then
            // enlarges the digits and leaves the one-character prefix at normal size.
            type = "\uffe5" + (int) item.getCoupon().getLimitAtion();
            // 设置金额字体大小
            style = new SpannableStringBuilder(type);
            style.setSpan(new RelativeSizeSpan(2), 1, type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.tv_coupon_condition, "\u6d88\u8d39\u6ee1" + item.getCoupon().getMinAmount() + "\u5143\u65f6\u53ef\u4f7f\u7528\uff0c\u4e0d\u542b\u4f18\u60e0\u91d1\u989d");
        LinearLayout couponBg = helper.getView(R.id.ll_coupon_bg);
        // 优惠券可用状态
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.tv_coupon_condition, mContext.getResources().getColor(R.color.col_ff575d));
            couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.my_coupon_red));
        } else { // 不可用优惠券
            helper.setTextColor(R.id.tv_coupon_condition, mContext.getResources().getColor(R.color.col_bfbfbf));
            couponBg.setBackgroundResource(R.drawable.my_coupon_gray);
        }
        TextView couponPriceTv = helper.getView(R.id.tv_coupon_price);
        couponPriceTv.setText(style);

        // 有效时间
        switch (item.getCoupon().getTimeType()) {
            case 1: //指定日
                if (!TextUtils.isEmpty(item.getCoupon().getEndTime())) {
                    helper.setText(R.id.tv_coupon_time, "\u6709\u6548\u671f\u81f3 " + item.getEndTime().split(" ")[0]);
                }
                break;
            case 2: //长期有效
                helper.setText(R.id.tv_coupon_time, "\u957f\u671f\u6709\u6548");
                break;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("\u9002\u7528\u4e8e: ");
        // With a subject map the parent and child subject names are joined with "-", which needs
        // getSubChildmap() to be non-null. Without a map a fixed label is appended instead.
        if (item.getCoupon().getSubjectMap() != null) {
            builder.append(item.getCoupon().getSubjectMap().getSubjectName() + "-" + item.getCoupon().getSubjectMap().getSubChildmap().getSubjectName());
        } else {
            builder.append("\u5168\u90e8\u8bfe\u7a0b");
        }
        // 可用课程
        helper.setText(R.id.tv_coupon_range, builder.toString());
    }
}
