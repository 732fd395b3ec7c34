/*
 * Shows the analysis page for one exam question and, in marking mode, lets the marker enter a
 * score for it. initData reads the question bean, its index, the total count and a marking flag
 * from the arguments, then picks a layout by question type. Option and sub-trunk questions are
 * rendered in a RecyclerView with an inflated header (the trunk and an optional score box) and
 * footer (answers, score, analysis, knowledge points). Blank and short-answer questions use the
 * bound scroll layout instead. Rich text goes through setRichTextContent, whose image clicks open
 * a photo screen. Valid or invalid score input is reported through EventBus.
 */
package com.talrivel.zhuoyue.exam.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.entity.AnswerEntity;
import com.talrivel.zhuoyue.exam.acticity.ExamAnalysisActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.adapter.ExamOptionAnalysisAdapter;
import com.talrivel.zhuoyue.exam.adapter.ExamSubTrunkAnalysisAdapter;
import com.talrivel.zhuoyue.exam.entity.ExamEvalMsg;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSection2;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * Implements OnImageClickListener to receive image taps from rendered rich text, and TextWatcher
 * to validate the bound score box used by blank and short-answer questions.
 */
public class ExamAnalysisFragment extends BaseFragment implements OnImageClickListener, TextWatcher {

    @BindView(R.id.analysis_question_index)
    TextView analysisQuestionIndex;
    @BindView(R.id.analysis_totalquestion_count)
    TextView analysisTotalquestionCount;
    @BindView(R.id.analysis_type_name)
    TextView analysisTypeName;
    @BindView(R.id.analysis_content_tool_bar)
    Toolbar analysisContentToolBar;
    @BindView(R.id.analysis_question_content_tv)
    TextView analysisQuestionContentTv;
    @BindView(R.id.exam_your_answer)
    TextView examYourAnswer;
    @BindView(R.id.exam_is_right)
    ImageView examIsRight;
    @BindView(R.id.exam_your_is_right)
    ImageView examYourIsRight;
    @BindView(R.id.exam_right_answer)
    TextView examRightAnswer;
    @BindView(R.id.your_answer_list)
    RecyclerView userAnswerList;
    @BindView(R.id.right_answer_list)
    RecyclerView rightAnswerList;
    @BindView(R.id.exam_score_trunk)
    TextView examScoreTrunk;
    @BindView(R.id.exam_score_user)
    EditText examScoreUser;
    @BindView(R.id.user_input_score)
    LinearLayout userInputScore;
    @BindView(R.id.analysis_content)
    TextView analysisContent;
    @BindView(R.id.exam_point_title)
    TextView examPointTitle;
    @BindView(R.id.exam_point_content)
    TextView examPointContent;
    @BindView(R.id.analysis_answer_type_layout)
    NestedScrollView analysisAnswerTypeLayout;
    @BindView(R.id.analysis_recyclerView)
    RecyclerView analysisRecyclerView;
    @BindView(R.id.answer_list_layout)
    LinearLayout answerListLayout;
    @BindView(R.id.user_answer_list_layout)
    LinearLayout userAnswerListLayout;
    @BindView(R.id.exam_your_answer_ll)
    LinearLayout examYourAnswerLl;
    @BindView(R.id.exam_right_answer_ll)
    LinearLayout examRightAnswerLl;
    @BindView(R.id.user_exam_grade_layout)
    LinearLayout userExamGradeLayout;
    @BindView(R.id.user_exam_grade)
    TextView userExamGrade;

    /**
     * Footer views filled by getFooterView from the foot_exam layout. They are separate from the
     * bound fields with the same view ids and stay null unless an option question was rendered.
     */
    private ImageView yourImg, rightImg;
    private LinearLayout yourLl, rightLl, footUserExamGradeLayout;
    private TextView yourAnswer, rightAnswer;
    private View botoomView;
    private View subBotoomView;
    private TextView subExamPointContent;
    private TextView footUserExamGrade;
    private TextView analysisOptionTv;
    private TextView analysisFootContent;
    private TextView analysisPointContent;
    private LinearLayout subUserInputLayout;
    private EditText subUserInput;
    private TextView subTrunkScore;
    private ExamOptionAnalysisAdapter examOptionAdapter;
    private ExamSubTrunkAnalysisAdapter examSubTrunkAdapter;
    /**
     * Question read from the arguments in initData; every render method reads from it.
     */
    private ExamQuestionEntity.EntityBean.ListBean questionsBean;
    /**
     * Marking mode, taken from EXAM_EVAL_KEY. It controls the score input boxes, the toolbar
     * colour and where the total count comes from.
     */
    private boolean isEval;
    private View headView;
    private int examIndex;
    private int questionType;
    /**
     * Full score of the question, parsed from the template's score string. sendInputErrorMsg uses
     * it as the inclusive upper bound for an entered score.
     */
    private int userScore;
    /**
     * Posted for an out-of-range score with what 123 and arg1 set to the question index. The same
     * instance is reused for every post.
     */
    private Message message;
    /**
     * Posted with what 124 just before a valid score's examEvalMsg. It is reused in the same way
     * as message.
     */
    private Message msg;
    /**
     * Carries the question id, a type (2 when the question has sub-trunks, otherwise 1) and the
     * latest valid score. One object is mutated and re-posted on every valid edit.
     */
    private ExamEvalMsg examEvalMsg;

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_analysis;
    }

    @Override
    protected void initView() {
        // Sets up RichText's cache directory for the images that its rendered HTML loads.
        RichText.initCacheDir(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int examNum = getArguments().getInt(Constant.EXAM_TOTAL_NUM, 0);

        message = new Message();
        msg = new Message();
        message.what = 123;
        msg.what = 124;

        examEvalMsg = new ExamEvalMsg();

        examIndex = getArguments().getInt(Constant.EXAM_NOW_NUM, 0);
        // arg1 tells the receiver of an invalid-score message which question it came from.
        message.arg1 = examIndex;
        analysisQuestionIndex.setText(String.valueOf(examIndex));
        // A missing bean is not guarded against; it fails on the next line with a
        // NullPointerException.
        questionsBean = (ExamQuestionEntity.EntityBean.ListBean) getArguments().getSerializable(Constant.EXAM_DATA);
        analysisTypeName.setText(questionsBean.getTemplateName());
        questionType = questionsBean.getExamQuestion().getTemplateContent().getType();
        isEval = getArguments().getBoolean(Constant.EXAM_EVAL_KEY, false);

        examEvalMsg.questionId = questionsBean.getId();

        if (questionsBean.getExamQuestion().getTemplateContent().isHaveSubTrunk()) {
            examEvalMsg.type = 2;
        } else {
            examEvalMsg.type = 1;
        }
        // In marking mode the total comes from the host activity, so the fragment must then be
        // hosted by ExamAnalysisActivity, or the cast throws ClassCastException.
        if (!isEval) {
            analysisTotalquestionCount.setText(String.valueOf(examNum));
        } else {
            ExamAnalysisActivity activity = (ExamAnalysisActivity) getActivity();
            analysisTotalquestionCount.setText(String.valueOf(activity.getTotalQuestion()));
        }
        // The first colour is used in marking mode or when the user's option answer was right;
        // otherwise the second colour is used.
        if (isEval || questionsBean.getUserAnswerJson().isOptAnswer()) {
            analysisContentToolBar.setBackgroundResource(R.color.col_d5f4ec);
        } else {
            analysisContentToolBar.setBackgroundResource(R.color.col_f7e3e3);
        }
        // Any type outside 1 to 5, including the default 0, is treated as a question made of
        // sub-trunks.
        switch (questionType) {
            case 1:
            case 3:
                //考试题型 1单选 2多选 3判断 4填空 5简答
                showOptionType(false);
                break;
            case 2:
                //为多选
                showOptionType(true);
                break;
            case 4:
            case 5:
                showAnswerType();
                break;
            default:
                showSubType();
                break;
        }
    }

    /**
     * Builds a flat section list for the sub-trunk adapter, a header section holding each
     * sub-trunk's text followed by an item section holding the sub-trunk itself. For example, two
     * sub-trunks give four rows: head A, item A, head B, item B. initSubTypeHead must run before
     * the trunk is rendered, because it is what assigns analysisOptionTv.
     */
    private void showSubType() {
        analysisAnswerTypeLayout.setVisibility(View.GONE);
        analysisRecyclerView.setVisibility(View.VISIBLE);
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean> subTrunkListBean = questionsBean.getExamQuestion().getTemplateContent().getSubTrunkList();
        analysisRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        ArrayList<ExamSection2> list = new ArrayList<>();

        for (int i = 0; i < subTrunkListBean.size(); i++) {
            //小题干
            list.add(new ExamSection2(true, subTrunkListBean.get(i).getTrunk()));
            //小题
            list.add(new ExamSection2(subTrunkListBean.get(i)));
        }
        // The adapter receives the question id, the evaluation type and the marking flag, so any
        // per-sub-question scoring happens inside it.
        examSubTrunkAdapter = new ExamSubTrunkAnalysisAdapter(R.layout.item_sub_trunk_analysis, R.layout.item_sub_head_exam, list, questionsBean.getId(), examEvalMsg.type, isEval);
        initSubTypeHead();
        addSubFoot();
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), analysisOptionTv);

        analysisRecyclerView.setAdapter(examSubTrunkAdapter);
    }

    /**
     * Blank and short-answer questions use the bound NestedScrollView. The two correctness icons
     * next to the answer rows are hidden because blanks show their own icons in the list.
     */
    private void showAnswerType() {
        analysisAnswerTypeLayout.setVisibility(View.VISIBLE);
        analysisRecyclerView.setVisibility(View.GONE);
        //题干
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), analysisQuestionContentTv);

        examIsRight.setVisibility(View.GONE);
        examYourIsRight.setVisibility(View.GONE);


        //如果是老师评卷，显示老师评卷界面
        if (isEval) {
            userInputScore.setVisibility(View.VISIBLE);
            // Integer.parseInt throws NumberFormatException if the template score is not a plain
            // integer string.
            userScore = Integer.parseInt(questionsBean.getExamQuestion().getTemplateContent().getScore());
            examScoreTrunk.setText(String.valueOf(userScore));
            // The fragment itself is the watcher, so its afterTextChanged validates this box.
            examScoreUser.addTextChangedListener(this);
        }
        if (questionType == 4) {
            //填空题
            answerListLayout.setVisibility(View.VISIBLE);
            userAnswerListLayout.setVisibility(View.VISIBLE);
            //正确答案
            rightAnswerList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rightAnswerList.setNestedScrollingEnabled(false);
            AnswerAdapter answerAdapter = new AnswerAdapter();
            rightAnswerList.setAdapter(answerAdapter);
            List<AnswerEntity> list1 = new ArrayList<>();
            // Correct answers for the blanks, one row per blank in list order. show is not set
            // here, so their rows only display an icon if the entity's default allows it.
            for (int i = 0, size = questionsBean.getQuestionAnswerJson().getAnswerBlankList().size(); i < size; i++) {
                AnswerEntity answerEntity = new AnswerEntity();
                answerEntity.setAnswer(questionsBean.getQuestionAnswerJson().getAnswerBlankList().get(i));
                list1.add(answerEntity);
            }
            answerAdapter.addData(list1);
            //我的答案
            userAnswerList.setLayoutManager(new LinearLayoutManager(getActivity()));
            userAnswerList.setNestedScrollingEnabled(false);
            AnswerAdapter answerAdapter1 = new AnswerAdapter();
            userAnswerList.setAdapter(answerAdapter1);
            List<AnswerEntity> list2 = new ArrayList<>();
            // The user's answers for the blanks. show is set to true so AnswerAdapter draws a
            // right or wrong icon taken from each blank's status.
            for (int i = 0, size = questionsBean.getUserAnswerJson().getBlankAnswerMapList().size(); i < size; i++) {
                AnswerEntity answerEntity = new AnswerEntity();
                answerEntity.setAnswer(questionsBean.getUserAnswerJson().getBlankAnswerMapList().get(i).getAnswer());
                answerEntity.setTrue(questionsBean.getUserAnswerJson().getBlankAnswerMapList().get(i).isStatus());
                answerEntity.setShow(true);
                list2.add(answerEntity);
            }
            answerAdapter1.addData(list2);
        } else {
            //问答题
            //正确答案
            examYourAnswerLl.setVisibility(View.VISIBLE);
            examRightAnswerLl.setVisibility(View.VISIBLE);
            setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getSpecialAnswer(), examRightAnswer);
            // The user's short answer is set as plain text, while the reference answer above goes
            // through rich text.
            examYourAnswer.setText(questionsBean.getUserAnswerJson().getSpecialAnswer());
            userExamGradeLayout.setVisibility(View.VISIBLE);
            userExamGrade.setText(questionsBean.getUserAnswerJson().getUserScore());
        }
        //他的得分
        setRichTextContent(questionsBean.getUserAnswerJson().getUserScore(), userExamGrade);
        userExamGradeLayout.setVisibility(View.VISIBLE);
        //解析
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(), analysisContent);
        //考点
        LinkedHashMap<String, String> loresetDataMap = questionsBean.getLoresetDataMap();
        // Knowledge points: the map's values are joined in insertion order, each followed by a
        // newline, and the keys are ignored. For example, {k1:"Functions", k2:"Limits"} gives
        // "Functions\nLimits\n". A null or empty map leaves examPointContent as laid out.
        if (loresetDataMap != null && !loresetDataMap.isEmpty()) {
            StringBuffer examPoint = new StringBuffer();
            Iterator<Map.Entry<String, String>> iterator = loresetDataMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                examPoint.append(next.getValue() + "\n");
            }
            setRichTextContent(examPoint.toString(), examPointContent);
        }

    }

    /**
     * Chooses the user's answer string for the adapter by type. Types 1 and 3 pass the first
     * selected option, which throws IndexOutOfBoundsException if the list is empty. Type 2 joins
     * all selections with commas.
     */
    private void showOptionType(boolean isMultiSelect) {
        analysisAnswerTypeLayout.setVisibility(View.GONE);
        analysisRecyclerView.setVisibility(View.VISIBLE);
        analysisRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> optionContextListBeans =
                questionsBean.getExamQuestion().getTemplateContent().getOptionContextList();
        switch (questionsBean.getExamQuestion().getTemplateContent().getType()) {
            case 1:
            case 3:
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, optionContextListBeans,
                        getActivity(), questionsBean.getUserAnswerJson().getAnswerOptList().get(0), isMultiSelect);
                break;
            case 2:
                // The first entry is appended bare and later ones get a leading comma, so
                // ["A","C"] becomes "A,C". The comma test looks at the builder, so an empty first
                // entry means the next one gets no comma: ["","B"] gives "B".
                StringBuilder stringBuilder = new StringBuilder();
                for (String username : questionsBean.getUserAnswerJson().getAnswerOptList()) {
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append(",");
                        stringBuilder.append(username);
                    } else {
                        stringBuilder.append(username);
                    }
                }
                //为多选
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, optionContextListBeans,
                        getActivity(), stringBuilder.toString(), isMultiSelect);
                break;
        }


        // Header and footer must be added before the following lines run, because they assign
        // analysisOptionTv, footUserExamGrade and footUserExamGradeLayout.
        initHead();
        addFoot();
        setRichTextContent(questionsBean.getUserAnswerJson().getUserScore(), footUserExamGrade);
        footUserExamGradeLayout.setVisibility(View.VISIBLE);
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), analysisOptionTv);

        analysisRecyclerView.setAdapter(examOptionAdapter);
    }

    private void initHead() {

        View headerView = getHeaderView();
        examOptionAdapter.addHeaderView(headerView);
    }

    /**
     * The same header is used for sub-trunk questions, but its score box is hidden even in marking
     * mode, overriding the visibility set in getHeaderView.
     */
    private void initSubTypeHead() {
        View headerView = getHeaderView();
        LinearLayout userInputScoreLayout = headerView.findViewById(R.id.user_input_score);
        //头部不显示评分输入
        userInputScoreLayout.setVisibility(View.GONE);

        examSubTrunkAdapter.addHeaderView(headerView);
    }

    /**
     * 添加底部解析信息
     */
    private void addSubFoot() {
        // The footer is inflated, which also reassigns subExamPointContent, before the guards run.
        // Together the two guards add it only when the adapter exists and has no footer yet. A
        // null map stops after the footer is added, and an empty map renders an empty string.
        View view = getSubFootView();
        if (examSubTrunkAdapter != null && examSubTrunkAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (examSubTrunkAdapter == null || examSubTrunkAdapter.getFooterLayoutCount() != 0) {
            return;
        }
        examSubTrunkAdapter.addFooterView(view);
        LinkedHashMap<String, String> loresetDataMap = questionsBean.getLoresetDataMap();
        StringBuffer examPoint = new StringBuffer();
        if (loresetDataMap == null) {
            return;
        }
        Iterator<Map.Entry<String, String>> iterator = loresetDataMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            examPoint.append(next.getValue() + "\n");
        }
        setRichTextContent(examPoint.toString(), subExamPointContent);
    }

    private View getSubFootView() {
        // The parent is passed only for layout params with attachToRoot false, so the adapter can
        // attach the view itself.
        subBotoomView = getActivity().getLayoutInflater().inflate(R.layout.sub_foot_exam, (ViewGroup) analysisRecyclerView.getParent(), false);
        subExamPointContent = subBotoomView.findViewById(R.id.sub_exam_point_content);
        return subBotoomView;
    }

    /**
     * Each call inflates a new header and reassigns headView, analysisOptionTv, subUserInput,
     * subTrunkScore and userScore. The score box is visible only in marking mode.
     */
    private View getHeaderView() {
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_exam_eval, (ViewGroup) analysisRecyclerView.getParent(), false);
        analysisOptionTv = headView.findViewById(R.id.exam_option_content);
        subUserInputLayout = headView.findViewById(R.id.user_input_score);
        if (isEval){
            subUserInputLayout.setVisibility(View.VISIBLE);
        }else{
            subUserInputLayout.setVisibility(View.GONE);
        }
        subTrunkScore = headView.findViewById(R.id.exam_score_trunk);
        // Same parse as in showAnswerType, and it fails the same way on a non-integer score
        // string.
        userScore = Integer.parseInt(questionsBean.getExamQuestion().getTemplateContent().getScore());
        subTrunkScore.setText(String.valueOf(userScore));
        subUserInput = headView.findViewById(R.id.exam_score_user);
        subUserInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the subUserInput field when the edit happens rather than s. If the header
                // has been inflated again, the newest box is the one read.
                String errorScore = subUserInput.getText().toString();
                sendInputErrorMsg(errorScore);
            }
        });
        return headView;
    }


    /**
     * 添加底部解析信息
     */
    private void addFoot() {
        // The footer is inflated and its answer rows are made visible before the duplicate check,
        // so the footer fields are reassigned even when the method returns early.
        View view = getFooterView();
        rightLl.setVisibility(View.VISIBLE);
        yourLl.setVisibility(View.VISIBLE);

        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 1) {
            //已经添加过底部信息了
            return;
        }
        if (examOptionAdapter == null || examOptionAdapter.getFooterLayoutCount() != 0) {
            return;
        }
        examOptionAdapter.addFooterView(view);
        yourLl.setVisibility(View.VISIBLE);
        // The footer icon shows right or wrong from the overall isOptAnswer flag, the same flag
        // that chose the toolbar colour.
        if (questionsBean.getUserAnswerJson().isOptAnswer()) {
            yourImg.setBackgroundResource(R.drawable.answer_right);
        } else {
            yourImg.setBackgroundResource(R.drawable.answer_wrong);
        }
        setRichTextContent(questionsBean.getUserAnswerJson().getUserScore(), footUserExamGrade);
        footUserExamGradeLayout.setVisibility(View.VISIBLE);
        // For multi-select, the correct answer comes from questionAnswerJson and both lists are
        // joined with the same comma rule as in showOptionType. For other option types, the
        // correct answer is the first entry of the template's answer list and the user's is the
        // first entry of theirs.
        if (questionType == 2) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String username : questionsBean.getQuestionAnswerJson().getAnswerOptList()) {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                    stringBuilder.append(username);
                } else {
                    stringBuilder.append(username);
                }
            }
            rightAnswer.setText(stringBuilder.toString());
            StringBuilder stringBuilder1 = new StringBuilder();
            for (String username : questionsBean.getUserAnswerJson().getAnswerOptList()) {
                if (!TextUtils.isEmpty(stringBuilder1)) {
                    stringBuilder1.append(",");
                    stringBuilder1.append(username);
                } else {
                    stringBuilder1.append(username);
                }
            }
            yourAnswer.setText(stringBuilder1.toString());
        } else {
            // Either get(0) throws IndexOutOfBoundsException if that answer list is empty.
            rightAnswer.setText(questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList().get(0));
            yourAnswer.setText(questionsBean.getUserAnswerJson().getAnswerOptList().get(0));
        }

        // userExamGrade is the bound view from the scroll layout, which stays hidden for option
        // questions. The footer's own grade view was filled a few lines above.
        setRichTextContent(questionsBean.getUserAnswerJson().getUserScore(), userExamGrade);
        userExamGradeLayout.setVisibility(View.VISIBLE);
        //试题解析
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(), analysisFootContent);

        LinkedHashMap<String, String> loresetDataMap = questionsBean.getLoresetDataMap();
        StringBuffer examPoint = new StringBuffer();
        // Without knowledge points the method stops here, so the analysis is still shown but
        // analysisPointContent keeps its layout text.
        if (loresetDataMap == null) {
            return;
        }
        Iterator<Map.Entry<String, String>> iterator = loresetDataMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            examPoint.append(next.getValue() + "\n");
        }

        setRichTextContent(examPoint.toString(), analysisPointContent);
    }

    /**
     * Inflates foot_exam and caches its answer, icon, grade, analysis and knowledge-point views in
     * fields for addFoot to fill.
     */
    private View getFooterView() {
        botoomView = getActivity().getLayoutInflater().inflate(R.layout.foot_exam, (ViewGroup) analysisRecyclerView.getParent(), false);
        rightLl = botoomView.findViewById(R.id.exam_right_answer_ll);
        footUserExamGradeLayout = botoomView.findViewById(R.id.user_exam_grade_layout);
        rightAnswer = botoomView.findViewById(R.id.exam_right_answer);
        rightImg = botoomView.findViewById(R.id.exam_is_right);

        yourLl = botoomView.findViewById(R.id.exam_your_answer_ll);
        yourAnswer = botoomView.findViewById(R.id.exam_your_answer);
        footUserExamGrade = botoomView.findViewById(R.id.user_exam_grade);
        yourImg = botoomView.findViewById(R.id.exam_your_is_right);

        analysisFootContent = botoomView.findViewById(R.id.analysis_content);
        analysisPointContent = botoomView.findViewById(R.id.exam_point_content);

        return botoomView;
    }

    /**
     * Renders HTML into the view. A null source shows the literal "无"; anything else is prefixed
     * with an opening paragraph tag, so "5" becomes "<p>5". Images are fit-centered, resized by
     * imageFixCallback, replaced by a placeholder drawable when loading fails, and report clicks
     * to imageClicked.
     */
    private void setRichTextContent(String source, TextView view) {
        try {
            RichText.from((source == null ? "无" : "<p>" + source))//source表示解析的文本内容
                    .clickable(true)//是否可点击
                    //设置缩放类型
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .fix(imageFixCallback)
                    .errorImage(new DrawableGetter() {
                        @Override
                        public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                            return getResources().getDrawable(R.drawable.richtext_placeholder);
                        }
                    })    //图片获取失败显示的图片
                    .imageClick(this)  //图片的点击回调
                    .into(view);

        } catch (Exception e) {
            // Any exception while building or applying the rich text falls back to the plain text
            // "无".
            view.setText("无");
        }
    }

    /**
     * Only onSizeReady and onImageReady change sizes. The other callbacks read the holder and
     * change nothing.
     */
    private ImageFixCallback imageFixCallback = new ImageFixCallback() {


        @Override
        public void onInit(ImageHolder holder) {

            int width = holder.getWidth();
            int height = holder.getHeight();
        }

        @Override
        public void onLoading(ImageHolder holder) {
            int width = holder.getWidth();
            int height = holder.getHeight();
        }

        @Override
        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
            int width = sizeHolder.getWidth();
            int height = sizeHolder.getHeight();
            // Whatever size is reported, the size holder is set to 300 by 300 at this stage.
            sizeHolder.setSize(300, 300);
        }

        @Override
        public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
            int width = holder.getWidth();
            int height = holder.getHeight();
            // Once loaded, the image is sized to its own reported dimensions; an 800 by 600 image
            // is set to 800 by 600.
            holder.setSize(imageWidth, imageHeight);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {

        }
    };

    @Override
    protected void doRetry() {
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void unRegisterSomething() {
        // Releases RichText's resources when the base fragment unregisters its listeners.
        RichText.recycle();
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // position indexes into the image URLs of the tapped rich text; only that one URL is
        // passed on.
        startShowBigPhoto(imageUrls.get(position));
    }

    private void startShowBigPhoto(String path) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ExamPhotoActivity.class);
        // The photo screen receives a single path string under EXAM_PHOTOS.
        intent.putExtra(Constant.EXAM_PHOTOS, path);
        startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads examScoreUser directly rather than s. This watcher is only registered on that box,
        // in showAnswerType.
        String errorScore = examScoreUser.getText().toString();
        sendInputErrorMsg(errorScore);
    }

    /**
     * Empty text is ignored. Text that is not an integer, such as a lone "-", makes parseInt throw
     * NumberFormatException. With userScore 10, "12" shows a toast and posts message. "8" posts
     * msg, sets self_score to 8 and posts examEvalMsg. Both bounds are inclusive, so 0 and 10 are
     * accepted.
     */
    private void sendInputErrorMsg(String errorScore) {
        if (!errorScore.isEmpty()) {
            int score = Integer.parseInt(errorScore);
            if (score > userScore || score < 0) {
                showShortToast("您输入的分值错误,请检查重新输入");

                EventBus.getDefault().post(message);
            } else {
                EventBus.getDefault().post(msg);
                examEvalMsg.self_score = score;
                EventBus.getDefault().post(examEvalMsg);
            }
        }
    }

    /**
     * Lists blank answers as "空N：answer", where N is the 1-based adapter position. No header views
     * are added to this adapter, so the third row reads "空3：…". The icon is drawn only when show
     * is set, and shows right or wrong by isTrue.
     */
    static class AnswerAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {

        public AnswerAdapter() {
            super(R.layout.item_blank_answer_layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, AnswerEntity item) {
            if (item.isShow()) {
                holder.setVisible(R.id.item_answer_img, true);
                if (item.isTrue()) {
                    holder.setImageResource(R.id.item_answer_img, R.drawable.answer_right);
                } else {
                    holder.setImageResource(R.id.item_answer_img, R.drawable.answer_wrong);
                }
            } else {
                holder.setVisible(R.id.item_answer_img, false);
            }
            holder.setText(R.id.item_answer_tv, "空" + (holder.getAdapterPosition() + 1) + "：" + item.getAnswer());
        }
    }

}
