/*
 * Fills each flash-sale row from a plain list of strings. The string becomes the course name, and
 * every row shows the same bundled drawable, loaded through UriUtils in local-resource mode.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * 首页设置限时抢购  适配器
 */
public class RecommendTimeLimitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
//    构造方法     布局中的内容
    public RecommendTimeLimitAdapter( int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
    /**
     * Only the name changes from row to row. The image resource is fixed, so every row's picture
     * is the same.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
//        获取课程名称  适配器绑定
        helper.setText(R.id.timelimit_r_item_coursename_tv, item);
//        simpleDraweeView 加载本地图片
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.timelimit_r_item_simg);
//        设置drawView  simpleDraweeview.setimageuri
        simpleDraweeView.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE,R.drawable.viewone));
    }
}
