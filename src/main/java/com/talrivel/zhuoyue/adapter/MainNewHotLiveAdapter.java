/*
 * Binds hot live course entries into rows showing the course name, the current price, a
 * struck-through original price, the buyer count with a group-buy label and a circular cover
 * image. Each bind also reads the current date and splits the entry's creation time into year,
 * month and day parts.
 */
package com.talrivel.zhuoyue.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.StudyNewEntity;
import com.talrivel.zhuoyue.util.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class MainNewHotLiveAdapter extends BaseQuickAdapter<StudyNewEntity.EntityBean.HotLiveCourseListBean, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it holds the time_one view of the most recently bound row.
     */
    private TextView time_one;
    private int recLen = 11;
    Timer timer = new Timer();

    public MainNewHotLiveAdapter(int layoutResId, List<StudyNewEntity.EntityBean.HotLiveCourseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNewEntity.EntityBean.HotLiveCourseListBean item) {
        // Every nested getter here is dereferenced without a null check, so dataTypeMap, its
        // course profile, its image map and the mobile URL map must all be present.
        helper.setText(R.id.course_title, item.getDataTypeMap().getCourseName());
        helper.setText(R.id.price, "￥" + item.getDataTypeMap().getRealPrice());


        TextView price_low = helper.getView(R.id.price_low);
        price_low.setText("￥" + item.getDataTypeMap().getOrPrice());
        price_low.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        helper.setText(R.id.tv_buy_count, item.getDataTypeMap().getCourseProfile().getBuyCount() + "人拼团开启");

        ImageView course_img = helper.getView(R.id.course_img);
        GlideUtil.loadCircleHeadImage(item.getDataTypeMap().getImageMap().getMobileUrlMap().getLarge(), course_img);
        // Marking the holder non-recyclable means each bound row keeps its own view instead of
        // being reused for another position.
        helper.setIsRecyclable(false);
        time_one = helper.getView(R.id.time_one);
        TextView time_two = helper.getView(R.id.time_two);
        TextView time_three = helper.getView(R.id.time_three);

        //获取现在时间
        Date date = new Date();
        System.out.println(date);
        new SimpleDateFormat("yyyy-MM-dd").format(date);
        // Assumes createTime has a space before the time part and a dash-separated date whose last
        // two characters are the day.
        String[] strs = item.getCreateTime().split(" ");//以空格为分隔符
        String[] dates = strs[0].split("-");//以-为分隔符
        String userdate = strs[0].substring(strs[0].length() - 2, strs[0].length());
        new Date(Integer.parseInt(dates[0]),Integer.parseInt(dates[1]),Integer.parseInt(userdate));
        Calendar calendar =Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new Date(year,month,day);
    }
}
