/*
 * Lists downloaded chapters (level 0) and their items (level 1) for local playback. Both row types
 * carry a name and a URL. Binding shows the name, and tapping a row passes that name and URL to
 * the OnPlayClickListener if one is set.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.course96k.download.entity.DownloadLv0ItemInfo;
import com.talrivel.zhuoyue.course96k.download.entity.DownloadLv1ItemInfo;

import java.util.List;

/**
 * 本地音频播放页的已下载播放列表(章与节)
 */
public class DownloadedPlayerListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each list entity must report one of these values as its item type; the value picks the lv0
     * or lv1 layout registered in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private OnPlayClickListener onPlayClickListener;

    /**
     * The list is raw so it can hold both DownloadLv0ItemInfo and DownloadLv1ItemInfo. Every
     * element must be one of the two, because convert casts by view type.
     */
    @SuppressWarnings("unchecked")
    public DownloadedPlayerListAdapter(List data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_downloaded_player_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_downloaded_player_lv1);
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        String name;
        String url;
        if (helper.getItemViewType() == TYPE_LEVEL_0) {
            DownloadLv0ItemInfo info = (DownloadLv0ItemInfo) item;
            name = info.getName();
            url = info.getUrl();
        } else {
            DownloadLv1ItemInfo info = (DownloadLv1ItemInfo) item;
            name = info.getName();
            url = info.getUrl();
        }
        helper.setText(R.id.downloaded_player_name, name);
        // The listener captures the name and URL from this bind; rebinding a recycled row replaces
        // them with the new item's values.
        helper.itemView.setOnClickListener(v -> {
            if (onPlayClickListener != null) {
                onPlayClickListener.onPlayClick(name, url);
            }
        });
    }

    public interface OnPlayClickListener {
        void onPlayClick(String name, String url);
    }
}
