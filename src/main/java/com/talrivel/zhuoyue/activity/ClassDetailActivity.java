/*
 * Shows a detail screen whose list holds eighty placeholder entries under an inflated header, and
 * whose header image shrinks as the app bar collapses. initData builds the data and adapter, wires
 * up the RecyclerView, registers the activity as the app bar's offset listener and reads the
 * theme's action bar height. onOffsetChanged then uses that height as the smallest size for the
 * image. The views it uses are assigned from outside by ClassDetailActivity_ViewBinding, so they
 * must be bound before initData runs.
 */
package com.talrivel.zhuoyue.activity;

import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.ClassDetailAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.ClassContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.ClassPresenter;

import java.util.ArrayList;

public class ClassDetailActivity extends BaseActivity<ClassPresenter, PublicEntity> implements ClassContract.View, AppBarLayout.OnOffsetChangedListener {


    private ArrayList<PublicEntity> mDataList;
    private ClassDetailAdapter classDetailAdapter;
    /**
     * Stays zero until the first offset callback, so it also serves as the flag that the measured
     * sizes below have been captured.
     */
    private int srcHeadImgHeight;
    private float destHeadImgHeight;
    private int totalRange;
    private float scrollOffDistance;
    private float actionBarHeight;
    private ViewGroup.MarginLayoutParams params;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    /**
     * Package-private so that ClassDetailActivity_ViewBinding, in the same package, can assign
     * them and later clear them.
     */
    RecyclerView class_detail_rv;
    AppBarLayout appbar_layout;
    ImageView head_iv;

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        for (int i = 0; i < 80; i++) {
            PublicEntity item = new PublicEntity();
            item.setMessage("6666");
            item.setSuccess(true);
            mDataList.add(item);
        }
        classDetailAdapter = new ClassDetailAdapter(mDataList, this);
        //添加头部布局
        initHead();
        class_detail_rv.setLayoutManager(new LinearLayoutManager(this));
        class_detail_rv.setAdapter(classDetailAdapter);
        appbar_layout.addOnOffsetChangedListener(this);
        // Reads the theme's actionBarSize; getDimension falls back to 0 when the attribute is
        // absent, and then the fully collapsed scale works out to 0.
        TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[]{
                android.R.attr.actionBarSize
        });
        actionBarHeight = actionbarSizeTypedArray.getDimension(0, 0);
    }

    private void initHead() {
        View headView = getHeaderView();
        classDetailAdapter.addHeaderView(headView);
    }

    private View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.head_class_detail,null,false);
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    /**
     * Maps the app bar offset linearly onto the image's scale and top margin. The first call
     * caches the sizes and casts the image's layout params to FrameLayout.LayoutParams, which
     * throws ClassCastException under any other parent type. Example: image 300 px, action bar 100
     * px, scroll range 400, original top margin 50. At offset 0 the scale is 1 and topMargin is 50
     * - 0 - 100 = -50. Fully collapsed at -400, scrollDistance is 200/300*400 ≈ 266.7, scale is 1
     * - 266.7/400 = 1/3 (100 px tall) and topMargin is 50 - 50 - 100 = -100.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //参数初始化
        if (srcHeadImgHeight == 0) {
            //头部伸缩效果的总范围
            totalRange = appBarLayout.getTotalScrollRange();
            //头部原生图片的高度
            srcHeadImgHeight = head_iv.getMeasuredHeight();
            //缩小后的高度为ActionBar的高度
            destHeadImgHeight = actionBarHeight;
            //头部图片的LayoutParams
            params = (FrameLayout.LayoutParams) head_iv.getLayoutParams();//要根据head_iv父布局来具体定
            //距离头部的距离
            scrollOffDistance = params.topMargin;
        }

        //根据verticalOffset（一个负值）求已经缩小的距离
        float scrollDistance = (srcHeadImgHeight - destHeadImgHeight) / srcHeadImgHeight * Math.abs(verticalOffset);
        //距离顶部的距离，按滑动比例计算
        float distance = scrollOffDistance - (-verticalOffset) * scrollOffDistance / (totalRange * 1F) - (srcHeadImgHeight - destHeadImgHeight) / 2f;
        //缩放比例
        float scale = 1 - scrollDistance / (totalRange * 1F);
        //这个比例值表示根据用户滑动进度拿到的缩放比例。
        head_iv.setScaleX(scale);
        // Both axes use the same factor, so the image keeps its aspect ratio while it shrinks.
        head_iv.setScaleY(scale);
        //                        距离顶部的距离  上面已经求得，唯一一个变量就是verticalOffset
        params.topMargin = (int) (distance);//传的是距离父布局顶部起始位置的距离
        // Setting the params again requests a new layout pass, which is what makes the changed
        // margin take effect.
        head_iv.setLayoutParams(params);     //params是上面初始化赋值的。
    }
}
