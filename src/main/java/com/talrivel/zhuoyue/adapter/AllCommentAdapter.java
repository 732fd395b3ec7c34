/*
 * Fills one comment row per item with the commenter's avatar, nickname, creation time and content,
 * with the content rendered from HTML markup.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.AllCommentEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

public class AllCommentAdapter extends BaseQuickAdapter<AllCommentEntity.EntityBean.ListBean, BaseViewHolder> {

    public AllCommentAdapter() {
        super(R.layout.item_all_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCommentEntity.EntityBean.ListBean item) {
        SimpleDraweeView userIcon = helper.getView(R.id.item_user_icon);
        // UriUtils.getUri combines the avatar path with the Constant.ONLINEPIC base before the
        // drawee loads it.
        userIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar()));
        helper.setText(R.id.item_user_name, item.getUser().getNickname());
        helper.setText(R.id.item_comment_date, item.getCreateTime());
        helper.setText(R.id.item_comment_content, Html.fromHtml(item.getContent()));
        // Registers the reply button as a child view, so its taps reach the adapter's child-click
        // listener with this row's position instead of being handled here.
        helper.addOnClickListener(R.id.item_reply_comment);
    }

}
