/*
 * Binds one coupon row per list item: the enlarged face value, the minimum-spend line, a validity
 * line with a status or expiry tag, the scope text and the expand toggle. Status picks red or gray
 * styling first, and the expiry check can then override both the styling and the tag, so the order
 * of those two blocks matters.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.CouponEntity;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity.EntityBean.ListBean, BaseViewHolder> {

    public CouponAdapter(int layoutResId, List<CouponEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.EntityBean.ListBean item) {

        // Rows whose nested coupon is null are left untouched, because the minimum amount, end-day
        // count and setting status below are all read from it.
        if (item.getCoupon() == null) {
            return;
        }
        SpannableStringBuilder build;

        // Type 1 shows a discount such as 8.5 as "8.5折"; the span covers 0 to length-1, so the
        // digits "8.5" are doubled and the trailing unit stays normal size.
        if (item.getType() == 1) {
            String coupontis = item.getLimitAtion() + "折";

            helper.setText(R.id.tv_coupon_type, "折扣券"); //根据 优化券种类 动态修改
            build = new SpannableStringBuilder(coupontis);
            build.setSpan(new RelativeSizeSpan(2), 0, coupontis.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   //2代表折数的大小是默认字体的2倍
        } else {
            helper.setText(R.id.tv_coupon_type, "代金券");
            // The int cast drops any fraction, so 50.9 becomes "￥50"; the span starts at 1, so
            // only "50" is doubled and the currency sign is not.
            String coupontis = "￥" + (int)item.getLimitAtion();
            build = new SpannableStringBuilder(coupontis);
            build.setSpan(new RelativeSizeSpan(2), 1, coupontis.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   //2代表金额的大小是默认字体的2倍
        }
        helper.setText(R.id.tv_coupon_price, build); //根据 代金券金额 动态修改
        helper.setText(R.id.tv_coupon_range, "消费满" + item.getCoupon().getMinAmount() + "元时可使用，不含优惠金额"); //根据 具体消费限额 动态修改
        LinearLayout localLayout = helper.getView(R.id.ll_coupon_bg);
        String tab = "";
        // Status 1 gets red styling and no tag; statuses 2 to 5 get gray styling and a bracketed
        // label; any other value gets gray styling with an empty tag.
        if (item.getStatus() == 1) {

            helper.setTextColor(R.id.tv_coupon_range, mContext.getResources().getColor(R.color.col_ff575d));
            localLayout.setBackground(mContext.getResources().getDrawable(R.drawable.my_coupon_red));
        } else {  //活动状态：1：正常 2：已冻结 3：已删除 4：已作废 5：已使用

            helper.setTextColor(R.id.tv_coupon_range, mContext.getResources().getColor(R.color.col_bfbfbf));
            localLayout.setBackgroundResource(R.drawable.my_coupon_gray);
            switch (item.getStatus()) {
                case 2:
                    tab = "(已冻结)"; //比如 (已冻结)
                    break;
                case 3:
                    tab = "(已删除)";
                    break;
                case 4:
                    tab = "(已作废)";
                    break;
                case 5:
                    tab = "(已使用)";
                    break;
            }
        }

        if (item.getTimeType() == 2) {
            helper.setText(R.id.tv_coupon_time, "长期有效" + tab);
        } else {
            // endDayNum is a string that must parse as an integer when present, otherwise parseInt
            // throws; a negative count grays the row and replaces any status tag with the expired
            // label.
            if (item.getCoupon().getEndDayNum() !=null && Integer.parseInt(item.getCoupon().getEndDayNum()) < 0) {
                helper.setTextColor(R.id.tv_coupon_range, mContext.getResources().getColor(R.color.col_bfbfbf));
                localLayout.setBackgroundResource(R.drawable.my_coupon_gray);
                tab = "(已过期)"; //根据过期 处理是否置灰 及 (已过期) 标签
            }
            if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                // split keeps only the text before the first space, so a value like "X 10:00:00"
                // shows as "X"; if either time is empty the time text is not set.
                helper.setText(R.id.tv_coupon_time, item.getBeginTime().split(" ")[0] + " 至 " + item.getEndTime().split(" ")[0] + tab);
            }


        }

        if (item.getCoupon().getSettingStatus() == 2) {
            helper.setText(R.id.more_tv, "适用于：" + "所有课程");
        } else {
            helper.setText(R.id.more_tv, "适用于：" + item.getShopInfo());
        }

        // Registers show_more with the base adapter's item-child click handling rather than
        // attaching a listener here.
        helper.addOnClickListener(R.id.show_more);
        // The flag is read on every bind, so more_tv's visibility follows isShow whenever the row
        // is rebound.
        if (item.isShow()) {
            helper.getView(R.id.more_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.more_tv).setVisibility(View.GONE);
        }

    }
}
