/*
 * Renders hot live courses into item_main_new_hot_live rows through a hand-built RecyclerView
 * adapter. onBindViewHolder fills the name, a price label, the next lesson date and time, a
 * struck-through original price, the participant count and the cover image, then stores the
 * position as a tag on the row and on its all_lin layout. Taps on all_lin reach the ViewHolder's
 * onClick, which reads that tag and forwards it to the listener set through
 * setOnItemClickListener; before a listener is set, a tap only runs the callback hooks.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.StudyNewEntity;
import com.talrivel.zhuoyue.util.GlideUtil;

import java.util.List;

public class MainNewHotLiveNewAdapter extends RecyclerView.Adapter<MainNewHotLiveNewAdapter.ViewHolder> {
    private Context context;
    private List<StudyNewEntity.EntityBean.HotLiveCourseListBean> hotLiveList;
    /**
     * Null until setOnItemClickListener is called; onClick checks for null before using it.
     */
    private OnItemClickListener mOnItemClickListener;

    public MainNewHotLiveNewAdapter(Context context, List<StudyNewEntity.EntityBean.HotLiveCourseListBean> data) {
        this.context = context;
        this.hotLiveList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_new_hot_live, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.title.setText(hotLiveList.get(i).getDataTypeMap().getCourseName());
        // Three-way label: a real price of exactly 0.0 shows 免费 in green, a paid course with
        // memberCourse 0 shows ￥ and the price, and any other memberCourse value shows 会员课. The
        // text color is set only in the free branch.
        if (hotLiveList.get(i).getDataTypeMap().getRealPrice() == 0.0) {
            viewHolder.price.setText("免费");
            viewHolder.price.setTextColor(context.getResources().getColor(R.color.col_3ec89f));
        } else {
            if (hotLiveList.get(i).getDataTypeMap().getMemberCourse() == 0) {
                viewHolder.price.setText("￥" + hotLiveList.get(i).getDataTypeMap().getRealPrice());
            } else {
                viewHolder.price.setText("会员课");
            }
        }
        // Without a lesson catalog the time block is hidden and the no-data text shown. With a
        // catalog it is the reverse, even when the start time is empty, and in that case the three
        // time views keep their previous text.
        if (hotLiveList.get(i).getDataTypeMap().getLiveCourseCatalog()!=null) {
            viewHolder.live_time_lin.setVisibility(View.VISIBLE);
            viewHolder.nodata_live_tc.setVisibility(View.GONE);
            String st= hotLiveList.get(i).getDataTypeMap().getLiveCourseCatalog().getLessonStartTime();

            if (!TextUtils.isEmpty(st)){
                // The start time must contain a space. For yyyy-MM-dd HH:mm:ss, the time part
                // keeps its leading space, so time_two gets " HH" and time_three gets mm, while
                // time_one becomes MM月dd日.
                String[] stime = st.substring(st.indexOf(" ")).split(":");
                String[] dtime = st.substring(0,st.indexOf(" ")).split("-");
                viewHolder.time_one.setText(dtime[1]+"月"+dtime[2]+"日");
                viewHolder.time_two.setText(stime[0]);
                viewHolder.time_three.setText(stime[1]);
            }
        }else {
            viewHolder.live_time_lin.setVisibility(View.GONE);
            viewHolder.nodata_live_tc.setVisibility(View.VISIBLE);
        }

        viewHolder.priceLow.setText("￥" + hotLiveList.get(i).getDataTypeMap().getOrPrice());
        viewHolder.priceLow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // The displayed count adds the initial buy number to the recorded buy count; for example,
        // 20 and 5 give 共25人参加.
        viewHolder.tv_buy_count.setText("共"+(hotLiveList.get(i).getDataTypeMap().getInitBuyNum() + hotLiveList.get(i).getDataTypeMap().getCourseProfile().getBuyCount())+"人参加");
        GlideUtil.loadCourseImage(hotLiveList.get(i).getDataTypeMap().getImageMap().getMobileUrlMap().getLarge(), viewHolder.courseImage);
        // The tag is the position at bind time. onClick casts it back to int, so all_lin must have
        // been bound before it can be tapped.
        viewHolder.itemView.setTag(i);
        viewHolder.all_lin.setTag(i);
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return  !(hotLiveList == null || hotLiveList.isEmpty()) ? hotLiveList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView title;
        public TextView price;
        public TextView priceLow;
        public TextView tv_buy_count;
        public TextView time_one;
        public TextView time_two;
        public TextView time_three;
        public LinearLayout all_lin;
        public LinearLayout live_time_lin;
        public TextView nodata_live_tc;
        public ImageView courseImage;
        public ViewHolder(View view) {
            super(view);
            time_one = view.findViewById(R.id.time_one);
            time_two = view.findViewById(R.id.time_two);
            time_three = view.findViewById(R.id.time_three);
            title = view.findViewById(R.id.course_title);
            price = view.findViewById(R.id.price);
            priceLow = view.findViewById(R.id.price_low);
            tv_buy_count = view.findViewById(R.id.tv_buy_count);
            courseImage = view.findViewById(R.id.course_img);
            all_lin = view.findViewById(R.id.all_lin);
            live_time_lin = view.findViewById(R.id.live_time_lin);
            nodata_live_tc = view.findViewById(R.id.nodata_live_tc);
            // Only all_lin gets this holder as its click listener, so onClick sees only that view.
            all_lin.setOnClickListener(this);

        }
        @Override
        public void onClick(View view) {
            // Any exception from the entry hook is swallowed, while the exit hook below runs
            // outside the try.
            try {
                Callback.onClick_ENTER(view);
            } catch (Exception e) {}
            if (mOnItemClickListener != null){//注意这里使用getTag方法获取数据
                int position = (int) view.getTag();
                if (view.getId() == R.id.all_lin) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
            Callback.onClick_EXIT();
        }
    }
    //需要外部访问，所以需要设置set方法，方便调用
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        public void onItemClick(View view, ViewName viewName, int position);
    }
    /**
     * onClick in this adapter sends only ITEM_NAME.
     */
    public enum ViewName {//代表需要点击的多种类型
        ITEM,
        ITEM_NAME
    }
}
