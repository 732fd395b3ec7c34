/*
 * Binds one gift-card row, choosing its background and layout from the card type: student and
 * amount cards show a price, and course cards show the code, the password and up to three course
 * names. The card's use state then chooses between the activation button and the already-activated
 * label. A tap on the activation button is delivered as a child click to whoever listens on the
 * adapter.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.GiftCardEntity;

import java.util.List;

/**
 * 礼品卡
 */
public class GiftCardAdapter extends BaseQuickAdapter<GiftCardEntity.EntityBean.ListBean, BaseViewHolder> {

    public GiftCardAdapter(int layoutResId, List<GiftCardEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCardEntity.EntityBean.ListBean item) {

        // Types 1 and 3 build the same layout with different backgrounds. A type outside 1–3 only
        // gets the use-state toggle below, and its activation button has no click registered.
        switch (item.getCardType()) {//1-学生卡,2-课程卡,3-金额卡
            case 1:
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_student);
                // setGone(id, true) makes the view VISIBLE and false makes it GONE. Here the
                // course block is removed and the price block is shown.
                helper.setGone(R.id.gift_course_rl, false)
                        .setGone(R.id.gift_stu_mon_rl, true)
                        .setText(R.id.gift_price, item.getGiftCard().getAmount() + "")
                        .addOnClickListener(R.id.gift_activation_btn);
                break;
            case 2:
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_course);
                helper.setGone(R.id.gift_course_rl, true)
                        .setGone(R.id.gift_stu_mon_rl, false)
                        .addOnClickListener(R.id.gift_activation_btn);
                // String concatenation turns a null code or password into the text "null".
                helper.setText(R.id.gift_account_num, item.getCode() + "")
                        .setText(R.id.gift_pwd, item.getCodePwd() + "");
                // Assumes the gift card and its course list are non-null. Only sizes 1, 2 and 3
                // are handled; any other size leaves the course rows as a recycled view last had
                // them.
                int coursenum = item.getGiftCard().getCourseList().size();
                if (coursenum == 1) {
                    // setVisible(false) makes views INVISIBLE, so the hidden second and third
                    // course rows still keep their space.
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setVisible(R.id.gift_account_two, false)
                            .setVisible(R.id.tvt_2, false)
                            .setVisible(R.id.tvt_3, false)
                            .setVisible(R.id.gift_account_three, false);
                }
                if (coursenum == 2) {
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setText(R.id.gift_account_two, String.valueOf(item.getGiftCard().getCourseList().get(1).getCourseName()))
                            .setVisible(R.id.gift_account_two, true)
                            .setVisible(R.id.tvt_2, true)
                            .setVisible(R.id.tvt_3, false)
                            .setVisible(R.id.gift_account_three, false);
                }
                // Three courses fill every course slot and make all separators visible.
                if (coursenum == 3) {
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setText(R.id.gift_account_two, String.valueOf(item.getGiftCard().getCourseList().get(1).getCourseName()))
                            .setText(R.id.gift_account_three, String.valueOf(item.getGiftCard().getCourseList().get(2).getCourseName()))
                            .setVisible(R.id.gift_account_two, true)
                            .setVisible(R.id.tvt_2, true)
                            .setVisible(R.id.tvt_3, true)
                            .setVisible(R.id.gift_account_three, true);
                }
                break;
            case 3:
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_money);
                helper.setGone(R.id.gift_course_rl, false)
                        .setGone(R.id.gift_stu_mon_rl, true)
                        .setText(R.id.gift_price, item.getGiftCard().getAmount() + "")
                        .addOnClickListener(R.id.gift_activation_btn);
                break;
        }

        // Use type 1 means unused: the activation button is shown and the activated label removed.
        // Any other value does the reverse.
        if (item.getUseType() == 1) {//1-未用
            helper.setGone(R.id.gift_activation_btn, true)
                    .setGone(R.id.already_activation, false);
        } else {
            helper.setGone(R.id.gift_activation_btn, false)
                    .setGone(R.id.already_activation, true);
        }

    }

}
