/*
 * Renders the answer-analysis view of one exam question as a sectioned list. Header rows show the
 * numbered question title as rich text. Item rows show one sub-item with the user's score and a
 * body chosen by the sub-item's type code. Types 1–3 go through showIsMultiType, which builds an
 * ExamOptionAnalysisAdapter and gives it a footer with the correct answer, the user's answer, a
 * right/wrong icon and the analysis. Types 4 and 5 use the inline answer layout instead: blanks
 * are listed through AnswerAdapter, or free-text answers are shown next to a self-score field that
 * posts ExamEvalMsg events on EventBus. Tapping an image inside any rich text opens
 * ExamPhotoActivity.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.AnswerEntity;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.entity.ExamEvalMsg;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSection2;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;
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
 * 第一部分：header部分，显示问题的标题
 * 第二部分：小题部分，其中小题的内容根据类型的不同，采用不同的布局显示
 */
public class ExamSubTrunkAnalysisAdapter extends BaseSectionQuickAdapter<ExamSection2, BaseViewHolder> implements OnImageClickListener {

    /**
     * Holds the adapter built by the latest showIsMultiType call, which reassigns it each time, so
     * it only refers to the row being bound during that call.
     */
    private ExamOptionAnalysisAdapter examOptionAdapter;
    /**
     * When true, type-5 rows show the self-score input layout; otherwise that layout is hidden.
     */
    private boolean isEval;
    private final List<ExamSection2> dataList;
    /**
     * Copied into every ExamEvalMsg as its type.
     */
    private int qusType;
    /**
     * Copied into every ExamEvalMsg as its questionId.
     */
    private final int questionId;
    /**
     * Shared by every rich-text render in this adapter. Each image is first given a 300x300
     * placeholder size when its size becomes known, then resized to the dimensions reported once
     * it has loaded.
     */
    private ImageFixCallback imageFixCallback=new ImageFixCallback() {
        @Override
        public void onInit(ImageHolder holder) {

        }

        @Override
        public void onLoading(ImageHolder holder) {

        }
        @Override
        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
            // Fixed interim size applied before the image has loaded.
            sizeHolder.setSize(300, 300);
        }

        @Override
        public void onImageReady(ImageHolder holder, int width, int height) {
            // Replaces the interim size with the size reported by the loader.
            holder.setSize(width, height);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {

        }
    };

    /**
     * layoutResId inflates item rows and sectionHeadResId inflates header rows. The same list is
     * handed to the base adapter and also kept in dataList.
     */
    public ExamSubTrunkAnalysisAdapter(int layoutResId, int sectionHeadResId, List<ExamSection2> data , int questionId , int qusType , boolean isEval) {
        super(layoutResId, sectionHeadResId, data);
        this.dataList= data;
        this.isEval = isEval ;
        this.qusType = qusType ;
        this.questionId = questionId;
    }

    /**
     * Numbers the question from the adapter position as position/2+1, which assumes header and
     * item rows alternate: positions 0, 2 and 4 give 1, 2 and 3. Images are fit-centered, fall
     * back to a placeholder drawable on error, load one at a time, and route clicks to
     * imageClicked.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, ExamSection2 item) {
        TextView textView = helper.getView(R.id.exam_option_content);
        //问题的标题部分没有点击事件
        helper.getView(R.id.option_head).setOnClickListener(null);
        int adapterPosition = helper.getAdapterPosition();
        RichText.from("问题("+((adapterPosition/2)+1)+"): "+item.header).scaleType(ImageHolder.ScaleType.fit_center).clickable(true).fix(imageFixCallback).errorImage(new DrawableGetter() {
            @Override
            public Drawable getDrawable(ImageHolder imageHolder, RichTextConfig richTextConfig, TextView textView) {
                return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
            }
        }).imageClick( ExamSubTrunkAnalysisAdapter.this).singleLoad(true).into(textView);
    }

    /**
     * Binds one sub-item, section.t. The score row is filled first, then the type code selects the
     * body: 1 single choice, 2 multiple choice, 3 true/false, 4 fill-in, 5 free answer. Any other
     * code leaves the body as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExamSection2 section) {
        final ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean data =
                section.t;

        // In BaseViewHolder, setGone with true makes the view visible.
        helper.setGone(R.id.user_exam_grade_layout, true) ;

        TextView   userExamGrade = helper.getView(R.id.user_exam_grade);
        //获取用户答案的分数
        String userAnswerScore = data.getUserAnswerJson().getUserScore();
        //根据分数设置不同的颜色
        if (userAnswerScore.equals("0")){
            // Only a score string exactly equal to "0" is shown in red; any other value keeps the
            // layout's color. The score string must be non-null, since equals is called on it.
            userExamGrade.setText(userAnswerScore);
            userExamGrade.setTextColor( Color.RED);
        }else {
            userExamGrade.setText(userAnswerScore);
        }
        //1.单选  2.多选  3.判断  4.填空  5.问答
        helper.setIsRecyclable(false);
        // The holder was made non-recyclable just above, so the nested adapters and the text
        // watcher attached below stay with this row and are not reused for another one.
        switch (data.getType()) {
            case 1:
                //单选
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.item_exam_answer_layout, false);
                // Vertical scrolling is disabled on the inner list so that only the outer list
                // scrolls.
                RecyclerView rv = helper.getView(R.id.sub_trunk_recyclerView);
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Single choice: the user's first selected option is passed as their answer, with
                // isMulti false.
                showIsMultiType(data, 1, rv, false);
                break;
            case 2:
                //多选
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.item_exam_answer_layout, false);

                RecyclerView rv2 = helper.getView(R.id.sub_trunk_recyclerView);
                rv2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Multiple choice: the user's selections are joined with commas before being
                // passed, with isMulti true.
                showIsMultiType(data, 2, rv2, true);
                break;
            case 3:
                //判断
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.item_exam_answer_layout, false);
                RecyclerView rv3 = helper.getView(R.id.sub_trunk_recyclerView);
                rv3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // True/false is handled exactly like single choice.
                showIsMultiType(data, 3, rv3, false);
                break;
            // Fill-in: the option list is hidden, and the inline answer layout is shown without
            // the right/wrong icon or the key-point views.
            case 4:
                //填空  没有footer
                helper.setVisible(R.id.sub_trunk_recyclerView, false)
                        .setVisible(R.id.item_exam_answer_layout, true)
                        .setVisible(R.id.exam_is_right,false)
                        .setVisible(R.id.exam_point_title,false)
                        .setVisible(R.id.exam_point_content,false)
                        .setVisible(R.id.exam_your_is_right,false);

                //设置尾部的分析布局
                TextView analysisContent = helper.getView(R.id.analysis_content);
                // A null analysis is replaced by a fixed placeholder text inside
                // setRichTextContent.
                setRichTextContent(data.getAnalyzeContext(),analysisContent);

                TextView rightAnswer = helper.getView(R.id.exam_right_answer);
                TextView yourAnswer = helper.getView(R.id.exam_your_answer);
                LinearLayout userAnswerListLL = helper.getView(R.id.user_answer_list_layout);
                LinearLayout answerListLayout = helper.getView(R.id.answer_list_layout);
                LinearLayout examYourAnswerLl = helper.getView(R.id.exam_your_answer_ll);
                LinearLayout examRightAnswerLl = helper.getView(R.id.exam_right_answer_ll);
                RecyclerView answerList = helper.getView(R.id.answer_list);
                RecyclerView userAnswerList = helper.getView(R.id.user_answer_list);
                // Both the correct-answer list and the user-answer list are shown for fill-in
                // rows.
                userAnswerListLL.setVisibility(View.VISIBLE);
                answerListLayout.setVisibility(View.VISIBLE);
                //正确答案列表
                answerList.setLayoutManager(new LinearLayoutManager(mContext));
                // Nested scrolling is turned off so scroll gestures pass to the outer list.
                answerList.setNestedScrollingEnabled(false);
                AnswerAdapter answerAdapter = new AnswerAdapter();
                answerList.setAdapter(answerAdapter);
                List<AnswerEntity> answerEntities = new ArrayList<>();
                // One entry is built per correct blank, with each element cast to String. Their
                // show flag is not set here, so AnswerAdapter only displays the icon if that flag
                // is already true.
                int answerSize = data.getQuestionAnswerJson().getAnswerBlankList().size();
                for (int i = 0; i < answerSize; i++) {
                    AnswerEntity answerEntity = new AnswerEntity();
                    answerEntity.setAnswer((String) data.getQuestionAnswerJson().getAnswerBlankList().get(i));
                    answerEntities.add(answerEntity);
                }
                answerAdapter.addData(answerEntities);

                //用户答案列表，显示每个空的对错
                userAnswerList.setLayoutManager(new LinearLayoutManager(mContext));
                userAnswerList.setNestedScrollingEnabled(false);
                AnswerAdapter userAnswerAdapter = new AnswerAdapter();
                userAnswerList.setAdapter(userAnswerAdapter);
                List<AnswerEntity> userAnswerEntities = new ArrayList<>();
                // One entry is built per user blank, carrying its text, its status as the
                // correctness flag, and show set to true so AnswerAdapter draws a right or wrong
                // icon. For example, blanks "x" (correct) and "y" (wrong) become rows 1 and 2,
                // with right and wrong icons.
                int userAnswerSize = data.getUserAnswerJson().getBlankAnswerMapList().size();
                for (int i = 0; i < userAnswerSize; i++) {
                    ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean.UserAnswerJsonBean.BlankAnswerMapListBean blankAnswer =
                            (ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean.UserAnswerJsonBean.BlankAnswerMapListBean) data.getUserAnswerJson().getBlankAnswerMapList().get(i);
                    AnswerEntity userAnswerEntity = new AnswerEntity();
                    userAnswerEntity.setAnswer(blankAnswer.getAnswer());
                    userAnswerEntity.setTrue(blankAnswer.isStatus());
                    userAnswerEntity.setShow(true);
                    userAnswerEntities.add(userAnswerEntity);
                }
                userAnswerAdapter.addData(userAnswerEntities);
                break;
            // Free answer: the correct and user texts are shown side by side, and a self-score
            // field is shown only in evaluation mode.
            case 5:
                //问答
                helper.setVisible(R.id.sub_trunk_recyclerView, false)
                        .setVisible(R.id.item_exam_answer_layout, true)
                        .setVisible(R.id.exam_is_right,false)
                        .setVisible(R.id.exam_point_title,false)
                        .setVisible(R.id.exam_point_content,false)
                        .setVisible(R.id.exam_your_is_right,false);

                //设置尾部的分析布局
                TextView scoreAnalysiscontent = helper.getView(R.id.analysis_content);
                setRichTextContent(data.getAnalyzeContext(),scoreAnalysiscontent);

                TextView scorRightAnswer = helper.getView(R.id.exam_right_answer);
                TextView scoreYourAnswer = helper.getView(R.id.exam_your_answer);
                LinearLayout scoreExamYourAnswerLl = helper.getView(R.id.exam_your_answer_ll);
                LinearLayout scoreExamRightAnswerLl = helper.getView(R.id.exam_right_answer_ll);
                //设置答案布局
                scoreExamYourAnswerLl.setVisibility(View.VISIBLE);
                scoreExamRightAnswerLl.setVisibility(View.VISIBLE);
                scorRightAnswer.setText(data.getSpecialAnswer());
                scoreYourAnswer.setText(data.getUserAnswerJson().getSpecialAnswer());

                EditText examScoreUserInput = helper.getView(R.id.exam_score_user_input);
                TextView examScorePoint = helper.getView(R.id.exam_score_subTrunk);
                LinearLayout userInputScoreLayout = helper.getView(R.id.user_input_score_layout);
                LinearLayout userInputScore = helper.getView(R.id.user_input_score);
                // The inner score view is always hidden; only the outer layout follows isEval.
                userInputScore.setVisibility(View.GONE);
                if (isEval){
                    userInputScoreLayout.setVisibility(View.VISIBLE);
                }else {
                    userInputScoreLayout.setVisibility(View.GONE);
                }
                // The sub-item's maximum score is shown here and is used below as the upper bound
                // for the self-score.
                examScorePoint.setText(String.valueOf(data.getScore()));
                // Restores previously typed text so a rebind keeps the user's entry. Empty stored
                // text leaves the field as inflated.
                if (!TextUtils.isEmpty(data.getInPutScore())){
                    examScoreUserInput.setText(data.getInPutScore());
                }

                // Tags the field with its bind-time position. The watcher compares this tag with
                // the holder's current position, so edits are ignored once the holder no longer
                // sits at that position.
                examScoreUserInput.setTag( helper.getAdapterPosition());
                examScoreUserInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty or blank text posts nothing. Non-empty text must parse as an int.
                        // A value above data.getScore() or below 0 only shows a toast. A value
                        // from 0 to the maximum inclusive is posted as self_score.
                        if ((int)(examScoreUserInput.getTag()) == helper.getAdapterPosition()) {
                            ExamEvalMsg examEvalMsg = new ExamEvalMsg();
                            // Converts the layout position to a 1-based sub-item index, assuming
                            // header and item rows alternate: layout positions 1, 3 and 5 give 1,
                            // 2 and 3.
                            examEvalMsg.index = (helper.getLayoutPosition()+1)/2 ;
                            examEvalMsg.type = qusType ;
                            examEvalMsg.questionId = questionId ;
                            if (!TextUtils.isEmpty(examScoreUserInput.getText().toString().trim())) {
                                int selfScore = Integer.parseInt(examScoreUserInput.getText().toString().trim());
                                if (selfScore > data.getScore() || selfScore < 0){
                                    ToastUtil.showShort("您输入的分值错误,请检查重新输入");
                                }else {
                                    examEvalMsg.self_score = selfScore ;
                                    EventBus.getDefault().post(examEvalMsg);
                                }
                            }
                            data.setInPutScore(s.toString());
                        }
                    }
                });


                break;
        }


    }

    /**
     * @param subTrunkListBean 数据
     * @param type             类型
     * @param rv               选择项展示的布局
     */
    private void showIsMultiType(@NonNull ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean subTrunkListBean,
                                 int type, RecyclerView rv, boolean isMulti) {

        // Single choice and true/false pass the user's first option, so that list must hold at
        // least one element. Multiple choice joins all the user's options with commas: ["A","C"]
        // becomes "A,C" and an empty list becomes "". The footer built below is then attached or
        // skipped based on the new adapter's footer count.
        switch (type) {
            case 1://单选
            case 3://判断
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, subTrunkListBean.getOptionContextList(), mContext, subTrunkListBean.getUserAnswerJson().getAnswerOptList().get(0), isMulti);
                break;
            case 2://多选
                StringBuilder userAnswer = new StringBuilder();
                for (String s : subTrunkListBean.getUserAnswerJson().getAnswerOptList()) {
                    // A comma goes before every element added after the builder has become
                    // non-empty. With ["","B"] the first element leaves the builder empty, so the
                    // result is "B".
                    if (!TextUtils.isEmpty(userAnswer)) {
                        userAnswer.append(",");
                        userAnswer.append(s);
                    } else {
                        userAnswer.append(s);
                    }
                }
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, subTrunkListBean.getOptionContextList(), mContext, userAnswer.toString(), isMulti);

                break;
        }
        //设置底部的解析布局
        View inflate = this.mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) rv.getParent(), false);
        // These views are looked up in the inflated footer, not in the row, so they can only
        // appear if the footer gets attached below.
        LinearLayout examRightAnswerLl = inflate.findViewById(R.id.exam_right_answer_ll);
        TextView examRightAnswer = inflate.findViewById(R.id.exam_right_answer);
        LinearLayout examYourAnswerLl = inflate.findViewById(R.id.exam_your_answer_ll);
        TextView examYourAnswer = inflate.findViewById(R.id.exam_your_answer);
        ImageView examYourIsRight = inflate.findViewById(R.id.exam_your_is_right);
        TextView analysisContent = inflate.findViewById(R.id.analysis_content);
        TextView examPointContent = inflate.findViewById(R.id.exam_point_content);
        TextView examPointTitle = inflate.findViewById(R.id.exam_point_title);
        TextView userExamGrade = inflate.findViewById(R.id.user_exam_grade);
        LinearLayout userExamGradeLayout = inflate.findViewById(R.id.user_exam_grade_layout);

        //对布局进行赋值
        examRightAnswerLl.setVisibility(View.VISIBLE);
        userExamGradeLayout.setVisibility(View.VISIBLE);
        // With one footer already present nothing is filled in, and the freshly inflated view is
        // discarded. With none, the footer is attached and filled. Any other count, or a null
        // adapter, also skips the fill.
        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 1) {
            //表示只需要设置底部布局的内容即可
        } else if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 0) {
            //表示需要设置底部布局，同时在需求中用户自己的答案也需要我们自己手动添加并设置值
            examOptionAdapter.addFooterView(inflate);
            //改变布局的显示
            examYourAnswerLl.setVisibility(View.VISIBLE);
            //设置小题的分数
            userExamGrade.setText(subTrunkListBean.getUserAnswerJson().getUserScore());
            //设置用户的答案的对错
            if (subTrunkListBean.getUserAnswerJson().isOptAnswer()) {
                // The icon reflects the user answer's isOptAnswer flag, not a comparison of the
                // texts shown.
                examYourIsRight.setBackgroundResource(R.drawable.answer_right);
            } else {
                examYourIsRight.setBackgroundResource(R.drawable.answer_wrong);
            }
            // For multiple choice the correct options are joined like the user's; a null correct
            // list gives empty text.
            if (type == 2) {
                //多选需要拼接
                StringBuilder stringBuilder = new StringBuilder();
                if (subTrunkListBean.getAnswerOptList() != null) {
                    for (String s : subTrunkListBean.getAnswerOptList()) {
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append(",");
                            stringBuilder.append(s);
                        } else {
                            stringBuilder.append(s);
                        }
                    }
                }
                examRightAnswer.setText(stringBuilder.toString());
                StringBuilder stringBuilder2 = new StringBuilder();
                for (String s : subTrunkListBean.getUserAnswerJson().getAnswerOptList()) {
                    if (!TextUtils.isEmpty(stringBuilder2)) {
                        stringBuilder2.append(",");
                        stringBuilder2.append(s);
                    } else {
                        stringBuilder2.append(s);
                    }
                }
                examYourAnswer.setText(stringBuilder2.toString());
            } else {
                //单选，判断直接赋值即可
                examRightAnswer.setText(subTrunkListBean.getAnswerOptList().get(0));
                // Single choice and true/false show only the first correct option and the first
                // user option, so both lists need at least one element.
                examYourAnswer.setText(subTrunkListBean.getUserAnswerJson().getAnswerOptList().get(0));
            }

            //设置底部的分析布局
            setRichTextContent(subTrunkListBean.getAnalyzeContext() , analysisContent);
            // Key-point views are hidden in every filled footer.
            examPointTitle.setVisibility(View.GONE);
            examPointContent.setVisibility(View.GONE);
        }

        // The adapter is set only after its footer has been decided.
        rv.setAdapter(examOptionAdapter);
    }

    /**
     * Null content is replaced by a fixed placeholder text. If building the render throws, the raw
     * content is set as plain text instead. Unlike header rendering, this does not request
     * one-at-a-time loading.
     */
    private void setRichTextContent(String content , @NonNull TextView textView) {
        try {
            RichText.from(content == null? "无" : content).clickable(true).scaleType(ImageHolder.ScaleType.fit_center).fix(imageFixCallback).errorImage(new DrawableGetter() {
                @Override
                public Drawable getDrawable(ImageHolder imageHolder, RichTextConfig richTextConfig, TextView textView) {
                    return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                }
            }).imageClick(this).into(textView);
        }catch (Exception e){
            textView.setText(content);
        }
    }



    /**
     * Starts ExamPhotoActivity with the tapped image's URL under Constant.EXAM_PHOTOS. Every row
     * is rebound first through notifyDataSetChanged.
     */
    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        notifyDataSetChanged();
        Intent in = new Intent();
        in.putExtra(Constant.EXAM_PHOTOS,imageUrls.get(position));
        in.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(in);
    }

    /**
     * Lists blank answers as numbered rows. A row shows a right or wrong icon only when its
     * entry's show flag is set, and hides the icon otherwise.
     */
    static class AnswerAdapter extends BaseQuickAdapter<AnswerEntity,BaseViewHolder> {
        public AnswerAdapter() {
            super(R.layout.item_blank_answer_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerEntity answer) {
            //填空题的选项
            if (answer.isShow()){
                helper.setVisible(R.id.item_answer_img , true);
                if (answer.isTrue()){
                    helper.setImageResource(R.id.item_answer_img , R.drawable.answer_right);
                } else {
                    helper.setImageResource(R.id.item_answer_img , R.drawable.answer_wrong);
                }
            } else {
                helper.setVisible(R.id.item_answer_img , false);
            }
            // Blanks are numbered from adapter position plus one, so position 0 becomes blank 1.
            helper.setText(R.id.item_answer_tv, "空" +(helper.getAdapterPosition()+1)+"："+answer.getAnswer());
            Log.i("wtf" , "空" +(helper.getAdapterPosition()+1)+"："+answer.getAnswer());
        }
    }

}
