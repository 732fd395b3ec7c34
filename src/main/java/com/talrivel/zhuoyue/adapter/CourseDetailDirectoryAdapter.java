/*
 * Renders a two-level expandable course directory in which chapter rows and program rows share one
 * list, and the base multi-item adapter picks a layout from each item's type. Each bind highlights
 * the entry whose id equals checkId and toggles badges for audition, material type, attached
 * documents and exams. Fold clicks and taps on nodeType 1 chapters expand or collapse in place;
 * taps on nodeType 2 chapters and on programs go to the OnDirClickListener. Document and exam
 * buttons post events on the default EventBus carrying the isAudio flag fixed by the chosen
 * constructor.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.CheckDownloadEvent;
import com.talrivel.zhuoyue.entity.CheckExamEvent;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.util.Constant;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情目录适配器
 */

public class CourseDetailDirectoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 章节
     */
    public static final int TYPE_CHAPTER = 0;
    /**
     * 节目
     */
    public static final int TYPE_PROGRAM = 1;
    int catalogId;
    int materialId;
    String questionIds;
    private OnDirClickListener listener;
    /**
     * Id of the highlighted row; -1 by default, so nothing is highlighted unless an item id equals
     * -1. Only convert reads it, so rows recolor after setCheckId only once they are rebound.
     */
    private int checkId = -1;
    /**
     * False when built with the Context constructor, true with the list-only constructor; it is
     * copied into every posted exam and download event.
     */
    private boolean isAudio;


    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    /**
     * Registers the two row layouts; this form leaves isAudio false.
     */
    public CourseDetailDirectoryAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_detail_directory_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_course_detail_directory_program);
    }


    /**
     * Same layouts, but marks the adapter as audio so posted events carry isAudio true.
     */
    public CourseDetailDirectoryAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_detail_directory_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_course_detail_directory_program);
        isAudio = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item's MultiItemEntity type, and each cast relies on
        // chapter items being CatalogListBean and program items SubCatalogListBean; a mismatch
        // throws ClassCastException.
        switch (helper.getItemViewType()) {
            //章节
            case TYPE_CHAPTER:
                final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean chapterItem
                        = (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean) item;
                helper.setText(R.id.course_detail_directory_chapterName, chapterItem.getCatalogName());
                // Chapter and program rows both compare their own id against the single checkId,
                // so one highlight spans both levels.
                if (chapterItem.getId() == checkId) {
                    helper.setTextColor(R.id.course_detail_directory_chapterName, mContext.getResources().getColor(R.color.col_3e83e5));
                } else {
                    helper.setTextColor(R.id.course_detail_directory_chapterName, mContext.getResources().getColor(R.color.col_2b333b));
                }
                // Audition 1 hides the free badge and 2 shows it; any other value leaves the badge
                // as the recycled view had it.
                int price = chapterItem.getAudition();
                if (price == 1) {//收费
                    helper.setGone(R.id.course_detail_directory_free_audition_img, false);
                } else if (price == 2) {
                    helper.setGone(R.id.course_detail_directory_free_audition_img, true);
                }
                String questionIds = chapterItem.getQuestionIds();
                String materialType = chapterItem.getMaterialTypeKey();
                // Only the first attached document is offered; its name and URL go into the
                // download event when the check icon is tapped.
                if (chapterItem.getDatumList() != null && !chapterItem.getDatumList().isEmpty()) {
                    Log.i("wtf", "PDF_URL:" + chapterItem.getDatumList().get(0).getUrl());
                    helper.setGone(R.id.course_detail_directory_chapter_check, true);
                    ImageView img = helper.getView(R.id.course_detail_directory_chapter_check);
                    img.setOnClickListener(view -> checkDownLoadEvent(chapterItem.getDatumList().get(0).getName(), chapterItem.getDatumList().get(0).getUrl()));
                } else {
                    helper.setGone(R.id.course_detail_directory_chapter_check, false);
                }
                // The exam handler is set even when the edit button ends up hidden; both trailing
                // flags are false, so it posts a plain exam request.
                helper.getView(R.id.course_detail_directory_chapter_edit).setOnClickListener(view -> checkExamEvent(chapterItem.getId(), chapterItem.getMaterialId(), chapterItem.getQuestionIds(), false, false));
                // Three cases: a material row shows play, and shows edit only if it also has
                // questions; a question-only row shows just edit; a row with neither hides every
                // badge, including the free badge. An unrecognized material type leaves both flags
                // as they were.
                if (!TextUtils.isEmpty(materialType)) {
                    // Edit is hidden here first and shown again below when questionIds is
                    // non-empty.
                    helper.setGone(R.id.course_detail_directory_chapter_play, true)
                            .setGone(R.id.course_detail_directory_chapter_edit, false);
                    // Video shows both flags with video and audio icons; audio, article and live
                    // show only the first flag.
                    if (materialType.equals(Constant.VIDEO)) { //视频和视频播放器
                        helper.setGone(R.id.course_detail_directory_flag_1, true)
                                .setGone(R.id.course_detail_directory_flag_2, true)
                                .setBackgroundRes(R.id.course_detail_directory_flag_1, R.drawable.small_video)
                                .setBackgroundRes(R.id.course_detail_directory_flag_2, R.drawable.small_audio);

                    } else if (materialType.equals(Constant.AUDIO)) { //音频和音频播放器
                        helper.setGone(R.id.course_detail_directory_flag_1, true)
                                .setGone(R.id.course_detail_directory_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_flag_1, R.drawable.small_audio);

                    } else if (materialType.equals(Constant.ARTICLE)) { //文章和文章WEB
                        // Articles also swap the free badge image to the read version; the badge's
                        // visibility still comes from the audition check above.
                        helper.setGone(R.id.course_detail_directory_flag_1, true)
                                .setGone(R.id.course_detail_directory_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_flag_1, R.drawable.dir_doc)
                                .setBackgroundRes(R.id.course_detail_directory_free_audition_img, R.drawable.free_read);

                    } else if (materialType.equals(Constant.LIVE)) { //直播和直播播放器
                        helper.setGone(R.id.course_detail_directory_flag_1, true)
                                .setGone(R.id.course_detail_directory_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_flag_1, R.drawable.course_dir_live_type);
                    }
                    if (!TextUtils.isEmpty(questionIds)) {
                        helper.setGone(R.id.course_detail_directory_chapter_edit, true);
                    } else {
                        helper.setGone(R.id.course_detail_directory_chapter_edit, false);
                    }
                } else if (!TextUtils.isEmpty(questionIds)) {  //考试
                    helper.setGone(R.id.course_detail_directory_chapter_play, false)
                            .setGone(R.id.course_detail_directory_chapter_edit, true)
                            .setGone(R.id.course_detail_directory_flag_1, false)
                            .setGone(R.id.course_detail_directory_flag_2, false);
                } else { //即没有materialType也没有quesIds

                    helper.setGone(R.id.course_detail_directory_flag_1, false)
                            .setGone(R.id.course_detail_directory_flag_2, false)
                            .setGone(R.id.course_detail_directory_free_audition_img, false)
                            .setGone(R.id.course_detail_directory_chapter_play, false)
                            .setGone(R.id.course_detail_directory_chapter_edit, false);

                }
                // The fold icon mirrors the item's current expanded state on each bind.
                if (chapterItem.isExpanded()) {
                    helper.setBackgroundRes(R.id.course_detail_directory_folded, R.drawable.folded);
                } else {
                    helper.setBackgroundRes(R.id.course_detail_directory_folded, R.drawable.unfolded);
                }
                helper.getView(R.id.course_detail_directory_folded).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing rows above shifts it.
                        int pos = helper.getAdapterPosition();
                        if (chapterItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // nodeType 2 chapters go to the listener with isChapter true, their own
                        // catalogIndex as the parent and -1 as the child position; nodeType 1
                        // chapters only fold or unfold; other values do nothing.
                        int nodeType = chapterItem.getNodeType();
                        boolean isTeacherQuestion = false;
                        int teacherId = 0;
                        // Without material the listener gets false and 0 for the teacher fields.
                        if (chapterItem.getMaterial() != null) {
                            isTeacherQuestion = chapterItem.getMaterial().isTeacherQuestion();
                            teacherId = chapterItem.getMaterial().getTeacherId();
                        }

                        if (nodeType == 2) {
                            // listener is dereferenced without a check, so setOnDirClickListener
                            // must be called before rows can be tapped.
                            listener.onDirClick(true, chapterItem.getCatalogIndex(),
                                    -1, chapterItem.getId(), chapterItem.getCatalogName(),
                                    chapterItem.getMaterialTypeKey(), chapterItem.getQuestionIds(), isTeacherQuestion, teacherId);
                        } else if (nodeType == 1) {
                            Log.i("zqi", getParentPosition(chapterItem) + "章节位置");
                            int pos = helper.getAdapterPosition();
                            if (chapterItem.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }

                    }
                });

                break;
            //节目
            case TYPE_PROGRAM:
                Log.i("yeyeye", "目录子条目设置");
                // Program rows follow the same highlight, audition, document and badge rules as
                // chapters, using the program_ view ids, but have no fold control.
                final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean programItem
                        = (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean) item;

                helper.setText(R.id.course_detail_directory_programName, programItem.getCatalogName());
                if (programItem.getId() == checkId) {
                    helper.setTextColor(R.id.course_detail_directory_programName, mContext.getResources().getColor(R.color.col_3e83e5));
                } else {
                    helper.setTextColor(R.id.course_detail_directory_programName, mContext.getResources().getColor(R.color.col_2b333b));
                }
                int price2 = programItem.getAudition();
                if (price2 == 1) {//收费
                    helper.setGone(R.id.course_detail_directory_program_free_audition_img, false);
                } else if (price2 == 2) {
                    helper.setGone(R.id.course_detail_directory_program_free_audition_img, true);
                }
                // Same first-document rule as for chapters.
                if (programItem.getDatumList() != null && !programItem.getDatumList().isEmpty()) {
                    Log.i("wtf", "PDF_URL:" + programItem.getDatumList().get(0).getUrl());
                    helper.setGone(R.id.course_detail_directory_program_check, true);
                    ImageView programImg = helper.getView(R.id.course_detail_directory_program_check);
                    programImg.setOnClickListener(view -> checkDownLoadEvent(programItem.getDatumList().get(0).getName(), programItem.getDatumList().get(0).getUrl()));
                } else {
                    helper.setGone(R.id.course_detail_directory_program_check, false);
                }
                // As for chapters, the edit handler is attached whether or not the button is
                // visible.
                helper.getView(R.id.course_detail_directory_program_edit).setOnClickListener(view -> checkExamEvent(programItem.getId(), programItem.getMaterialId(), programItem.getQuestionIds(), false, false));
                String materialType2 = programItem.getMaterialTypeKey();
                String questionIds2 = programItem.getQuestionIds();
                if (!TextUtils.isEmpty(materialType2)) {
                    helper.setGone(R.id.course_detail_directory_program_play, true)
                            .setGone(R.id.course_detail_directory_program_edit, false);
                    if (materialType2.equals(Constant.VIDEO)) { //视频和视频播放器
                        helper.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, true)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.small_video)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_2, R.drawable.small_audio);
                    } else if (materialType2.equals(Constant.AUDIO)) { //音频和音频播放器
                        helper.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.small_audio);
                    } else if (materialType2.equals(Constant.ARTICLE)) { //文章和文章WEB
                        helper.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.dir_doc)
                                .setBackgroundRes(R.id.course_detail_directory_program_free_audition_img, R.drawable.free_read);
                    } else if (materialType2.equals(Constant.LIVE)) { //直播和直播播放器
                        helper.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.course_dir_live_type);
                    }
                    // Edit reappears only when the program also carries questions.
                    if (!TextUtils.isEmpty(questionIds2)) {
                        helper.setGone(R.id.course_detail_directory_program_edit, true);
                    } else {
                        helper.setGone(R.id.course_detail_directory_program_edit, false);
                    }
                } else if (!TextUtils.isEmpty(questionIds2)) { //考试
                    helper.setGone(R.id.course_detail_directory_program_play, false)
                            .setGone(R.id.course_detail_directory_program_edit, true)
                            .setGone(R.id.course_detail_directory_program_flag_1, false)
                            .setGone(R.id.course_detail_directory_program_flag_2, false);
                } else { //即没有materialType也没有quesIds

                    helper.setGone(R.id.course_detail_directory_program_flag_1, false)
                            .setGone(R.id.course_detail_directory_program_flag_2, false)
                            .setGone(R.id.course_detail_directory_program_free_audition_img, false)
                            .setGone(R.id.course_detail_directory_program_play, false)
                            .setGone(R.id.course_detail_directory_program_edit, false);

                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("zqi", "节点点击" + helper.getAdapterPosition());
                        boolean isTeacherQuestion = false;
                        int teacherId = 0;
                        if (programItem.getMaterial() != null) {
                            isTeacherQuestion = programItem.getMaterial().isTeacherQuestion();
                            teacherId = programItem.getMaterial().getTeacherId();
                        }
                        // Program taps always reach the listener with isChapter false, the parent
                        // chapter's index and the program's own catalogIndex as position.
                        listener.onDirClick(false, programItem.getParentCatalogIndex(),
                                programItem.getCatalogIndex(), programItem.getId(), programItem.getCatalogName(),
                                programItem.getMaterialTypeKey(), programItem.getQuestionIds(), isTeacherQuestion, teacherId);
                        Log.i("zqi", getParentPosition(programItem) + "节节位置");
                    }
                });
                break;
        }
    }


    /**
     * 目录点击接口
     */
    public interface OnDirClickListener {
        /**
         * isChapter tells which row kind was tapped; position is -1 for a chapter; catalogId is
         * the row's id; materialType and questionIds pass through as the item holds them, possibly
         * empty.
         */
        void onDirClick(boolean isChapter, int parentCatalogId, int position,
                        int catalogId, String catalogName,
                        String materialType, String questionIds, boolean isTeacherQuestion, int teacherId);
    }

    public void setOnDirClickListener(OnDirClickListener onDirClickListener) {
        this.listener = onDirClickListener;
    }

    /**
     * checkExam and reviewExam come from the caller (both false from this adapter), isAudio from
     * the constructor, and the last event flag is always false.
     */
    private void checkExamEvent(int examId, int materialId, String questionIds, boolean checkExam, boolean reviewExam) {
        EventBus.getDefault().post(new CheckExamEvent(examId, materialId, questionIds, checkExam, reviewExam, isAudio, false));
    }

    /**
     * The event constructor takes the URL before the file name, the reverse of this method's
     * parameter order.
     */
    private void checkDownLoadEvent(String fileName, String url) {
        EventBus.getDefault().post(new CheckDownloadEvent(url, fileName, isAudio));
    }

}
