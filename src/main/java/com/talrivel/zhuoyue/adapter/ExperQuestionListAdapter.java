/*
 * Binds each question entry to a row by filling the asker's avatar, display name, post time,
 * question text and onlooker count, then registering the pay-to-view button as a child click. The
 * avatar comes from the online image address when the entry has a user with an avatar, and
 * otherwise from a bundled default drawable. Clicks on the pay-to-view button are not handled here
 * and reach the host through the adapter's item-child click listener.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.ExpertQuestionListEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * description：提问列表适配器
 */
public class ExperQuestionListAdapter extends BaseQuickAdapter<ExpertQuestionListEntity.EntityBean.ListBean, BaseViewHolder> {
    /**
     * Set from stored preferences under Constant.USERIDKEY when the adapter is built, and can be
     * replaced later through setUserId.
     */
    private int userId;

    public ExperQuestionListAdapter(int layoutResId, List<ExpertQuestionListEntity.EntityBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.userId = PreferencesUtils.getInt(context, Constant.USERIDKEY);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertQuestionListEntity.EntityBean.ListBean item) {
        //评论图像
        SimpleDraweeView questionListAvatarSimg = helper.getView(R.id.question_list_avatar_simg);

        if (item.getUser() != null && item.getUser().getAvatar() != null) {
            // Concatenating with an empty string turns the avatar value into a String before
            // UriUtils builds the address.
            questionListAvatarSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar() + ""));
        } else {
            questionListAvatarSimg.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }
        //设置发布评论的用户名
        if (item.getUser() != null) {
            String nickname = item.getUser().getNickname();
            String email = item.getUser().getEmail();
            String mobile = item.getUser().getMobile();
            // The name falls back in a fixed order: nickname first, then mobile number, then
            // email; the email is written even when it is empty too.
            if (!TextUtils.isEmpty(nickname)) {
                helper.setText(R.id.question_item_username, item.getUser().getNickname());
            } else if (!TextUtils.isEmpty(mobile)) {
                helper.setText(R.id.question_item_username, mobile);
            } else {
                helper.setText(R.id.question_item_username, email);
            }
        }
        //设置发布评论的时间
        helper.setText(R.id.question_item_comment_time, item.getCreateTime());
        //设置评论内容
        helper.setText(R.id.question_list_content, item.getContext());
        //设置围观数
        helper.setText(R.id.question_list_onlook_num, String.valueOf(item.getAttendNum()));

        //付费看
        helper.addOnClickListener(R.id.question_list_payone_look);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
