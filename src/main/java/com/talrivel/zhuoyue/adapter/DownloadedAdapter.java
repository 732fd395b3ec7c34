/*
 * Shows one row per downloaded course. Each row has a cover that Fresco loads from a URI UriUtils
 * builds out of Constant.ONLINEPIC and the item's image path, the course name, and the count of
 * downloaded items.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.DownloadedEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * 已下载的课程列表
 */
public class DownloadedAdapter extends BaseQuickAdapter<DownloadedEntity, BaseViewHolder> {

    public DownloadedAdapter(int layoutResId, List<DownloadedEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedEntity item) {
        SimpleDraweeView img = helper.getView(R.id.item_downloaded_img);
        img.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageUrl()));
        // For getHasDownloadNum() equal to 3, the count reads "已下载3个".
        helper.setText(R.id.item_downloaded_name, item.getCourseName())
                .setText(R.id.item_downloaded_num, "已下载" + item.getHasDownloadNum() + "个");
    }
}
