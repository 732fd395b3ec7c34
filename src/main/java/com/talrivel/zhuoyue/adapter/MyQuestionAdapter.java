/*
 * Fills one question row with the asker's avatar, display name, time, text and thumb count. The
 * display name takes the nickname when it is non-empty and falls back to the mobile number.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.MyQuestionEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 *  我的答疑
 */

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyQuestionAdapter(int layoutResId, List<MyQuestionEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionEntity.EntityBean.ListBean item) {

        // 提问人头像
        SimpleDraweeView userAvatar = helper.getView(R.id.question_user_avatar);
        // Appending "" turns a null avatar into the text "null" before UriUtils builds the URI.
        userAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar() + ""));
        // Stays empty when neither the nickname nor the mobile number has text.
        String userName = "";
        if (!TextUtils.isEmpty(item.getUser().getNickname())) {
            userName = item.getUser().getNickname();
        } else {
            if (TextUtils.isEmpty(item.getUser().getNickname()) && !TextUtils.isEmpty(item.getUser().getMobile())) {
                userName = item.getUser().getMobile();
            }
        }
        helper
                // 提问人昵称
                .setText(R.id.question_userName, userName)
                // 提问时间
                .setText(R.id.question_date, item.getCreateTime())
                // 提问内容
                .setText(R.id.question_content, item.getContext());

        // 点赞数量
        if (item.getIsFree() != 1) {
            // The thumb count is shown as its decimal string, e.g. 12 becomes "12".
            helper
                    .setText(R.id.question_like_num, String.valueOf(item.getThumbNum()));
        } else {
            helper
                    .setText(R.id.question_like_num, String.valueOf(item.getThumbNum()));
        }
    }
}
