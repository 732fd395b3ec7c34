/*
 * Binds one live-course row of a list. For each item, convert fills in the course title, the cover
 * picture, the teacher's avatar and name, the status badge, the booked count and the start–end
 * time range. makeTime reduces each timestamp to its hours and minutes. A cover or avatar falls
 * back to a bundled drawable when the item carries no mobile image URL map. Taps on the
 * reservation badge are registered as child clicks, so the screen that owns the adapter handles
 * them.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * description: 直播列表
 */
public class FreeLiveAdapter extends BaseQuickAdapter<FreeLiveEntity.EntityBean.ListBean, BaseViewHolder> {

    /**
     * Keeps the caller's Context in the mContext field inherited from BaseQuickAdapter.
     */
    public FreeLiveAdapter(int layoutResId, List<FreeLiveEntity.EntityBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Rows are recycled, so each branch below sets both the image and the text it owns. That way
     * no value from a previously bound item stays on screen.
     */
    @Override
    protected void convert(BaseViewHolder helper, FreeLiveEntity.EntityBean.ListBean item) {
        //设置课程名称
        helper.setText(R.id.history_item_tv_content, item.getCourseName());
        //设置直播图中图片
        if (item.getImageMap() != null && item.getImageMap().getMobileUrlMap() != null) {
            SimpleDraweeView view = helper.getView(R.id.history_item_simg_live);
            view.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        } else {
            // Used when the item has no image map or the map has no mobile URLs.
            SimpleDraweeView view = helper.getView(R.id.history_item_simg_live);
            view.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.default_course_img));
        }

        //直播视频的讲师介绍图片
        if (item.getTeacher() != null) {
            SimpleDraweeView viewAuthor = helper.getView(R.id.history_item_simg_author);
            // The avatar falls back to the default picture when the teacher exists but has no
            // mobile image URLs.
            if (item.getTeacher().getImageMap() != null && item.getTeacher().getImageMap().getMobileUrlMap() != null) {
                viewAuthor.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getTeacher().getImageMap().getMobileUrlMap().getLarge()));
            } else {
                viewAuthor.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            }
            helper.setText(R.id.history_item_teacherName, item.getTeacher().getTeacherName());
        } else {
            // When there is no teacher at all, the row shows the default avatar and the name "匿名".
            SimpleDraweeView viewAuthor = helper.getView(R.id.history_item_simg_author);
            viewAuthor.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            helper.setText(R.id.history_item_teacherName, "匿名");
        }
        /**
         * 该视频回访的状态(1，直播中，2，未开始，3,已结束)
         */
        switch (item.getPlayStatus()) {
            // Each case sets all three status views, so only the one that applies is visible. A
            // status other than 1, 2 or 3 matches no case and leaves these views as they were
            // before.
            case 1:
                helper.setVisible(R.id.history_isLive_tv, true);
                helper.setVisible(R.id.history_reservation_tv, false);
                helper.setVisible(R.id.history_isReplay_tv, false);
                break;
            case 2:
                // A course that has not started always shows the reservation badge. Only its label
                // changes, depending on whether the user has already booked it.
                if (item.isReservation()) {
                    helper.setVisible(R.id.history_reservation_tv, true);
                    helper.setText(R.id.history_reservation_tv, "已预约");
                    helper.setVisible(R.id.history_isReplay_tv, false);
                    helper.setVisible(R.id.history_isLive_tv, false);
                } else {
                    helper.setVisible(R.id.history_reservation_tv, true);
                    helper.setText(R.id.history_reservation_tv, "预约");
                    helper.setVisible(R.id.history_isReplay_tv, false);
                    helper.setVisible(R.id.history_isLive_tv, false);
                }
                break;
            case 3:
                //(2，有回放，1，无回放)
                if (item.getReplay() == 2) {
                    // Both branches reuse the replay badge: it says "查看回放" when a replay exists
                    // and "已结束" otherwise.
                    helper.setVisible(R.id.history_isReplay_tv, true);
                    helper.setText(R.id.history_isReplay_tv, "查看回放");
                    helper.setVisible(R.id.history_isLive_tv, false);
                    helper.setVisible(R.id.history_reservation_tv, false);
                } else {
                    helper.setVisible(R.id.history_isReplay_tv, true);
                    helper.setText(R.id.history_isReplay_tv, "已结束");
                    helper.setVisible(R.id.history_isLive_tv, false);
                    helper.setVisible(R.id.history_reservation_tv, false);
                }
                break;
        }
        //预约
        helper.addOnClickListener(R.id.history_reservation_tv);
        //设置浏览的人数
        helper.setText(R.id.history_see_live_amount, String.valueOf(item.getBespeakNum()));
        //设置视频直播的时间
        helper.setText(R.id.free_live_time, makeTime(item.getOpenTime()) + "-" + makeTime(item.getEndTime()));
    }


    /**
     * Splits on whitespace and takes the second token, then keeps it up to the second colon. For
     * example, a token "19:30:00" gives "19:30", so the row reads "19:30-21:00". A null time gives
     * "", and two nulls would show just "-".
     */
    private String makeTime(String time) {
        String s = "";
        if (time != null) {
            String[] split = time.split("\\s+");
            // indexOf(":") + 1 starts the search after the first colon, so the outer indexOf finds
            // the second colon. The input needs a whitespace-separated time token with two colons;
            // otherwise split[1] or substring throws.
            String substring = split[1].substring(0, split[1].indexOf(":", split[1].indexOf(":") + 1));
            return substring;
        }
        return s;
    }


}
