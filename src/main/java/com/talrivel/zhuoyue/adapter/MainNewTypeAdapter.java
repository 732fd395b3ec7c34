/*
 * Binds live course list entries into rows showing the name, a watch label chosen by the user id
 * given at construction, a colored price, a struck-through original price, the joined count, the
 * cover image, and either the next lesson date and time or a no-data note.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.LiveCourseListEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.GlideUtil;

import java.util.List;

public class MainNewTypeAdapter extends BaseQuickAdapter<LiveCourseListEntity.EntityBean.ListBean, BaseViewHolder> {
    private Context context;
    private int userId;

    public MainNewTypeAdapter(Context context, int layoutResId, List<LiveCourseListEntity.EntityBean.ListBean> data, int userId) {
        super(layoutResId, data);
        this.context = context;
        this.userId = userId;
    }
    @Override
    protected void convert(BaseViewHolder helper, LiveCourseListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.course_title,item.getCourseName());
        LinearLayout live_time_lin = helper.getView(R.id.live_time_lin);
        TextView nodata_live_tc = helper.getView(R.id.nodata_live_tc);
        TextView user_img = helper.getView(R.id.user_img);
        // userId is fixed when the adapter is built, so every row gets the same label:
        // Constant.USERDEFAULTID gives 参加直播 and any other id gives 看直播.
        if (userId == Constant.USERDEFAULTID){
            user_img.setText("参加直播");
        }else{
            user_img.setText("看直播");
        }

        // A real price of exactly 0.0 shows 免费 in green; any other value shows ￥ and the price in
        // red.
        if (item.getRealPrice() ==0.0){
            helper.setText(R.id.price, "免费");
            helper.setTextColor(R.id.price,context.getResources().getColor(R.color.col_3ec89f));
        }else {
            helper.setText(R.id.price, "￥" + item.getRealPrice());
            helper.setTextColor(R.id.price,context.getResources().getColor(R.color.col_f94536));
        }

        TextView price_low = helper.getView(R.id.price_low);
        price_low.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        price_low.setText("￥" + item.getOrPrice());

        // For example, initBuyNum 20 plus buyCount 5 shows 共25人加入. courseProfile must be non-null,
        // and so must imageMap and its mobile URL map below.
        helper.setText(R.id.tv_buy_count,"共"+(item.getInitBuyNum() + item.getCourseProfile().getBuyCount())+"人加入");

        ImageView courseImage = helper.getView(R.id.course_img);
        GlideUtil.loadCourseImage(item.getImageMap().getMobileUrlMap().getLarge(), courseImage);

        if (item.getLiveCourseCatalog()!=null) {
            live_time_lin.setVisibility(View.VISIBLE);
            nodata_live_tc.setVisibility(View.GONE);
            String st= item.getLiveCourseCatalog().getLessonStartTime();
            if (!TextUtils.isEmpty(st)){
                // This is the same parsing as in the hot live list. The start time needs a space,
                // and time_two keeps the space before the hour. An empty start time leaves the
                // time views as they were while the block stays visible.
                String[] stime = st.substring(st.indexOf(" ")).split(":");
                String[] dtime = st.substring(0,st.indexOf(" ")).split("-");

                helper.setText(R.id.time_one,dtime[1]+"月"+dtime[2]+"日");
                helper.setText(R.id.time_two,stime[0]);
                helper.setText(R.id.time_three,stime[1]);
            }
        }else {
            live_time_lin.setVisibility(View.GONE);
            nodata_live_tc.setVisibility(View.VISIBLE);
        }
        }

}
