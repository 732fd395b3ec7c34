/*
 * Binds each play-history entry to one list row: an optional time-axis header, the course title
 * and image, the catalog name with a status colour, the update time, the pass or fail practice
 * state and the study button label. All binding runs inside one try block, so an exception
 * partway, such as a missing course or image map, leaves the rest of that row unbound and only
 * prints the stack trace. Clicks on the study button and the exam link are only registered here;
 * the owner handles them through the adapter's child-click listener.
 */
package com.talrivel.zhuoyue.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.MyPlayHistoryEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

public class MyPlayHistoryAdapter extends BaseQuickAdapter<MyPlayHistoryEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyPlayHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPlayHistoryEntity.EntityBean.ListBean item) {
        try {

            TextView textView = helper.getView(R.id.year_tv);
            // A non-null time axis shows the header; null hides it with GONE so it takes no space
            // in the row.
            if (item.getTimeAxis() != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(item.getTimeAxis());
            } else {
                textView.setVisibility(View.GONE);
            }

            helper.setText(R.id.course_title, item.getBuyCourse().getCourseName());

            SimpleDraweeView imageView2 = helper.getView(R.id.course_img);
            //加载图片
            imageView2.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getBuyCourse().getImageMap().getMobileUrlMap().getLarge()));

            // A null catalog shows a fixed message in place of the catalog name, and the colour
            // chosen next is live_red for that case and col_3e83e5 otherwise.
            helper.setText(R.id.price, item.getCourseCatalog() != null ? item.getCourseCatalog().getCatalogName() : "\u5bf9\u4e0d\u8d77\uff0c\u6b64\u8282\u5df2\u88ab\u5220\u9664");
            int color = item.getCourseCatalog() != null ? mContext.getResources().getColor(R.color.col_3e83e5) : mContext.getResources().getColor(R.color.live_red);
            helper.setTextColor(R.id.price, color)
                    .setText(R.id.updateTime, item.getUpdateTime());

            TextView textViewStudy = helper.getView(R.id.toStudy);

            if (item.isPass()) {
                helper.setImageResource(R.id.history_study_icon, R.drawable.exam_pass)
                        .setText(R.id.history_study_status, "\u67e5\u770b\u7ed3\u679c >")
                        .setText(R.id.history_study_info, "\u901a\u8fc7\u6b64\u8282\u968f\u5802\u7ec3\u4e60");
            } else {
                helper.setImageResource(R.id.history_study_icon, R.drawable.exam_no_pass)
                        .setText(R.id.history_study_status, "\u7ee7\u7eed\u5b66\u4e60 >")
                        .setText(R.id.history_study_info, "\u672a\u901a\u8fc7\u6b64\u8282\u968f\u5802\u7ec3\u4e60");
            }

            // In this library setGone(id, true) makes the view visible, so the divider and the
            // exam link appear only when a practice exists.
            if (item.isPracticeExist()) {
                helper.setGone(R.id.pass_line, true);
                helper.setGone(R.id.goto_exam, true);
            } else {
                helper.setGone(R.id.pass_line, false);
                helper.setGone(R.id.goto_exam, false);
            }

            // Only a finish value of 2 picks the first label; any other value, including 0, picks
            // the second.
            if (item.getFinish() == 2) {
                textViewStudy.setText("\u91cd\u65b0\u5b66\u4e60");
            } else {
                textViewStudy.setText("\u7ee7\u7eed\u5b66\u4e60");
            }

            helper
                    .addOnClickListener(R.id.toStudy)
                    .addOnClickListener(R.id.goto_exam);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
