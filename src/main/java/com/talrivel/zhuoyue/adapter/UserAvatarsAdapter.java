/*
 * Shows attendee avatars in a list. Each entry loads the user's online avatar, or a bundled
 * default avatar when the entry has no user.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.QuestionAttendEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

public class UserAvatarsAdapter extends BaseQuickAdapter<QuestionAttendEntity.EntityBean.AttendListBean, BaseViewHolder> {
    public UserAvatarsAdapter(int layoutResId, List<QuestionAttendEntity.EntityBean.AttendListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAttendEntity.EntityBean.AttendListBean item) {
        SimpleDraweeView view = helper.getView(R.id.look_list_user_avatar);
        // A null user selects the local default drawable instead of an online image. Both branches
        // set an image, so a recycled row never keeps the previous picture.
        if (item.getUser() != null) {
            view.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar()));
        } else {
            view.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }
    }
}
