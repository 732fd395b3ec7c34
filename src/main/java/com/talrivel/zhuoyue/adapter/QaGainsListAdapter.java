/*
 * Binds each Q&A earnings row: the user's nickname, the question text with a two-character suffix
 * in a darker colour, the time, and the amount with a leading "+".
 */
package com.talrivel.zhuoyue.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.QaGainsEntity;

/**
 *  问答收益列表 Adapter
 */
public class QaGainsListAdapter extends BaseQuickAdapter<QaGainsEntity.EntityBean.ListBean, BaseViewHolder> {
    public QaGainsListAdapter() {
        super(R.layout.layout_item_gains_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaGainsEntity.EntityBean.ListBean item) {
        helper
                .setText(R.id.item_gains_list_user, item.getUser().getNickname());
        String content = item.getQaQuestion().getContext() + " \u95ee\u9898";
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // The suffix is a space plus two characters, so the range from length() - 2 to length()
        // covers exactly those two; e.g. question text "abc" gives length 6 and a span of 4..6.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.col_222222)), style.length() - 2, style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        helper
                .setText(R.id.item_gains_list_content, style)
                .setText(R.id.item_gains_list_time, item.getCreateTime())
                .setText(R.id.item_gains_list_money, "+" + item.getAmount());
    }
}
