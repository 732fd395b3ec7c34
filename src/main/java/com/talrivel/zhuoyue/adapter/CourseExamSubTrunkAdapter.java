/*
 * Lists the sub-questions of one exam question as sections. Each header row shows the numbered
 * question text, and the row after it holds an answer area built for the sub-question's type.
 * Types 1 and 3 show single-choice option lists, type 2 shows a multi-choice list where taps
 * toggle options, and type 4 shows fill-in blanks; each is a nested RecyclerView with its own
 * adapter. A click on a choice updates the nested adapter's answer string, redraws it, and posts
 * the answer on the EventBus with the question id and sub-question number. The answer-card entry
 * passed in goes unchanged to every nested adapter.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.CourseExamEntity;
import com.talrivel.zhuoyue.entity.CourseExamSection;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;
import com.talrivel.zhuoyue.exam.entity.ExamMultiOptionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSubOptionMessage;
import com.talrivel.zhuoyue.exam.entity.FillInEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 题库子干
 */

public class CourseExamSubTrunkAdapter extends BaseSectionQuickAdapter<CourseExamSection, BaseViewHolder> implements OnImageClickListener {

    /**
     * The same list the base adapter shows, with headers and sub-question items in display order.
     */
    private final List<CourseExamSection> dataList;
    /**
     * Passed to every nested option and fill-in adapter so they can mark this question's entry on
     * the answer card.
     */
    private final ExamCardEntity examCardEntity;
    private ImageFixCallback imageFixCallback;
    private boolean isShowAnswer;
    /**
     * Replaced on every fill-in bind, so it holds the blank list of the type-4 row bound most
     * recently.
     */
    private ArrayList<FillInEntity> editNum;
    /**
     * Copied into every posted message and into each fill-in adapter to identify the parent
     * question.
     */
    private final int questionId;

    public CourseExamSubTrunkAdapter(int layoutResId, int sectionHeadResId, List<CourseExamSection> data, int questionId, ExamCardEntity examCardEntity) {
        super(layoutResId, sectionHeadResId, data);
        this.dataList = data;
        this.questionId = questionId;
        this.examCardEntity = examCardEntity;
        // Same sizing as the option rows: images get 300 by 300 while they load, then take their
        // real width and height once ready.
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                sizeHolder.setSize(300, 300);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                holder.setSize(width, height);
            }
        };
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseExamSection item) {
        TextView exam_option_content = helper.getView(R.id.exam_option_content);
        // Removes any click listener from the header container.
        helper.getView(R.id.option_head).setOnClickListener(null);
        // The number assumes each header is followed by exactly one sub-question row. Headers at
        // positions 0, 2 and 4 become 问题(1), 问题(2) and 问题(3).
        RichText.from("问题(" + (helper.getAdapterPosition() / 2 + 1) + "): " + item.header)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .clickable(true)
                .fix(imageFixCallback)
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .imageClick(this)
                .singleLoad(true)
                .into(exam_option_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseExamSection item) {

        CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean subTrunksBean = item.t;
        // Each row builds a new nested adapter that holds its own answer string. Turning off
        // recycling keeps that holder, and the selection drawn in it, tied to this row instead of
        // being reused for another position.
        helper.setIsRecyclable(false);
        // Types 1 and 3 keep one chosen key, type 2 keeps several, and type 4 is fill-in. Any
        // other value matches no case, so no nested adapter is attached.
        switch (subTrunksBean.getType()) {
            case 1:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView options = helper.getView(R.id.sub_trunk_recyclerView);
                options.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止RecyclerView内部滑动
                        return false;
                    }
                });//子问题选项
                // The option map is a LinkedHashMap, so the keys are listed in insertion order.
                // The map itself gives each key's content.
                List<String> list = new ArrayList<>(subTrunksBean.getOptions().keySet());
                final CourseExamOptionAdapter optionAdapter = new CourseExamOptionAdapter(R.layout.item_exam_begin_tab,
                        list, mContext, subTrunksBean.getOptions(), examCardEntity, false);
                optionAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CourseExamOptionAdapter subTrunkAdapter = (CourseExamOptionAdapter) adapter;
                        // A single choice replaces any earlier answer with the tapped key. Tapping
                        // B after A leaves "B".
                        subTrunkAdapter.setUserAnswer(subTrunkAdapter.getItem(position));
                        // Redraws the badges so only the tapped key stays highlighted.
                        adapter.notifyDataSetChanged();
                        //消息类ExamSubOptionMessage 存取信息
                        ExamSubOptionMessage message = new ExamSubOptionMessage();
                        // Cases 1 and 3 post flag 106 in an ExamSubOptionMessage, while case 2
                        // posts flag 107 in an ExamMultiOptionEntity.
                        message.msgFlag = 106;
                        // The sub-question number comes from the row's position at click time. The
                        // row at position 3 gives 3 / 2 + 1 = 2, which matches its header at
                        // position 2.
                        message.questionId = questionId;
                        //小题的Pos
                        message.questionNum = helper.getAdapterPosition() / 2 + 1;
                        //填选项
                        message.questionContent = subTrunkAdapter.getUserAnswer();
                        //发送数据更新消息
                        EventBus.getDefault().post(message);
                    }
                });
                options.setAdapter(optionAdapter);

                break;
            case 2:
            /*mutil ---> choice 选择题 只能点击 不能填空*/
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView mutiOptions = helper.getView(R.id.sub_trunk_recyclerView);
                mutiOptions.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止RecyclerView内部滑动
                        return false;
                    }
                });//子问题选项
                List<String> multiList = new ArrayList<>(subTrunksBean.getOptions().keySet());
                CourseExamOptionAdapter mutiOptionAdapter = new CourseExamOptionAdapter(R.layout.item_exam_begin_tab,
                        multiList, mContext, subTrunksBean.getOptions(), examCardEntity, true);
                //添加监听事件
                mutiOptionAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CourseExamOptionAdapter choiceOptionAdapter = (CourseExamOptionAdapter) adapter;
                        String storeAnswer = choiceOptionAdapter.getUserAnswer();
                        String newAnswer = choiceOptionAdapter.getItem(position);
                        String finalAnswer = "";
                        // Toggles by substring. With "AC" stored, tapping B gives "ACB" and
                        // tapping A gives "C". Keys stay in click order and are not sorted.
                        if (TextUtils.isEmpty(storeAnswer) || !storeAnswer.contains(newAnswer)) {
                            finalAnswer = storeAnswer + newAnswer;
                        } else {
                            finalAnswer = storeAnswer.replace(newAnswer, "");
                        }
                        // Store first, then redraw, so the badges show the new set of keys.
                        choiceOptionAdapter.setUserAnswer(finalAnswer);
                        choiceOptionAdapter.notifyDataSetChanged();
                        ExamMultiOptionEntity ExamMultiOptionEntity = new ExamMultiOptionEntity();
                        ExamMultiOptionEntity.msgFlag = 107;
                        ExamMultiOptionEntity.questionId = questionId;
                        ExamMultiOptionEntity.questionNum = helper.getAdapterPosition() / 2 + 1;
                        // optionsBeanCList gets the whole toggled answer string, such as "ACB".
                        ExamMultiOptionEntity.optionsBeanCList = choiceOptionAdapter.getUserAnswer();
                        //再发出去
                        EventBus.getDefault().post(ExamMultiOptionEntity);
                    }
                });
                mutiOptions.setAdapter(mutiOptionAdapter);
                break;
            case 3:  //判断题
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView reasoningOptions = helper.getView(R.id.sub_trunk_recyclerView);
                reasoningOptions.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止RecyclerView内部滑动
                        return false;
                    }
                });//子问题选项
                List<String> reasonList = new ArrayList<>(subTrunksBean.getOptions().keySet());
                CourseExamOptionAdapter choiceOptionAdapter = new CourseExamOptionAdapter(R.layout.item_exam_begin_tab,
                        reasonList, mContext, subTrunksBean.getOptions(), examCardEntity, false);
                // Same flow as type 1: the tapped key replaces the answer, and an
                // ExamSubOptionMessage with flag 106 is posted.
                choiceOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                    CourseExamOptionAdapter choiceAdapter = (CourseExamOptionAdapter) adapter;
                    choiceAdapter.setUserAnswer(choiceAdapter.getItem(position));
                    adapter.notifyDataSetChanged();

                    ExamSubOptionMessage message = new ExamSubOptionMessage();
                    message.msgFlag = 106;
                    message.questionId = questionId;
                    //小题的Pos
                    message.questionNum = helper.getAdapterPosition() / 2 + 1;
                    //填选项
                    message.questionContent = choiceAdapter.getUserAnswer();
                    //发送数据更新消息
                    EventBus.getDefault().post(message);
                });
                reasoningOptions.setAdapter(choiceOptionAdapter);
                break;
            case 4:
                //填空题
                //判断几个空就加几个 EditView
                //取编号,得到问题的数组,填空类型的问题 answer @分割 答案数量
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView fillInOptions = helper.getView(R.id.sub_trunk_recyclerView);
                // The number of blanks is the number of parts of the stored answer split on @.
                // "x@y@z" gives three blanks and an answer with no @ gives one. split drops
                // trailing empty parts, so "x@y@" gives two.
                String[] editAnswerArray = subTrunksBean.getAnswer().split("@"); //answer 标号答案分隔为数组
                editNum = new ArrayList<FillInEntity>();
                for (int i = 0; i < editAnswerArray.length; i++) {
                    // Each blank starts empty and is labeled by its 1-based number followed by a
                    // comma: "1,", "2,", and so on.
                    editNum.add(new FillInEntity((i + 1) + ",", ""));
                }
                fillInOptions.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止RecyclerView内部滑动
                        return false;
                    }
                });//子问题选项
                // Unlike the choice cases, this number is taken at bind time and stays fixed
                // inside the fill-in adapter.
                int questionNumber = helper.getAdapterPosition() / 2 + 1;
                CourseExamFillInAdapter adapter = new CourseExamFillInAdapter(R.layout.item_fill_in_answer, editNum, questionId, questionNumber, examCardEntity);
                adapter.setIsSub(true);
                fillInOptions.setAdapter(adapter);
                break;
        }
    }

    /**
     * Draws content as rich text with the same image handling as the rows. Null content shows 无,
     * and any exception thrown while setting up the render falls back to plain 无.
     */
    private void setRichTextContent(String content, TextView tv) {
        try {
            RichText.from(content == null ? "无" : content).clickable(true).scaleType(ImageHolder.ScaleType.fit_center).
                    fix(imageFixCallback).
                    errorImage(new DrawableGetter() {
                        @Override
                        public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                            return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                        }
                    })
                    .imageClick(this).into(tv);
        } catch (Exception e) {
            tv.setText("无");
        }
    }


    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // Redraws every row before opening ExamPhotoActivity with the tapped image's URL under
        // Constant.EXAM_PHOTOS. The redraw runs convert again, which builds new option adapters
        // whose answer strings start empty.
        notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, imageUrls.get(position));
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Stores the flag and redraws every row. Each redraw runs convert again, which replaces the
     * nested option and fill-in adapters with new ones.
     */
    public void setIsShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
        notifyDataSetChanged();
    }
}
