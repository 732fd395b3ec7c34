/*
 * Binds live-course rows with two images, the course name, the teacher, the booking count, a time
 * range and a status badge. Both images use the same large mobile image address. The time range is
 * cut from the open and end time strings by fixed character offsets. The play status selects which
 * one of three badge views is visible and what text it shows.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * description：  历史直播列表
 */
public class HistoryLiveAdapter extends BaseQuickAdapter<FreeLiveEntity.EntityBean.ListBean, BaseViewHolder> {

    public HistoryLiveAdapter(int layoutResId, List<FreeLiveEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeLiveEntity.EntityBean.ListBean item) {

        //设置直播图中图片
        SimpleDraweeView viewAuthor = helper.getView(R.id.history_item_simg_live);
        viewAuthor.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));

        //直播视频的讲师介绍图片
        SimpleDraweeView view = helper.getView(R.id.history_item_simg_author);
        view.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));

        //设置课程名称
        helper.setText(R.id.history_item_tv_content, item.getCourseName());
        //直播讲师
        if (item.getTeacher() != null) {
            // Appending an empty string makes the teacher name a String for setText.
            helper.setText(R.id.history_item_teacherName, item.getTeacher().getTeacherName() + "");
        }
        //设置浏览的人数
        helper.setText(R.id.history_see_live_amount, String.valueOf(item.getBespeakNum()));
        //视频回放的时间
        String startTime = item.getOpenTime();
        String endTime = item.getEndTime();
        // This drops the first five characters and the last three. For a 19-character value,
        // substring(5, 16) keeps characters 5 through 15, which is 11 characters.
        String startTime1 = startTime.substring(5, startTime.length() - 3);
        // This takes the five characters that start eight from the end. For a 19-character value,
        // substring(11, 16) keeps characters 11 through 15. The end time must be at least 8
        // characters long, or substring throws.
        String endTime1 = endTime.substring(endTime.length() - 8, endTime.length() - 3);
        helper.setText(R.id.history_date, startTime1 + " - " + endTime1);

        /**
         * 该视频回访的状态(1，直播中，2，未开始，3,已结束)
         */
        switch (item.getPlayStatus()) {
            case 1:
                helper.setVisible(R.id.history_isLive_tv, true);
                helper.setVisible(R.id.history_reservation_tv, false);
                helper.setVisible(R.id.history_isReplay_tv, false);
                break;
            case 2:
                // Both branches show the same view; only the label differs, depending on whether
                // the user has already booked.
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
    }

    /**
     * Formats epoch milliseconds as month-day hour:minute using SimpleDateFormat with the default
     * locale and time zone.
     */
    private String timeFormat(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("MM-dd HH:mm");
        return sdr.format(new Date(time));
    }
}
