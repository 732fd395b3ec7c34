/*
 * Binds each exam in a real-test list: a subject line joined from its subjects, plus its counts,
 * scores, year and price, and which of three action buttons appears (open membership, buy/enroll,
 * enter exam). The choice of button depends on whether the exam is on sale, whether it was bought,
 * and the app-wide DemoApplication.sealSwitch sales mode. Membership and free flags from
 * getExamBuyStatus refine that choice. Taps on the three buttons are registered as child clicks,
 * to be handled by the adapter's owner.
 */
package com.talrivel.zhuoyue.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.exam.entity.ExamListEntity;

import java.util.List;

public class ExamRealTestAdapter extends BaseQuickAdapter<ExamListEntity.EntityBean.ListBean, BaseViewHolder> {

    public ExamRealTestAdapter(int layoutResId, List<ExamListEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListEntity.EntityBean.ListBean item) {
        // In this library setGone's boolean means visible, so the historical icon shows only for
        // the newest exam and is gone otherwise.
        if (item.isNewest()) {
            helper.setGone(R.id.exam_historical_icon, true);
        } else {
            helper.setGone(R.id.exam_historical_icon, false);
        }
        List<ExamListEntity.EntityBean.ListBean.SubjectListBean> subjectList = item.getSubjectList();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins subject names with "·" and no trailing separator: [Math, English] gives
        // "Math·English", and an empty list gives an empty line.
        for (int i = 0; i < subjectList.size(); i++) {
            if (i != subjectList.size() - 1) {
                stringBuilder.append(subjectList.get(i).getSubjectName());
                stringBuilder.append("·");
            } else {
                stringBuilder.append(subjectList.get(i).getSubjectName());
            }

        }

        helper.setText(R.id.real_exam_subname, stringBuilder.toString())
                .setText(R.id.real_exam_queNum, String.valueOf(item.getQuestionCount()))
                .setText(R.id.real_totalScore, String.valueOf(item.getScore()))
                .setText(R.id.real_exam_in_Num, String.valueOf(item.getUseCount()))
                .setText(R.id.real_exam_average_score, String.valueOf(item.getAverage()))
                .setText(R.id.real_exam_Name, item.getName())
                .setText(R.id.exam_year, "年份 " + item.getYear());
        // A free-price exam shows the free label and hides the currency sign and price; otherwise
        // the price is shown as its plain string value.
        if (item.getExamBuyStatus().isFreePriceBut()) {
            helper.setGone(R.id.real_exam_free, true)
                    .setGone(R.id.real_exam_money, false)
                    .setGone(R.id.real_exam_price, false);
        } else {
            helper.setGone(R.id.real_exam_free, false)
                    .setGone(R.id.real_exam_money, true)
                    .setGone(R.id.real_exam_price, true)
                    .setText(R.id.real_exam_price, String.valueOf(item.getPrice()));
        }

        // Registered on every bind, so a tap on whichever of these buttons is visible reaches the
        // adapter's item child click listener.
        helper.addOnClickListener(R.id.open_member)
                .addOnClickListener(R.id.buy_now)
                .addOnClickListener(R.id.exam_now_in);
        if (item.getSale() == 1) {//在售

            // A bought exam, whether on sale or not, shows only the enter button.
            if (item.getExamBuyStatus().isBuy()) {//1是否已购买
                helper.setGone(R.id.open_member, false)
                        .setGone(R.id.buy_now, false)
                        .setGone(R.id.exam_now_in, true);
            } else {//未购买
                // Mode "1" never shows the membership button; free and paid exams differ only in
                // the buy button's label.
                if (DemoApplication.sealSwitch.equals("1")) {//1素单卖
                    if (item.getExamBuyStatus().isFree()) {//免费
                        helper.setGone(R.id.open_member, false)
                                .setGone(R.id.buy_now, true)
                                .setGone(R.id.exam_now_in, false);
                        helper.setText(R.id.buy_now, "免费报名");
                    } else {//不免费
                        helper.setGone(R.id.open_member, false)
                                .setGone(R.id.buy_now, true)
                                .setGone(R.id.exam_now_in, false);
                        helper.setText(R.id.buy_now, "立即报名");
                    }

                } else {//会员打包
                    // Modes other than "1" show the member price beside its label when the status
                    // allows; the member price views are set only in this branch.
                    if (item.getExamBuyStatus().isMemberPriceBut()) {
                        helper.setGone(R.id.member_exam_money, true)
                                .setGone(R.id.member_exam_price, true);
                        helper.setText(R.id.member_exam_money, "会员价¥");
                        helper.setText(R.id.member_exam_price, String.valueOf(item.getMemberPrice()));
                    } else {
                        helper.setGone(R.id.member_exam_money, false)
                                .setGone(R.id.member_exam_price, false);
                    }
                    if (DemoApplication.sealSwitch.equals("2")) {//2会员专享
                        if (item.getExamBuyStatus().isMember()) {//是否是会员
                            helper.setGone(R.id.open_member, false)
                                    .setGone(R.id.buy_now, true)
                                    .setGone(R.id.exam_now_in, false);
                            helper.setText(R.id.buy_now, "会员免费报名");
                        } else {//不是会员
                            helper.setGone(R.id.open_member, true)
                                    .setGone(R.id.buy_now, false)
                                    .setGone(R.id.exam_now_in, false);
                        }
                    } else {//3授权让普通用户看到开通会员按钮
                        // Later blocks overwrite what this one sets, so their order decides the
                        // result: the isMember block resets open_member, and the isFree block sets
                        // buy_now's text last. A member on a paid exam ends with open_member gone
                        // and buy_now reading "立即报名". A non-member on a free exam ends with
                        // open_member gone and "免费报名".
                        if (item.getExamBuyStatus().isMemberBut()) {//开通会员按钮
                            helper.setGone(R.id.open_member, true);
                        } else {
                            helper.setGone(R.id.open_member, false);
                        }
                        if (item.getExamBuyStatus().isMember()) {//是否是会员
                            helper.setGone(R.id.open_member, false)
                                    .setGone(R.id.buy_now, true)
                                    .setGone(R.id.exam_now_in, false);
                            helper.setText(R.id.buy_now, "会员免费报名");
                        } else {//不是会员
                            helper.setGone(R.id.open_member, true)
                                    .setGone(R.id.buy_now, false)
                                    .setGone(R.id.exam_now_in, false);
                        }
                        if (item.getExamBuyStatus().isFree()) {//免费
                            helper.setGone(R.id.open_member, false)
                                    .setGone(R.id.buy_now, true)
                                    .setGone(R.id.exam_now_in, false);
                            helper.setText(R.id.buy_now, "免费报名");
                        } else {//不免费
                            helper.setGone(R.id.buy_now, true)
                                    .setGone(R.id.exam_now_in, false);
                            helper.setText(R.id.buy_now, "立即报名");
                        }
                    }
                }
            }
        } else {//下架
            // Off sale, an exam not yet bought still shows the enroll button, labeled for free
            // enrollment.
            if (item.getExamBuyStatus().isBuy()) {
                helper.setGone(R.id.open_member, false)
                        .setGone(R.id.buy_now, false)
                        .setGone(R.id.exam_now_in, true);
            } else {
                helper.setGone(R.id.open_member, false)
                        .setGone(R.id.buy_now, true)
                        .setGone(R.id.exam_now_in, false);
                helper.setText(R.id.buy_now, "免费报名");
            }
        }


    }
}
