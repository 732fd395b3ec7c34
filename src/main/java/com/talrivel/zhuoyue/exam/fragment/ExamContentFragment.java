/*
 * Shows one exam question and reports the user's answers. initView reads the total count, the
 * current index and the question from the arguments, then builds one of four layouts from the
 * template type: an option list, a fill-in list, a free-text box, or a list of sub-questions. Each
 * answer change is posted on EventBus as an ExamNormalAnswerMessage whose position is examIndex
 * minus one. The isShowAnswer flag is set through setShowAnswer or an EventBus Message, and
 * initAnalysis then adds or removes answer footers to match. All question text goes through
 * setRichTextContent, and tapping an image there opens ExamPhotoActivity.
 */
package com.talrivel.zhuoyue.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.adapter.ExamFillInAdapter;
import com.talrivel.zhuoyue.exam.adapter.ExamOptionAdapter;
import com.talrivel.zhuoyue.exam.adapter.ExamSubTrunkAdapter;
import com.talrivel.zhuoyue.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSection2;
import com.talrivel.zhuoyue.exam.entity.FillInEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * Acts as the item click listener for the option adapter and as the RichText image click listener
 * for every rich-text view it fills.
 */
public class ExamContentFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnImageClickListener {
    /**
     * These views are bound from fragment_exam_content; the type 5 branch of initAnalysis uses the
     * in-layout answer block (examAnswerLayout and its children), while the other types get their
     * answer views from inflated footers.
     */
    @BindView(R.id.exam_question_content_tv)
    TextView examQuestionContentTv;
    @BindView(R.id.exam_right_answer)
    TextView examRightAnswer;
    @BindView(R.id.exam_is_right)
    ImageView examIsRight;
    @BindView(R.id.exam_right_answer_ll)
    LinearLayout examRightAnswerLl;
    @BindView(R.id.exam_your_answer)
    TextView examYourAnswer;
    @BindView(R.id.exam_your_is_right)
    ImageView examYourIsRight;
    @BindView(R.id.exam_your_answer_ll)
    LinearLayout examYourAnswerLl;
    @BindView(R.id.exam_option_recycler_view)
    RecyclerView examOptionRecyclerView;
    @BindView(R.id.exam_totalquestion_count)
    TextView examTotalquestionCount;
    @BindView(R.id.exam_question_index)
    TextView examQuestionIndex;
    @BindView(R.id.exam_type_name)
    TextView examTypeName;
    @BindView(R.id.exam_splitview_rl)
    RelativeLayout examSplitviewRl;
    @BindView(R.id.exam_sub_question_recyclerview)
    RecyclerView examSubQuestionRecyclerview;
    @BindView(R.id.exam_answer_edit)
    EditText examAnswerEdit;
    @BindView(R.id.answer_content)
    TextView answerContent;
    @BindView(R.id.answer_content_layout)
    LinearLayout answerContentLayout;
    @BindView(R.id.exam_answer_layout)
    LinearLayout examAnswerLayout;
    @BindView(R.id.answer_analysis_content)
    TextView answerAnalysisContent;
    @BindView(R.id.answer_exam_point_content)
    TextView answerExamPointContent;

    /**
     * Set once in initView from the Constant.EXAM_DATA argument; every display and message method
     * reads it afterwards.
     */
    private ExamQuestionEntity.EntityBean.ListBean questionsBean;
    private ExamOptionAdapter examOptionAdapter;
    /**
     * The template type: it picks the layout in initView, the footer logic in initAnalysis and the
     * click handling in onItemClick.
     */
    private int questionType;
    /**
     * The header is used only for option-type questions; in that case examOptionTv receives the
     * question trunk, because showQuestion hides the split view that holds examQuestionContentTv.
     */
    private View headView;
    private TextView examOptionTv;
    /**
     * getFooterView reassigns all of these on every call, so they always refer to the views of the
     * footer it inflated most recently.
     */
    private View botoomView;
    private LinearLayout rightLl;
    private TextView rightAnswer;
    private ImageView rightImg;
    private LinearLayout yourLl;
    private TextView yourAnswer;
    private ImageView yourImg;
    private TextView analysisContent;
    private TextView examPointContent;
    private TextView footAnswerContent;
    private LinearLayout footAnswerContentLayout;
    /**
     * This flag decides whether the correct answer and analysis are visible; setting it has no
     * visible effect until initAnalysis runs.
     */
    private boolean isShowAnswer;
    private ExamSubTrunkAdapter examSubTrunkAdapter;
    private TextView subExamPointContent;
    private View subBotoomView;
    /**
     * This is the display number shown in examQuestionIndex; posted messages carry examIndex - 1,
     * so 3 becomes position 2, and a missing argument (0) becomes -1.
     */
    private int examIndex;
    private ExamFillInAdapter examFillInAdapter;

    /**
     * Left empty; the fragment builds its adapters in initView rather than through this hook.
     */
    @Override
    public void setAdapter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_content;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void showDataSuccess(Object o) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initView() {
        // The RichText cache directory must exist before the first setRichTextContent call below.
        RichText.initCacheDir(getActivity());
        // initData registers as well; the guard prevents a second register call, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // If the argument is missing, the total and the index both fall back to 0.
        int examTotalNum = getArguments().getInt(Constant.EXAM_TOTAL_NUM, 0);
        examTotalquestionCount.setText(String.valueOf(examTotalNum));
        examIndex = getArguments().getInt(Constant.EXAM_NOW_NUM, 0);
        examQuestionIndex.setText(String.valueOf(examIndex));

        // The question argument is required; there is no null check before its template is read.
        questionsBean = (ExamQuestionEntity.EntityBean.ListBean) getArguments().getSerializable(Constant.EXAM_DATA);
        examTypeName.setText(questionsBean.getTemplateName());
        questionType = questionsBean.getExamQuestion().getTemplateContent().getType();
        // Types 1 to 3 share the option list; any type other than 1 to 5 is treated as a question
        // built from sub-trunks.
        switch (questionType) {
            case 1://单选
            case 2://多选
            case 3://判断
                showQuestion();
                break;
            case 4://填空
                showFillInQuestion();
                break;
            case 5://问答
                showAnswerTypeQuestion();
                break;
            default:
                showSubTrunkTypeQuestion();
                break;

        }
    }

    /**
     * Puts the trunk in the split view and lists the sub-questions; answering them is left to
     * ExamSubTrunkAdapter, which receives examIndex and the record and question ids.
     */
    private void showSubTrunkTypeQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        examAnswerEdit.setVisibility(View.GONE);
        examSubQuestionRecyclerview.setVisibility(View.VISIBLE);
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), examQuestionContentTv);
        examSubQuestionRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean> subTrunkList = questionsBean.getExamQuestion().getTemplateContent().getSubTrunkList();
        List<ExamSection2> data = new ArrayList<>();
        // Each sub-trunk yields a header section holding its trunk text, followed by an item
        // section holding the whole sub-trunk; two sub-trunks give four entries: header, item,
        // header, item.
        for (int i = 0; i < subTrunkList.size(); i++) {
            data.add(new ExamSection2(true, subTrunkList.get(i).getTrunk()));
            data.add(new ExamSection2(subTrunkList.get(i)));
        }
        examSubTrunkAdapter = new ExamSubTrunkAdapter(R.layout.item_sub_trunk, R.layout.item_sub_head_exam, data, examIndex, questionsBean.getExamRecordId(), questionsBean.getId());
        examSubQuestionRecyclerview.setAdapter(examSubTrunkAdapter);

    }


    private void showAnswerTypeQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examAnswerEdit.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        examSubQuestionRecyclerview.setVisibility(View.GONE);
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), examQuestionContentTv);
        // The saved answer is filled in before the watcher is attached, so the prefilled text does
        // not post an answer message.
        examAnswerEdit.setText(questionsBean.getUserAnswerJson().getUserSpecialAnswer());
        examAnswerEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // After every edit, the whole current text is posted as the answer, not just the
            // changed part.
            @Override
            public void afterTextChanged(Editable editable) {
                ExamNormalAnswerMessage message = new ExamNormalAnswerMessage();
                message.position = examIndex - 1;
                message.answer = editable.toString();
                message.questionId = questionsBean.getId();
                message.examRecordId = questionsBean.getExamRecordId();
                message.type = questionsBean.getExamQuestion().getTemplateContent().getType();
                EventBus.getDefault().post(message);
            }
        });
    }

    /**
     * Builds one editable row per blank, reusing the saved answers when there are any.
     */
    private void showFillInQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), examQuestionContentTv);
        List<String> optionList = questionsBean.getExamQuestion().getTemplateContent().getOptionList();
        List<String> answerBlankList = null;
        // A missing user answer object is allowed here; it leads to the empty-row branch.
        if (questionsBean.getUserAnswerJson() != null) {
            answerBlankList = questionsBean.getUserAnswerJson().getAnswerBlankList();
        }
        List<FillInEntity> list = new ArrayList<>();
        // Rows follow the saved answers when present: saved ["x","y"] gives ("1,","x") and
        // ("2,","y"). With nothing saved and three options, there are three rows with empty text.
        if (null != answerBlankList && answerBlankList.size() > 0) {
            for (int i = 0; i < answerBlankList.size(); i++) {
                list.add(new FillInEntity((i + 1) + ",", answerBlankList.get(i)));
            }
        } else {
            for (int i = 0; i < optionList.size(); i++) {
                list.add(new FillInEntity((i + 1) + ",", ""));
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        examSubQuestionRecyclerview.setLayoutManager(manager);
        examFillInAdapter = new ExamFillInAdapter(R.layout.item_fill_in_answer, list, examIndex, -1,
                questionsBean.getExamRecordId(), questionsBean.getId(), 0);
        // Tapping a child view in any row scrolls the list back to its first row.
        examFillInAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            moveToPosition(manager, examSubQuestionRecyclerview, 0);
        });
        examSubQuestionRecyclerview.setAdapter(examFillInAdapter);


    }

    /**
     * Shows an option question with any earlier choices pre-selected; the trunk goes into the list
     * header.
     */
    private void showQuestion() {
        examSplitviewRl.setVisibility(View.GONE);
        examOptionRecyclerView.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data = questionsBean.getExamQuestion().getTemplateContent().getOptionContextList();
        // Marks every option whose key equals a saved answer: saved ["A","C"] flags the options
        // keyed A and C, and if two options share a key, both are flagged.
        for (String answerOpt : questionsBean.getUserAnswerJson().getAnswerOptList()) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (answerOpt.equals(data.get(i).getKey())) {
                    data.get(i).setClick(true);
                }

            }
        }
        examOptionAdapter = new ExamOptionAdapter(R.layout.item_exam_begin_tab, data, getActivity());
        examOptionAdapter.setOnItemClickListener(this);
        // initHead must run before the trunk is rendered, because examOptionTv is assigned only
        // inside getHeaderView.
        initHead();
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), examOptionTv);
        examOptionRecyclerView.setAdapter(examOptionAdapter);
    }

    /**
     * Only stores the flag; footers change when initAnalysis next runs, from initData or from the
     * event below.
     */
    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    /**
     * Runs on the main thread because it changes views. Only messages with what equal to 101 are
     * handled, and their obj must hold a Boolean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowAnswer(Message message) {
        if (message.what == 101) {
            isShowAnswer = (boolean) message.obj;
            initAnalysis();
        }
    }

    /**
     * Renders possibly HTML content with clickable images scaled to fit centre; both null input
     * and any exception during setup result in the same placeholder text.
     */
    private void setRichTextContent(String s, TextView textView) {
        try {
            RichText
                    .from(s == null ? "无" : s)
                    .clickable(true)
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .errorImage((holder, config, view) -> getResources().getDrawable(R.drawable.richtext_placeholder))

                    .fix(new ImageFixCallback() {
                        @Override
                        public void onInit(ImageHolder holder) {
                        }

                        @Override
                        public void onLoading(ImageHolder holder) {
                        }

                        @Override
                        public void onSizeReady(ImageHolder imageHolder, int width, int height, ImageHolder.SizeHolder sizeHolder) {

                        }

                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            // Sets each image's display size to its loaded width and height,
                            // before fit_center scaling is applied.
                            holder.setSize(width, height);
                        }

                        @Override
                        public void onFailure(ImageHolder holder, Exception e) {
                        }
                    }).imageClick(this)
                    .into(textView);
        } catch (Exception e) {
            textView.setText("无");
        }

    }

    /**
     * Passes the single tapped image URL under Constant.EXAM_PHOTOS.
     */
    private void startShowBigPhoto(String s) {
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, s);
        intent.setClass(getActivity(), ExamPhotoActivity.class);
        startActivity(intent);
    }

    private void initHead() {
        View headerView = getHeaderView();
        examOptionAdapter.addHeaderView(headerView);
    }

    private View getHeaderView() {
       // The parent is given only for layout parameters; because attachToRoot is false, the
       // adapter attaches the header itself.
       headView = getActivity().getLayoutInflater().inflate(R.layout.head_exam, (ViewGroup) examOptionRecyclerView.getParent(), false);
        examOptionTv = headView.findViewById(R.id.exam_option_content);
        return headView;
    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void applyResult() {

    }

    /**
     * Inflates a new footer and rebinds the footer fields first. It returns early if a footer is
     * already attached, so toggling the answer on again does not stack footers.
     */
    private void addFoot() {
        View footerView = getFooterView();
        if (null != examOptionAdapter && examOptionAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (null != examOptionAdapter && examOptionAdapter.getFooterLayoutCount() == 0) {
            examOptionAdapter.addFooterView(footerView);
            yourLl.setVisibility(View.GONE);
            // The your-answer row stays hidden; only the correct answer, the analysis and the
            // knowledge points are filled in.
            switch (questionType) {
                case 1:
                    // For single choice and true/false, only the first correct option is shown, so
                    // the list must have at least one entry.
                    rightAnswer.setText(questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList().get(0));
                    setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList().get(0), footAnswerContent);
                    footAnswerContentLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // Joins the correct options with commas: ["A","C"] gives "A,C". The check uses
                    // the builder's length, so if the first value is empty, the next value gets no
                    // comma: ["","B"] gives "B".
                    StringBuilder builder = new StringBuilder();
                    for (String string : questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList()) {
                        if (!TextUtils.isEmpty(builder)) {
                            builder.append("," + string);
                        } else {
                            builder.append(string);
                        }
                    }
                    rightAnswer.setText(builder.toString());
                    setRichTextContent(builder.toString(), footAnswerContent);
                    footAnswerContentLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    rightAnswer.setText(questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList().get(0));
                    setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList().get(0), footAnswerContent);
                    footAnswerContentLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String string : questionsBean.getExamQuestion().getTemplateContent().getAnswerBlankList()) {
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append("," + string);
                        } else {
                            stringBuilder.append(string);
                        }
                    }
                    rightAnswer.setText(stringBuilder.toString());
                    setRichTextContent(stringBuilder.toString(), footAnswerContent);
                    footAnswerContentLayout.setVisibility(View.VISIBLE);

                    break;
                case 5:
                    //主观题
                    rightAnswer.setText(questionsBean.getExamQuestion().getTemplateContent().getSpecialAnswer());
                    setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getSpecialAnswer(), footAnswerContent);
                    footAnswerContentLayout.setVisibility(View.VISIBLE);
                    break;
            }
            setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(), analysisContent);
            // Knowledge points are listed in the map's insertion order, one per line: values "a"
            // and "b" give "a\nb\n". If the map is null, the footer keeps its inflated text.
            LinkedHashMap<String, String> loresetDataMap = questionsBean.getLoresetDataMap();
            StringBuilder builder2 = new StringBuilder();
            if (null != loresetDataMap) {
                for (Map.Entry<String, String> entry : loresetDataMap.entrySet()) {
                    builder2.append(entry.getValue() + "\n");
                }
                setRichTextContent(builder2.toString(), examPointContent);
            }
        }
    }

    /**
     * Clears footers only when exactly one is attached, which matches what addFoot leaves behind.
     */
    private void removeFoot() {
        if (null != examOptionAdapter && examOptionAdapter.getFooterLayoutCount() == 1) {
            examOptionAdapter.removeAllFooterView();
        }

    }

    /**
     * The sub-question footer shows only knowledge points; initAnalysis tells the adapter
     * separately to show each sub-question's answer.
     */
    private void addSubFoot() {
        View subFootView = getSubFootView();
        getFooterView();
        if (null != examSubTrunkAdapter && examSubTrunkAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (null != examSubTrunkAdapter && examSubTrunkAdapter.getFooterLayoutCount() == 0) {
            examSubTrunkAdapter.addFooterView(subFootView);
            LinkedHashMap<String, String> loresetDataMap = questionsBean.getLoresetDataMap();
            StringBuilder builder2 = new StringBuilder();
            if (null != loresetDataMap) {
                for (Map.Entry<String, String> entry : loresetDataMap.entrySet()) {
                    builder2.append(entry.getValue() + "\n");
                }
                setRichTextContent(builder2.toString(), subExamPointContent);
            }
        }
    }

    private void removeSubFoot() {
        if (null != examSubTrunkAdapter && examSubTrunkAdapter.getFooterLayoutCount() == 1) {
            examSubTrunkAdapter.removeAllFooterView();
        }

    }

    /**
     * Inflates a new foot_exam each time and rebinds every footer field to it. Callers read those
     * fields only after this returns.
     */
    private View getFooterView() {
        botoomView = getActivity().getLayoutInflater().inflate(R.layout.foot_exam, (ViewGroup) examOptionRecyclerView.getParent(), false);
        rightLl = botoomView.findViewById(R.id.exam_right_answer_ll);
        rightAnswer = botoomView.findViewById(R.id.exam_right_answer);
        rightImg = botoomView.findViewById(R.id.exam_is_right);
        yourLl = botoomView.findViewById(R.id.exam_your_answer_ll);
        yourAnswer = botoomView.findViewById(R.id.exam_your_answer);
        yourImg = botoomView.findViewById(R.id.exam_your_is_right);
        analysisContent = botoomView.findViewById(R.id.analysis_content);
        examPointContent = botoomView.findViewById(R.id.exam_point_content);
        footAnswerContent = botoomView.findViewById(R.id.answer_content);
        footAnswerContentLayout = botoomView.findViewById(R.id.answer_content_layout);
        return botoomView;
    }
    /**
     * Inflates the smaller footer used for sub-trunk questions and keeps its knowledge-point view.
     */
    private View getSubFootView() {
        subBotoomView = getActivity().getLayoutInflater().inflate(R.layout.sub_foot_exam, (ViewGroup) examOptionRecyclerView.getParent(), false);
        subExamPointContent = subBotoomView.findViewById(R.id.sub_exam_point_content);
        return subBotoomView;
    }


    /**
     * Registers if initView has not already done so, then applies the current isShowAnswer to the
     * views built in initView.
     */
    @Override
    protected void initData(Bundle bundle) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initAnalysis();
    }

    /**
     * Relies on questionType and the adapters set in initView; the default branch uses
     * examSubTrunkAdapter, which only the default branch of initView creates.
     */
    private void initAnalysis() {
        switch (questionType) {
            case 1://单选
            case 2://多选
            case 3://判断
                if (isShowAnswer) {
                    addFoot();
                } else {
                    removeFoot();
                }
                break;
            case 4://填空
                if (isShowAnswer) {
                    addFillInFoot();
                } else {
                    removeFillInFoot();
                }
                break;
            case 5://问答
                //主观题要区别显示
                if (isShowAnswer) {
                    getFooterView();
                    examAnswerLayout.setVisibility(View.VISIBLE);
                    examYourAnswerLl.setVisibility(View.GONE);
                    examIsRight.setVisibility(View.GONE);
                    setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getSpecialAnswer(), examRightAnswer);
                    setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getSpecialAnswer(), answerContent);
                    answerContentLayout.setVisibility(View.VISIBLE);
                    setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(), answerAnalysisContent);
                    LinkedHashMap<String, String> loresetDataMap = questionsBean.getLoresetDataMap();
                    StringBuilder builder2 = new StringBuilder();
                    if (null != loresetDataMap) {
                        for (Map.Entry<String, String> entry : loresetDataMap.entrySet()) {
                            builder2.append(entry.getValue() + "\n");
                        }
                        setRichTextContent(builder2.toString(), answerExamPointContent);
                    }
                } else {
                    // Hiding the block is enough here, since its contents are filled in again the
                    // next time the answer is shown.
                    examAnswerLayout.setVisibility(View.GONE);

                }
                break;
            default:
                if (isShowAnswer) {
                    addSubFoot();
                } else {
                    removeSubFoot();
                }
                // The flag is always passed to the sub-question adapter, whichever way the footer
                // changed.
                examSubTrunkAdapter.setIsShowAnswer(isShowAnswer);
                break;

        }
    }

    /**
     * Removes the fill-in footer only when exactly one is attached.
     */
    private void removeFillInFoot() {
        if (null != examFillInAdapter && examFillInAdapter.getFooterLayoutCount() == 1) {
            examFillInAdapter.removeAllFooterView();
        }
    }

    /**
     * Same pattern as addFoot for fill-in questions, but the correctness icon is hidden as well;
     * type 4 is the only type that reaches this method.
     */
    private void addFillInFoot() {
        View footerView = getFooterView();
        if (null != examFillInAdapter && examFillInAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (null != examFillInAdapter && examFillInAdapter.getFooterLayoutCount() == 0) {
            examFillInAdapter.addFooterView(footerView);
            yourLl.setVisibility(View.GONE);
            rightImg.setVisibility(View.GONE);
            switch (questionType) {
                case 4:
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the expected blank answers with commas, in order: ["3","7"] gives
                    // "3,7".
                    for (String string : questionsBean.getExamQuestion().getTemplateContent().getAnswerBlankList()) {
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append("," + string);
                        } else {
                            stringBuilder.append(string);
                        }
                    }
                    rightAnswer.setText(stringBuilder.toString());
                    setRichTextContent(stringBuilder.toString(), footAnswerContent);
                    footAnswerContentLayout.setVisibility(View.VISIBLE);

                    break;
            }
            setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(), analysisContent);
            LinkedHashMap<String, String> loresetDataMap = questionsBean.getLoresetDataMap();
            StringBuilder builder2 = new StringBuilder();
            if (null != loresetDataMap) {
                for (Map.Entry<String, String> entry : loresetDataMap.entrySet()) {
                    builder2.append(entry.getValue() + "\n");
                }
                setRichTextContent(builder2.toString(), examPointContent);
            }
        }
    }

    /**
     * Types 1 and 3 post the single tapped key; type 2 toggles the tapped option and posts the
     * full selection. Other types have no option list, so nothing happens for them.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (questionType) {
            case 1://单选
                examOptionAdapter.setCheckPosition(position);
                sentToNext(examOptionAdapter, position);
                break;
            case 2:
                // The adapter must update the option's click flag before sendToMultiOptionData
                // reads it, which is why the two calls run in this order.
                examOptionAdapter.setMultiCheckPosition(true, position);
                sendToMultiOptionData(examOptionAdapter, position);
                break;
            case 3:
                examOptionAdapter.setCheckPosition(position);
                sentToNext(examOptionAdapter, position);
                break;
        }
    }

    /**
     * Posts the keys of all options flagged as clicked, in list order: if A and C are flagged,
     * multi is ["A","C"]. The answer field is left unset for multiple choice.
     */
    private void sendToMultiOptionData(ExamOptionAdapter examOptionAdapter, int position) {
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data = examOptionAdapter.getData();
        List<String> stringList = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).isClick()) {
                stringList.add(data.get(i).getKey());
            }
        }

        ExamNormalAnswerMessage message = new ExamNormalAnswerMessage();
        message.position = examIndex - 1;
        message.questionId = questionsBean.getId();
        message.examRecordId = questionsBean.getExamRecordId();
        message.type = questionsBean.getExamQuestion().getTemplateContent().getType();
        message.multi = stringList;
        EventBus.getDefault().post(message);
    }

    /**
     * Posts the key of the tapped option as the whole answer for single-choice and true/false
     * questions.
     */
    private void sentToNext(ExamOptionAdapter examOptionAdapter, int position) {
        ExamNormalAnswerMessage message = new ExamNormalAnswerMessage();
        message.position = examIndex - 1;
        message.answer = examOptionAdapter.getItem(position).getKey();
        message.questionId = questionsBean.getId();
        message.examRecordId = questionsBean.getExamRecordId();
        message.type = questionsBean.getExamQuestion().getTemplateContent().getType();
        EventBus.getDefault().post(message);
    }


    /**
     * Releases RichText resources and stops receiving events; it unregisters only if registered,
     * so repeated calls are harmless.
     */
    @Override
    public void unRegisterSomething() {
        RichText.recycle();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Brings item n to the top of the list. If n is at or before the first visible item, it
     * scrolls straight there. If n is visible, it scrolls by that child's top offset; for example,
     * with items 2 to 6 visible and n = 4, it uses child 2. Otherwise, it scrolls to n directly.
     */
    private void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * Opens the full-size viewer for the image that was tapped, using its index in the URL list.
     */
    @Override
    public void imageClicked(List<String> urls, int index) {
        startShowBigPhoto(urls.get(index));
    }
}
