/*
 * Shows an expert's avatar above a scrolling list of comments. initView sets up the list and
 * inflates a header that holds the comment count. initData must run after initView, since it
 * writes into that header and attaches it: it fills 20 placeholder strings, shows their count, and
 * installs the adapter with a replaying load animation. Tapping a comment shows its position in a
 * toast, and the back layout's click handler finishes the activity. The remaining base-class
 * callbacks are left empty.
 */
package com.talrivel.zhuoyue.community;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.ExperDetailsAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.DataFactory;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.ArrayList;

public class ExpertDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These fields are package-private so that ExpertDetailsActivity_ViewBinding can assign them,
     * and they must be set before initView uses pingluListview.
     */
    SimpleDraweeView userAdavater;
    FrameLayout advaterLayout;
    RecyclerView pingluListview;
    LinearLayout backLayout;
    private ArrayList<String> dataList;
    private View header;
    private TextView content_count;
    private ExperDetailsAdapter experDetailsAdapter;

    @Override
    public void initView() {
        pingluListview.setLayoutManager(new LinearLayoutManager(this));
        //加载头部布局
        header = LayoutInflater.from(this).inflate(R.layout.exper_details_header, (ViewGroup) pingluListview.getParent(), false);
        //评论总数的显示控件
        content_count = (TextView) header.findViewById(R.id.pinglun_count);
    }

    @Override
    protected void initData() {
        //专家头像设定
        userAdavater.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.viewone));
        // With 20 generated entries, the count text below becomes "(20)".
        dataList = DataFactory.getIndexString(20);  //评论数据list
        content_count.setText("(" + String.valueOf(dataList.size()) + ")");
        //评论列表的adapter
        experDetailsAdapter = new ExperDetailsAdapter(R.layout.expert_details_item, dataList);
        //添加头部
        experDetailsAdapter.addHeaderView(header);
        // With false, the load animation runs every time an item scrolls into view, not only the
        // first time.
        experDetailsAdapter.isFirstOnly(false);
        experDetailsAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        pingluListview.setAdapter(experDetailsAdapter);
        //item点击事件
        experDetailsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object result) {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_details;
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Called by the binding's click listener on backLayout.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Shows the position the adapter reports as a short toast.
        ToastUtil.show(String.valueOf(position), Toast.LENGTH_SHORT);
    }
}
