/*
 * Binds one answer of a question to a list row: avatar, display name, date and text, and under
 * them a collapsible list of its child replies. For each row, convert builds one CommentInfo per
 * child reply and hands the list to a CommentListTextView. Taps on names or on the "look more"
 * control go to a CommentClickListener registered through setOnCommentClickListener. That field is
 * read only when a tap happens, not when the row is bound.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.QuestionListEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.CommentListTextView;

import java.util.ArrayList;
import java.util.List;

/**
 *  全部问答 列表 Adapter
 */
public class QuestionDetailAdapter extends BaseQuickAdapter<QuestionListEntity.EntityBean.ListBean, BaseViewHolder> {
    /**
     * layoutResId is the row layout that holds every view id looked up in convert.
     */
    public QuestionDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * BaseQuickAdapter calls this each time a row view is bound to an item, including when a
     * recycled view is rebound.
     */
    @Override
    protected void convert(BaseViewHolder helper, QuestionListEntity.EntityBean.ListBean item) {
        // Created fresh on each bind, so replies from different rows never mix in one list.
        List<CommentListTextView.CommentInfo> infos = new ArrayList<>();
        SimpleDraweeView userAvatar = helper.getView(R.id.question_list_userAvatar);

        QuestionListEntity.EntityBean.ListBean.UserMapBean userMap = item.getUserMap();
        List<QuestionListEntity.EntityBean.ListBean.ChildListBean> commentList2 = item.getChildList();
        // Concatenating with "" turns the avatar value into a String before the check. A non-empty
        // avatar loads as an online picture, and an empty one falls back to the bundled default
        // drawable.
        if (userMap != null && !TextUtils.isEmpty(item.getUserMap().getAvatar() + ""))
            userAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUserMap().getAvatar() + ""));
        else if (userMap != null && TextUtils.isEmpty(item.getUserMap().getAvatar() + "")) {
            userAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }

        String userName;
        if (userMap == null) {
            userName = "\u533f\u540d\u5b66\u5458";
        } else if (!TextUtils.isEmpty(item.getUserMap().getNickname())) {
            userName = item.getUserMap().getNickname();
        } else {
            if (TextUtils.isEmpty(item.getUserMap().getNickname()) && !TextUtils.isEmpty(item.getUserMap().getMobile())) {
                userName = item.getUserMap().getMobile();
            } else {
                if (TextUtils.isEmpty(item.getUserMap().getNickname()) && TextUtils.isEmpty(item.getUserMap().getMobile()) && !TextUtils.isEmpty(item.getUserMap().getEmail())) {
                    userName = item.getUserMap().getEmail();
                } else {
                    userName = "\u533f\u540d\u5b66\u5458";
                }
            }
        }

        // An effectively final copy, so the anonymous listener below can pass the chosen name to
        // onCheckAllCommentClick.
        final String finalUserName = userName;
        helper.setText(R.id.question_list_userName, userName)
                .setText(R.id.question_list_commnet_date, item.getCreateTime())
                .setText(R.id.question_list_commnet_content, item.getReplyContext());

        // 子孙评论
        String commentNickName = null, commentToNickName = null;
        // Reset at the top of each loop pass, so a reply with no user map gets id 0 and a null
        // name instead of the previous reply's values.
        int id = 0, commentToNickNameId = 0;
        if (commentList2 != null) {
            // In BaseQuickAdapter, setGone with true makes the view visible, and false at the else
            // branch hides it.
            helper.setGone(R.id.question_detail_child_list, true);
            CommentListTextView childList = helper.getView(R.id.question_detail_child_list);
            // The tag records which adapter position this reply view is currently bound to.
            childList.setTag(helper.getAdapterPosition());
            // Replies collapse to two lines with the look_more string as the expand control, and
            // "@" is placed between the replier and addressee names.
            childList.setMaxlines(2)//最大显示行数
                    .setMoreStr(mContext.getResources().getString(R.string.look_more))
                    .setNameColor(mContext.getResources().getColor(R.color.col_999999))
                    .setCommentColor(mContext.getResources().getColor(R.color.black))
                    .setTalkStr("@") // 默认
                    .setTalkColor(mContext.getResources().getColor(R.color.live_blue));

            for (int i = 0; i < item.getChildList().size(); i++) {
                commentNickName = null;
                commentToNickName = null;
                id = 0;
                commentToNickNameId = 0;
                // The replier name falls back from nickname to mobile to email, and the email is
                // taken even when it is empty.
                if (item.getChildList().get(i).getUserMap() != null) {
                    id = item.getChildList().get(i).getUserMap().getId();
                    if (TextUtils.isEmpty(item.getChildList().get(i).getUserMap().getNickname())) {
                        commentNickName = item.getChildList().get(i).getUserMap().getMobile();
                        if (TextUtils.isEmpty(commentNickName)) {
                            commentNickName = item.getChildList().get(i).getUserMap().getEmail();
                        }
                    } else {
                        commentNickName = item.getChildList().get(i).getUserMap().getNickname();
                    }
                }
                // The same fallback applies to the addressed user, and commentToNickNameId stays 0
                // when the reply has no addressee map.
                if (item.getChildList().get(i).getToUserMap() != null) {
                    commentToNickNameId = item.getChildList().get(i).getToUserMap().getId();
                    if (TextUtils.isEmpty(item.getChildList().get(i).getToUserMap().getNickname())) {
                        commentToNickName = item.getChildList().get(i).getToUserMap().getMobile();
                        if (TextUtils.isEmpty(commentToNickName)) {
                            commentToNickName = item.getChildList().get(i).getToUserMap().getEmail();
                        }
                    } else {
                        commentToNickName = item.getChildList().get(i).getToUserMap().getNickname();
                    }
                }
                CommentListTextView.CommentInfo info = new CommentListTextView.CommentInfo();
                info.setComment(item.getChildList().get(i).getReplyContext()).setNickname(commentNickName).setTonickname(commentToNickName);
                info.setNickNameId(id);
                info.setTonickNameId(commentToNickNameId);
                infos.add(info);
            }
            childList.setData(infos);
            // The listener closes over item, so each tap reports the id of the answer bound to
            // this row. Item taps and other taps do nothing.
            childList.setonCommentListener(new CommentListTextView.onCommentListener() {
                @Override
                public void onCommentItemClick(int position, CommentListTextView.CommentInfo info) {
                }

                @Override
                public void onToNickNameClick(int position, CommentListTextView.CommentInfo info) {
                    // Forwards the addressee's name, this answer's id as questionId, and the
                    // addressee's user id.
                    commentClickListener.onToNickNameClick(info.getTonickname(), item.getId(), info.getTonickNameId());
                }

                @Override
                public void onNickNameClick(int position, CommentListTextView.CommentInfo info) {
                    // Forwards the replier's name, this answer's id, and the replier's user id,
                    // which is 0 when the reply had no user map.
                    commentClickListener.onNickNameClick(info.getNickname(), item.getId(), info.getNickNameId());
                }

                @Override
                public void onCheckAllClick() {
                    // Sends the whole answer for a full reply view, with the avatar string (or ""
                    // when empty) in the slot named commentDate. Nothing is sent when the answer
                    // has no user map.
                    if (userMap != null && !TextUtils.isEmpty(item.getUserMap().getAvatar() + "")) {
                        commentClickListener.onCheckAllCommentClick(finalUserName, item.getCreateTime(), item.getUserMap().getAvatar() + "", item.getReplyContext(), item.getId(), item.getUserMap().getId());
                    } else if (userMap != null && TextUtils.isEmpty(item.getUserMap().getAvatar() + "")) {
                        commentClickListener.onCheckAllCommentClick(finalUserName, item.getCreateTime(), "", item.getReplyContext(), item.getId(), item.getUserMap().getId());
                    }
                }

                @Override
                public void onOtherClick() {

                }
            });
        } else {
            helper.setGone(R.id.question_detail_child_list, false);
        }

        // Lets taps on the reply control reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.replay_level_1);
    }

    /**
     * Set through setOnCommentClickListener and read only inside the click callbacks.
     */
    private CommentClickListener commentClickListener;

    public void setOnCommentClickListener(CommentClickListener listener) {
        this.commentClickListener = listener;
    }

    /**
     * Receives name taps and check-all requests from the reply list of any row.
     */
    public interface CommentClickListener {

        void onToNickNameClick(String nickName, int questionId, int userId);

        void onNickNameClick(String nickName, int questionId, int userId);

        /**
         * Called with the answer's display name, create time, avatar string, reply text, answer
         * id, and the author's user id.
         */
        void onCheckAllCommentClick(String nickName, String answerDate, String commentDate, String answerText, int questionId, int userId);

    }

}
