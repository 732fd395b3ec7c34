/*
 * Binds each reply entry of the all-replies list into a row with the avatar, sender and recipient
 * names, time and text, and routes taps on either name to one listener the host sets through
 * setOnNickNameClickListener. Each name falls back from nickname to mobile to email to a fixed
 * anonymous label, and that resolved text is what the listener receives along with the matching
 * user id.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.AllReplyEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * 全部回复的Adapter
 */

public class AllReplayAdapter extends BaseQuickAdapter<AllReplyEntity.EntityBean.ListBean, BaseViewHolder> {


    /**
     * The layout id and starting list go straight to the base adapter, which calls convert for
     * each row it binds.
     */
    public AllReplayAdapter(int layoutResId, List<AllReplyEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllReplyEntity.EntityBean.ListBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.user_avatar);
        // Appending an empty string turns the avatar into a string before the emptiness test; a
        // non-empty value loads from the online picture base and an empty one shows the bundled
        // default, while with no sender map neither branch runs and no image is set here.
        if (item.getUserMap() != null && !TextUtils.isEmpty(item.getUserMap().getAvatar() + "")) {
            draweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUserMap().getAvatar() + ""));//用户头像
        } else if (item.getUserMap() != null && TextUtils.isEmpty(item.getUserMap().getAvatar() + "")) {
            draweeView.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));//用户头像
        }
        String name, name2;
        // A missing sender map yields the anonymous label, which is non-empty, so the fallback
        // block below is skipped and getUserMap is not read as null there.
        name = item.getUserMap() != null ? item.getUserMap().getNickname() : "匿名学员";
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(item.getUserMap().getMobile())) {
                name = item.getUserMap().getMobile();
            } else if (TextUtils.isEmpty(name) && TextUtils.isEmpty(item.getUserMap().getMobile()) && !TextUtils.isEmpty(item.getUserMap().getEmail())) {
                name = item.getUserMap().getEmail();
            } else {
                name = "匿名学员";
            }
        }

        // The recipient name uses the same nickname, mobile, email, anonymous order, read from the
        // recipient map.
        name2 = item.getToUserMap().getNickname();
        if (TextUtils.isEmpty(name2)) {
            if (TextUtils.isEmpty(name2) && !TextUtils.isEmpty(item.getToUserMap().getMobile())) {
                name2 = item.getToUserMap().getMobile();
            } else if (TextUtils.isEmpty(name2) && TextUtils.isEmpty(item.getToUserMap().getMobile()) && !TextUtils.isEmpty(item.getToUserMap().getEmail())) {
                name2 = item.getToUserMap().getEmail();
            } else {
                name2 = "匿名学员";
            }
        }
        helper.setText(R.id.all_reply_name, name)
                .setText(R.id.all_reply_to_name, name2)
                .setText(R.id.all_reply_date, item.getCreateTime())
                .setText(R.id.all_reply_content, item.getReplyContext())
                .addOnClickListener(R.id.all_reply_name)
                .addOnClickListener(R.id.all_reply_to_name);
        // The name is copied to a final local because the anonymous listener can only capture
        // effectively final variables, and name was reassigned above.
        final String finalNameOne = name;
        ((TextView) helper.getView(R.id.all_reply_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Failures from the enter hook are swallowed so the listener call still runs;
                    // the exit hook below has no such guard.
                    Callback.onClick_ENTER(view);
                } catch (Exception e) {}
                Log.i("zq", "点击第一个人名");
                // The listener field is read when the tap happens, so it must have been set
                // through setOnNickNameClickListener by then.
                listener.onNickNameClick(finalNameOne, item.getUserMap().getId());
                Callback.onClick_EXIT();
            }
        });
        final String finalNameTwo = name2;
        ((TextView) helper.getView(R.id.all_reply_to_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Callback.onClick_ENTER(view);
                } catch (Exception e) {}
                Log.i("zq", "点击第2个人名");
                listener.onToNickNameClick(finalNameTwo, item.getToUserMap().getId());
                Callback.onClick_EXIT();
            }
        });
    }

    /**
     * One listener serves every row, and replacing it also affects rows already bound, since their
     * handlers read this field on each tap.
     */
    private OnNickNameClickListener listener;

    public void setOnNickNameClickListener(OnNickNameClickListener listener) {
        this.listener = listener;
    }


    public interface OnNickNameClickListener {
        /**
         * 昵称的点击监听
         *
         * @param name   含昵称的字符串
         * @param userId 即昵称的ID
         */
        void onNickNameClick(String name, int userId);

        void onToNickNameClick(String name, int userId);

    }
}
