/*
 * Binds the top-level comments of a topic, each with an avatar, nickname, time, HTML content and a
 * nested list of replies built by the inner CommentAdapter. The reply list holds at most five real
 * replies and always ends with a synthetic "view all N comments" entry. Clicks on the reply button
 * and on reply rows are forwarded to an OnReplyClickListener set by the caller; with no listener
 * set, the clicks do nothing.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.TopicDetailsEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.CommentListTextView;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailsListAdapter extends BaseQuickAdapter<TopicDetailsEntity.EntityBean.ListBean, BaseViewHolder> {
    private final List<CommentListTextView.CommentInfo> mCommentInfos;

    /**
     * Uses the base constructor without data, so rows come from data supplied later. The context
     * is stored in the base class's mContext for the nested layout managers.
     */
    public TopicDetailsListAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
        mCommentInfos = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailsEntity.EntityBean.ListBean item) {
        if (mCommentInfos != null) {
            mCommentInfos.clear();
        }
        List<TopicDetailsEntity.EntityBean.ListBean.LeafListBean> leafList = item.getLeafList();
       SimpleDraweeView view =  helper.getView(R.id.topic_comment_userAvatar);
       view.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getUser().getAvatar()));
        helper.setText(R.id.topic_comment_userName, item.getUser().getNickname());
        helper.setText(R.id.topic_comment_date, item.getCreateTime());
        // The content is parsed as HTML, so tags in the comment body show as formatting rather
        // than raw text.
        helper.setText(R.id.topic_comment_content, Html.fromHtml(item.getContent()));
        // The listener is set again on every bind, so it always captures the current item. The
        // comment id is passed as both the title and the hint string.
        helper.getView(R.id.reply_comment).setOnClickListener(v -> {
            if (onReplyClickListener != null) {//点击回复某个人
                onReplyClickListener.onReplyClick(String.valueOf(item.getId()), String.valueOf(item.getId()), helper.getAdapterPosition());
            }
        });
        // A null or empty reply list hides the nested RecyclerView and builds no adapter.
        if (leafList != null && leafList.size() > 0) {
            helper.setVisible(R.id.item_topic_comment_list_view, true);
            //回复列表
            RecyclerView commentListView = helper.getView(R.id.item_topic_comment_list_view);
            // With nested scrolling turned off, the outer list handles scrolling while the inner
            // list is laid out in full.
            commentListView.setNestedScrollingEnabled(false);
            commentListView.setLayoutManager(new LinearLayoutManager(mContext));
            CommentAdapter commentAdapter;
            // With more than five replies, only the first five are copied. For example, 8 replies
            // give five reply rows plus the footer, six rows in all.
            if (leafList.size() > 5) {
                List<TopicDetailsEntity.EntityBean.ListBean.LeafListBean> tempLeafList = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    tempLeafList.add(leafList.get(i));
                }
                TopicDetailsEntity.EntityBean.ListBean.LeafListBean leafBean1 = new TopicDetailsEntity.EntityBean.ListBean.LeafListBean();
                TopicDetailsEntity.EntityBean.ListBean.LeafListBean.UserBean userBean1 = new TopicDetailsEntity.EntityBean.ListBean.LeafListBean.UserBean();
                // The footer is a fake reply whose nickname carries the total from getLeafCount
                // rather than the list size, so it can count replies that are not loaded here.
                userBean1.setNickname("查看全部" + item.getLeafCount() + "条评论>");
                leafBean1.setUser(userBean1);
                tempLeafList.add(leafBean1);
                commentAdapter = new CommentAdapter(tempLeafList);
            } else {
                TopicDetailsEntity.EntityBean.ListBean.LeafListBean leafBean1 = new TopicDetailsEntity.EntityBean.ListBean.LeafListBean();
                TopicDetailsEntity.EntityBean.ListBean.LeafListBean.UserBean userBean1 = new TopicDetailsEntity.EntityBean.ListBean.LeafListBean.UserBean();
                userBean1.setNickname("查看全部" + item.getLeafCount() + "条评论>");
                leafBean1.setUser(userBean1);
                // 复制一份，避免每次绑定都向数据源追加"查看全部"条目
                List<TopicDetailsEntity.EntityBean.ListBean.LeafListBean> tempLeafList = new ArrayList<>(leafList);
                tempLeafList.add(leafBean1);
                commentAdapter = new CommentAdapter(tempLeafList);
            }
            // A new adapter and a new listener are built on every bind, each capturing this item's
            // id and its row position.
            commentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //回复列表的局部点击事件
                    if (onReplyClickListener != null) {
                        //最后一条为"查看全部"，点击跳转详情
                        if (adapter.getItemCount() == position + 1) {
                            // The same item id is passed as both the comment id and the reply id.
                            // isJump is true only for the footer row.
                            onReplyClickListener.onCommentClick(item.getId(), item.getId(), helper.getAdapterPosition(), true);
                        } else {
                            onReplyClickListener.onCommentClick(item.getId(), item.getId(), helper.getAdapterPosition(), false);
                        }
                    }
                }
            });
            commentListView.setAdapter(commentAdapter);
        } else {
            helper.setVisible(R.id.item_topic_comment_list_view, false);
        }
    }

    /**
     * Renders one reply row with its nickname and content. The footer row is recognised by being
     * at the last adapter position.
     */
    static class CommentAdapter extends BaseQuickAdapter<TopicDetailsEntity.EntityBean.ListBean.LeafListBean, BaseViewHolder> {

        public CommentAdapter(List<TopicDetailsEntity.EntityBean.ListBean.LeafListBean> data) {
            super(R.layout.item_comment_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicDetailsEntity.EntityBean.ListBean.LeafListBean item) {
            // The last row is the synthetic footer, so its nickname is shown without the trailing
            // colon. No content is set on that bean.
            if (helper.getAdapterPosition() + 1 == getItemCount()) {
                helper.setText(R.id.item_user_name, item.getUser().getNickname());
            } else {
                helper.setText(R.id.item_user_name, item.getUser().getNickname()+"：");
            }
            helper.setText(R.id.item_user_comment, item.getContent());
        }
    }

    /**
     * Callback for the screen that hosts the list. onReplyClick starts a reply to a top-level
     * comment, and onCommentClick reports taps inside the reply list.
     */
    public interface OnReplyClickListener{
        void onReplyClick(String title,String hint, int position);
        /*  @param isJump 是否点击条目跳转详情*/
        void onCommentClick(long commentId, long replyId, int position, boolean isJump);
    }

    /**
     * Stays null until the setter runs; every click path checks it first.
     */
    private  OnReplyClickListener onReplyClickListener;
    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener){
        this.onReplyClickListener = onReplyClickListener;
    }
}
