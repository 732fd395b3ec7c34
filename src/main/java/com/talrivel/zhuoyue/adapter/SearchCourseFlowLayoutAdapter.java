/*
 * Supplies tag views for a TagFlowLayout on the search page: each string in the list is inflated
 * into a TextView and shown as one tag. The flow layout passed to the constructor is kept as the
 * parent for inflation. A click listener can be stored through the setter.
 */
package com.talrivel.zhuoyue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 搜索页面流式布局adapter
 * 1、自定义Adapter继承TagAdapter,重写构造方法及getview
 */

public class SearchCourseFlowLayoutAdapter extends TagAdapter<String> {

//    注意： 构造方法传递标签数据源   标签布局对象
    private final TagFlowLayout flowLayout;

    public SearchCourseFlowLayoutAdapter(List<String> list, TagFlowLayout flowLayout) {
        super(list);
        this.flowLayout = flowLayout;
    }

    /**
     * 必要的获取view的方法
     * @param parent
     * @param position
     * @param tagBean
     * @return
     *  其中 inflate 中代表：
     *  resouce 要扩充的资源id
     * root     扩充view的父view
     */
    @Override
    public View getView(FlowLayout parent, int position, String tagBean) {
        // Inflating against the stored flowLayout with attachToRoot false applies its layout
        // params while leaving the adding of the view to the TagFlowLayout. The cast assumes the
        // root of the item layout is a TextView.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_flow_layout_tv, flowLayout, false);
        textView.setText(tagBean);
        return textView;
    }



//搜索页面流式布局adapter点击接口
    public interface OnClassificationClickListener {
        /**
         * Receives the position of the clicked tag.
         */
        void onClassificationClick(int position);
    }


    /**
     * Stays null until setOnClassificationClickListener is called.
     */
    private OnClassificationClickListener listener;

    //搜索页面课程标签 设置监听对象
    public void setOnClassificationClickListener(OnClassificationClickListener listener) {
        this.listener = listener;
    }
}
