/*
 * Builds the download picker from a flattened list in which each chapter (CatalogListBean) is
 * followed by its programs (SubCatalogListBean) while it is expanded. Each row shows a name plus
 * video and audio buttons chosen by the row's material type. A tap reports the chapter index, the
 * program's index inside its chapter, the id and the names to one OnDownloadClickListener. The
 * indexes are not stored on the items; each bind recomputes them from the row's place in mData, so
 * they stay correct after expand and collapse.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean;
import com.talrivel.zhuoyue.util.Constant;

import java.util.ArrayList;

/**
 * 选择要下载的章节:视频章节可下载视频或音频,音频章节只可下载音频
 */
public class DownloadSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each entity must report one of these values as its item type; the constructor maps 0 to the
     * chapter layout and 1 to the program layout.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_PROGRAM = 1;

    /**
     * Optional receiver of download taps; while it is null, taps do nothing.
     */
    private OnDownloadClickListener onDownloadClickListener;

    public DownloadSelectAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_download_select_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_download_select_program);
    }

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == TYPE_CHAPTER) {
            CatalogListBean chapter = (CatalogListBean) item;
            // The chapter index is the number of chapter rows before this one, counting from 0.
            int chapterIndex = chapterIndexOf(mData.indexOf(chapter));
            helper.setText(R.id.download_select_name, chapter.getCatalogName());
            // A chapter reports program index 0 and passes its own name as both the name and the
            // parent name.
            bindDownload(helper, chapter.getMaterialTypeKey(), true, chapterIndex, 0, chapter.getId(),
                    chapter.getCatalogName(), chapter.getCatalogName());
            if (chapter.hasSubItem()) {
                helper.setImageResource(R.id.download_select_folded, chapter.isExpanded() ? R.drawable.folded : R.drawable.unfolded);
                // The position is read when the tap happens, not at bind time, because expanding
                // an earlier chapter shifts this row.
                helper.itemView.setOnClickListener(v -> {
                    int position = helper.getAdapterPosition();
                    if (chapter.isExpanded()) {
                        collapse(position);
                    } else {
                        expand(position);
                    }
                });
            }
            // The adapter library's setGone shows the arrow when given true and sets it GONE when
            // given false, so chapters without programs show no arrow.
            helper.setGone(R.id.download_select_folded, chapter.hasSubItem());
        } else {
            CatalogListBean.SubCatalogListBean program = (CatalogListBean.SubCatalogListBean) item;
            int dataPosition = mData.indexOf(program);
            int parentPosition = dataPosition;
            // Walks back to the nearest preceding chapter row, which is the chapter whose expanded
            // programs include this row; if there is none, parentPosition ends at -1.
            while (parentPosition >= 0 && !(mData.get(parentPosition) instanceof CatalogListBean)) {
                parentPosition--;
            }
            // Without a parent, the program reports chapter index 0, program index 0 and an empty
            // parent name.
            CatalogListBean chapter = parentPosition >= 0 ? (CatalogListBean) mData.get(parentPosition) : null;
            int programIndex = chapter == null ? 0 : chapter.getSubCatalogList().indexOf(program);
            helper.setText(R.id.download_select_name, program.getCatalogName());
            bindDownload(helper, program.getMaterialTypeKey(), false, chapterIndexOf(parentPosition), programIndex,
                    program.getId(), program.getCatalogName(), chapter == null ? "" : chapter.getCatalogName());
        }
    }

    /**
     * @return 章在课程目录中的下标
     */
    private int chapterIndexOf(int dataPosition) {
        // Counts the chapter rows at positions 0 to dataPosition and starts from -1, so the first
        // chapter gets 0. Example: for mData = [chapter, program, program, chapter, program],
        // dataPosition 3 or 4 gives 1. A position of -1 (item not found) skips the loop, and the
        // clamp then returns 0.
        int index = -1;
        for (int i = 0; i <= dataPosition && i < mData.size(); i++) {
            if (mData.get(i) instanceof CatalogListBean) {
                index++;
            }
        }
        return Math.max(index, 0);
    }

    private void bindDownload(BaseViewHolder helper, String materialType, boolean isCatalog, int parentCatalogIndex,
                              int catalogIndex, int catalogId, String name, String parentName) {
        // Video material shows both buttons, audio material shows only the audio button, and any
        // other type shows neither.
        boolean isVideo = Constant.VIDEO.equals(materialType);
        boolean isAudio = Constant.AUDIO.equals(materialType);
        helper.setGone(R.id.download_select_video, isVideo)
                .setGone(R.id.download_select_audio, isVideo || isAudio);
        // Both buttons pass the same row data; only isVideo differs, true for the video button and
        // false for the audio button.
        helper.getView(R.id.download_select_video).setOnClickListener(v -> onDownload(isCatalog, true,
                parentCatalogIndex, catalogIndex, catalogId, name, parentName));
        helper.getView(R.id.download_select_audio).setOnClickListener(v -> onDownload(isCatalog, false,
                parentCatalogIndex, catalogIndex, catalogId, name, parentName));
    }

    private void onDownload(boolean isCatalog, boolean isVideo, int parentCatalogIndex, int catalogIndex, int catalogId,
                            String name, String parentName) {
        if (onDownloadClickListener != null) {
            onDownloadClickListener.onDirDownloadClick(isCatalog, isVideo, parentCatalogIndex, catalogIndex, catalogId,
                    name, parentName);
        }
    }

    public interface OnDownloadClickListener {
        /**
         * @param isCatalog          是否是章(一级)
         * @param isVideo            下载视频还是音频
         * @param parentCatalogIndex 章的下标
         * @param catalogIndex       节在章中的下标
         * @param catalogId          章节id
         * @param courseName         章节名称
         * @param parentName         所属章的名称
         */
        void onDirDownloadClick(boolean isCatalog, boolean isVideo, int parentCatalogIndex, int catalogIndex, int catalogId,
                                String courseName, String parentName);
    }
}
