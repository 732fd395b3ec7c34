/*
 * Fills each free live course row from a StudyNewFreeLiveEntity.EntityBean with a time range, the
 * course name, a status label and a cover image; the caller supplies the row layout and the list
 * through the constructor.
 */
package com.talrivel.zhuoyue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.StudyNewFreeLiveEntity;
import com.talrivel.zhuoyue.util.GlideUtil;

import java.util.List;

public class MainNewFreeLiveAdapter extends BaseQuickAdapter<StudyNewFreeLiveEntity.EntityBean, BaseViewHolder> {
    public MainNewFreeLiveAdapter(int layoutResId, List<StudyNewFreeLiveEntity.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNewFreeLiveEntity.EntityBean item) {
        String string = item.getOpenTime();
        String strEnd =item.getEndTime();
       // Both times must be non-null and at least eight characters long. For times in yyyy-MM-dd
       // HH:mm:ss form, the start keeps MM-dd HH:mm and the end keeps only HH:mm, and the two are
       // joined by a dash.
       helper.setText(R.id.free_live_title, string.substring(5, string.length() - 3) + " - " + strEnd.substring(
               strEnd.length() - 8, strEnd.length() - 3));
            helper.setText(R.id.content,item.getCourseName());
            TextView history_reservation_tv=  helper.getView(R.id.history_reservation_tv);
        // A play status other than 1, 2 or 3 sets no text, so the label keeps whatever the reused
        // row showed before.
        if (item.getPlayStatus()==1){//正在直播
            history_reservation_tv.setText("正在直播");
        }else if (item.getPlayStatus()==2){//未开始
            history_reservation_tv.setText("未开始");
        } else if (item.getPlayStatus()==3){//已结束
            history_reservation_tv.setText("已结束");
        }
            ImageView course_img =   helper.getView(R.id.history_item_simg_live);
        if (item.getImageMap()!=null) {
            if (item.getImageMap().getMobileUrlMap() != null) {
                GlideUtil.loadCourseImage(item.getImageMap().getMobileUrlMap().getLarge(), course_img);
            }
        }
      }
}
