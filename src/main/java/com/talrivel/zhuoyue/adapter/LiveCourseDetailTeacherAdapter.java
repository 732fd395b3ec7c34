/*
 * Binds a teacher row with the name, the student count, the question count and a circular head
 * image loaded from the large mobile image URL. Any exception while binding is caught and logged
 * instead of crashing the list.
 */
package com.talrivel.zhuoyue.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.LiveCourseDetailEntity;
import com.talrivel.zhuoyue.util.GlideUtil;

import java.util.List;

public class LiveCourseDetailTeacherAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.EntityBean.TeacherListBean, BaseViewHolder> {

    private static final String TAG = "LiveCourseDetailTeacherAdapter";

    public LiveCourseDetailTeacherAdapter(int layoutResId, List<LiveCourseDetailEntity.EntityBean.TeacherListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseDetailEntity.EntityBean.TeacherListBean item) {
        // A null image map or mobile URL map throws here. The exception is caught below, and the
        // texts set before it stay, but the head image is not loaded.
        try {
            helper.setText(R.id.tv_teacher_name, item.getTeacherName());
            // Counts are joined directly to their unit labels, so a userNum of 12 shows "12学员".
            helper.setText(R.id.tv_answer, item.getUserNum() + "学员");
            helper.setText(R.id.tv_question, item.getQuestionNum() + "个问题");
            ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
            GlideUtil.loadCircleHeadImage(item.getImageMap().getMobileUrlMap().getLarge(), ivHead);
        } catch (Exception e) {
            Log.i(TAG, "convert: 直播详情讲师列表"+e);
        }

    }
}
