/*
 * Binds one user review per row: avatar and nickname when a user is attached, creation time and
 * comment text, and the numeric score shown as a rating bar.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 课程详情用户评价
 */
public class CourseDetailFeedBackAdapter extends BaseQuickAdapter<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean, BaseViewHolder> {


    public CourseDetailFeedBackAdapter(int layoutResId, List<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean> data, Context context) {
        super(layoutResId, data);
        // Sets mContext from the argument at construction instead of leaving it to the base
        // adapter.
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailEntity.FeedBackEntity.EntityBean.ListBean item) {
        SimpleDraweeView userPic = helper.getView(R.id.feedback_userpic_simg);
        // Concatenating with an empty string turns the avatar into text for both the check and the
        // URI; UriUtils builds the URI from the Constant.ONLINEPIC base and that text.
        if (item.getUser()!=null&&!TextUtils.isEmpty("" + item.getUser().getAvatar())) {
            userPic.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, "" + item.getUser().getAvatar()));
        }
        if(item.getUser()!=null){
            helper.setText(R.id.feedback_userName_tv,item.getUser().getNickname());
        }
        helper.setText(R.id.feedback_comment_date,item.getCreateTime())
                .setText(R.id.feedback_content_tv,item.getComment());
        MaterialRatingBar ratingBar = helper.getView(R.id.feedback_rating_bar);
        // The score is narrowed to float, as setRating requires.
        ratingBar.setRating((float) item.getMultiple());

    }
}
