/*
 * Shows one exam question and records the user's answer to it. initView reads the question, its
 * position, the total count and a shared answer-card entity from the fragment arguments. It then
 * picks one of three layouts by the question's content type: an option list, fill-in rows, or a
 * list of sub-questions. Question text goes through RichText, and tapping an image opens it full
 * size. Option clicks update the option adapter's stored answer, flag the shared card as finished
 * or not, and post an EventBus message. Sub-question layouts post their count. The RichText cache
 * is set up in initView and released in unRegisterSomething.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.CourseExamFillInAdapter;
import com.talrivel.zhuoyue.adapter.CourseExamOptionAdapter;
import com.talrivel.zhuoyue.adapter.CourseExamSubTrunkAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.entity.CourseExamEntity;
import com.talrivel.zhuoyue.entity.CourseExamSection;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.entity.ExamAnswerEntity;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;
import com.talrivel.zhuoyue.exam.entity.ExamMultiOptionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSubCountMessage;
import com.talrivel.zhuoyue.exam.entity.FillInEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseExamContentFragment extends BaseFragment implements OnImageClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.exam_typeName)
    TextView examTypeName;

    @BindView(R.id.exam_question_index)
    TextView examQuestionIndex;

    @BindView(R.id.exam_totalquestionCount)
    TextView examTotalquestionCount;

    @BindView(R.id.exam_question_content_tv)
    TextView examQuestionContentTv;

    @BindView(R.id.exam_sub_question_recyclerview)
    RecyclerView examSubQuestionRecyclerview;

    @BindView(R.id.exam_splitview_rl)
    RelativeLayout examSplitviewRl;

    @BindView(R.id.exam_option_recyclerView)
    RecyclerView examOptionRecyclerView;

    @BindView(R.id.exam_answer_edit)
    EditText examAnswerEdit;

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

    @BindView(R.id.analysis_content)
    TextView answerAnalysisContent;

    @BindView(R.id.exam_point_content)
    TextView answerExamPointContent;

    @BindView(R.id.exam_answer_layout)
    LinearLayout examAnswerLayout;

    /**
     * Set only on the sub-question path; null for the other layouts.
     */
    private CourseExamSubTrunkAdapter courseExamSubTrunkAdapter;

    private CourseExamFillInAdapter courseExamFillInAdapter;

    /**
     * Exists only after showQuestion runs; onItemClick and the two send methods dereference it for
     * types 1 to 3.
     */
    private CourseExamOptionAdapter courseExamOptionAdapter;

    /**
     * The question being shown, deserialized from the arguments; every display path and every
     * posted message takes its id and text from here.
     */
    private CourseExamEntity.EntityBean.QuestionMapListBean questionMapListBean;

    /**
     * Set by getHeaderView each time a header is inflated.
     */
    private View headView;

    @Override
    protected void initView() {
        //初始化RichText
        RichText.initCacheDir(this.getActivity());
        // Missing count or index arguments default to 0 and are shown as-is.
        int total = getArguments().getInt(Constant.EXAM_TOTAL_NUM, 0);
        examTotalquestionCount.setText(String.valueOf(total));
        // Shown unchanged as the current number; sentToNext subtracts one from it to post the
        // index.
        examIndex = getArguments().getInt(Constant.EXAM_NOW_NUM, 0);
        examQuestionIndex.setText(String.valueOf(examIndex));
        questionMapListBean = (CourseExamEntity.EntityBean.QuestionMapListBean) getArguments().getSerializable(Constant.EXAM_DATA);
        // The same card object goes to whichever adapter is built and is flagged finished here on
        // option clicks, so all of them see one state.
        examCardEntity = (ExamCardEntity) getArguments().getSerializable(Constant.EXAM_CARD_DATA);
        examTypeName.setText(questionMapListBean.getExamQuestionType().getName());
        questionType = questionMapListBean.getExamQuestionContent().getType();
        // Types 1 and 3 share the single-answer option list and type 2 uses it with multi enabled.
        // Type 4 gets fill-in rows, and every other value falls through to the sub-question
        // layout.
        switch (questionType) {
            case 1:
                showQuestion(false);
                break;
            case 2:
                showQuestion(true);
                break;
            case 3:
                showQuestion(false);
                break;

            case 4:
                showFillInQuestion();
                break;
            default:
                showSubTrunkTypeQuestion();
                break;
        }
    }

    private ExamCardEntity examCardEntity;
    private int examIndex;

    private int questionType;


    /**
     * Hides the split view and uses the option list instead; the options map's key order becomes
     * the row order and the keys become the adapter items.
     */
    private void showQuestion(boolean multi) {
        examSplitviewRl.setVisibility(View.GONE);
        examOptionRecyclerView.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        LinkedHashMap linkedHashMap = questionMapListBean.getExamQuestionContent().getOptions();
        courseExamOptionAdapter = new CourseExamOptionAdapter(R.layout.item_exam_begin_tab,
                new ArrayList<String>(linkedHashMap.keySet()), getActivity(), linkedHashMap,examCardEntity,multi);
        courseExamOptionAdapter.setOnItemClickListener(this);
        // The header has to be inflated before the next line, because getHeaderView is what
        // assigns examOptionTv, the text view the trunk is rendered into.
        initHead();
        setRichTextContent(questionMapListBean.getExamQuestionContent().getTrunk(), examOptionTv);
        examOptionRecyclerView.setAdapter(courseExamOptionAdapter);
    }

    private TextView examOptionTv;

    private void initHead() {
        View headView = getHeaderView();
        courseExamOptionAdapter.addHeaderView(headView);
    }

    private View getHeaderView() {
        // Inflated against the list's parent with attach false, so layout params come from that
        // parent but the adapter alone places the view as the list header.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_exam, (ViewGroup)
                examOptionRecyclerView.getParent(), false);
        examOptionTv = headView.findViewById(R.id.exam_option_content);
        return headView;
    }

    /**
     * 显示填空题答案
     */
    private void showFillInQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        setRichTextContent(questionMapListBean.getTrunk(), examQuestionContentTv);
        String answer = questionMapListBean.getAnswer();
        // The number of blanks comes from the answer's "@"-separated parts. For example, "x@y@z"
        // yields three rows labeled "1,", "2,", "3,", each starting with empty text.
        String[] answers = answer.split("@");
        List<FillInEntity> fillInEntities = new ArrayList<>();
        for (int i = 0; i < answers.length; i++) {
            fillInEntities.add(new FillInEntity((i + 1) + ",", ""));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        examSubQuestionRecyclerview.setLayoutManager(linearLayoutManager);
        // The -1 is passed where the sub-question adapter path would have a position.
        courseExamFillInAdapter = new CourseExamFillInAdapter(R.layout.item_fill_in_answer,
                fillInEntities, questionMapListBean.getId(), -1,examCardEntity);
        examSubQuestionRecyclerview.setAdapter(courseExamFillInAdapter);
    }

    /**
     * 除了选项、是非、填空题目类别，显示分割试图内容,
     */
    private void showSubTrunkTypeQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        examAnswerEdit.setVisibility(View.GONE);
        examSubQuestionRecyclerview.setVisibility(View.VISIBLE);
        String trunk = questionMapListBean.getTrunk();
        setRichTextContent(trunk,examQuestionContentTv);
        examSubQuestionRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        List<CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean> subTrunksBeans = questionMapListBean.getSubTrunks();
        //通知卡片，该题有多少小题
        ExamSubCountMessage examSubCountMessage = new ExamSubCountMessage();
        // The message carries the sub-question count and question id so the answer card can size
        // its entries for this question.
        examSubCountMessage.msgFlag = 110;
        examSubCountMessage.subSize = subTrunksBeans.size();
        examSubCountMessage.questionId = questionMapListBean.getId();
        EventBus.getDefault().post(examSubCountMessage);
        List<CourseExamSection> courseExamSectionList = new ArrayList<>();
        // Each sub-question adds two entries, a header holding its trunk text and a body holding
        // the bean. Two sub-questions therefore give four rows in the order header, body, header,
        // body.
        for (int i = 0; i < subTrunksBeans.size(); i++) {
            courseExamSectionList.add(new CourseExamSection(true, subTrunksBeans.get(i).getTrunk()));
            courseExamSectionList.add(new CourseExamSection(subTrunksBeans.get(i)));
        }
        courseExamSubTrunkAdapter = new CourseExamSubTrunkAdapter(R.layout.item_sub_trunk,
                R.layout.item_sub_head_exam, courseExamSectionList, questionMapListBean.getId(),examCardEntity);
        examSubQuestionRecyclerview.setAdapter(courseExamSubTrunkAdapter);
    }


    /**
     * A null trunk renders as "无", and any exception while building the rich text falls back to
     * setting "无" as plain text.
     */
    private void setRichTextContent(String trunk, TextView textView) {
        try {
            RichText.from(trunk == null ? "无" : trunk)
                    .clickable(true)//点击事件
                    .scaleType(ImageHolder.ScaleType.fit_center)//图片缩放模式
                    .errorImage(new DrawableGetter() {
                        @Override
                        public Drawable getDrawable(ImageHolder holder,
                                                    RichTextConfig config,
                                                    TextView textView) {
                            // Images that fail to load are drawn with a placeholder drawable
                            // instead.
                            return getResources().getDrawable(R.drawable.richtext_placeholder);
                        }
                    }).fix(imageFixCallback)
                    .imageClick(this)//图片的点击事件
                    .into(textView);
        } catch (Exception e) {
            textView.setText("无");
        }

    }




    /**
     * ImageFixCallback
     * onInit        初始化时调用
     * onLoading     图片加载过程中调用
     * onSizeReady   测量就绪，设置合适的尺寸
     * onImageReady  图片加载完毕
     * onFailure     加载失败
     */
    private ImageFixCallback imageFixCallback = new ImageFixCallback() {
        @Override
        public void onInit(ImageHolder holder) {
            int imgW = holder.getWidth();
            int imgH = holder.getHeight();
        }

        @Override
        public void onLoading(ImageHolder holder) {
            int imgW = holder.getWidth();
            int imgH = holder.getHeight();
        }

        @Override
        public void onSizeReady(ImageHolder holder,
                                int imageWidth,
                                int imageHeight,
                                ImageHolder.SizeHolder sizeHolder) {
            int imgW = sizeHolder.getWidth();
            int imgH = sizeHolder.getHeight();
            //设置示例尺寸
            sizeHolder.setSize(300, 300);
        }

        @Override
        public void onImageReady(ImageHolder holder,
                                 int imageWidth,
                                 int imageHeight) {
            int imgW = holder.getWidth();
            int imgH = holder.getHeight();
            //设置实例尺寸
            holder.setSize(imageWidth, imageHeight);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {
        }


    };

    /**
     * 图片点击事件
     * 实现OnImageClickListener接口，重写imageClicked方法
     *
     * @param imageUrls 图片地址列表
     * @param position  图片位置[int]
     */
    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // Takes the one address at the tapped position and opens only that image.
        startShowBigPhoto(imageUrls.get(position));

    }

    private void startShowBigPhoto(String photoUrl) {
        Intent intent = new Intent();
        // The single image address travels to the photo screen as a string extra.
        intent.setClass(getActivity(), ExamPhotoActivity.class);
        intent.putExtra(Constant.EXAM_PHOTOS, photoUrl);
        startActivity(intent);
    }


    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_content;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void unRegisterSomething() {
        // Releases the RichText resources set up by initCacheDir in initView.
        RichText.recycle();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (questionType) {
            case 3:
            case 1:
                // For single-answer types the clicked option key replaces any earlier answer, the
                // card is marked finished, and the answer is posted at once.
                courseExamOptionAdapter.setUserAnswer(courseExamOptionAdapter.getItem(position));
                courseExamOptionAdapter.notifyDataSetChanged();
                //点击选项后直接进入下一题
                examCardEntity.setFinish(true);
                sentToNext();
                break;
            case 2:
                String userAnser = courseExamOptionAdapter.getUserAnswer();
                String item = courseExamOptionAdapter.getItem(position);
                // Multi-select toggles by substring. With answer "AC", clicking "C" gives "A";
                // clicking "B" then gives "AB", so new picks are appended in click order.
                if (!TextUtils.isEmpty(userAnser) && userAnser.contains(item)) {
                    userAnser = userAnser.replace(item, "");
                } else {
                    userAnser += item;
                }
                courseExamOptionAdapter.setUserAnswer(userAnser);
                courseExamOptionAdapter.notifyDataSetChanged();
                //多选题
                sendToMultiOptionData();
                break;
        }

    }

    /**
     * Posts the current multi-select answer string, marking the card and message unfinished when
     * the answer is empty, for example after deselecting the last option.
     */
    private void sendToMultiOptionData() {
        ExamMultiOptionEntity examMultiOptionEntity = new ExamMultiOptionEntity();
        examMultiOptionEntity.msgFlag = 103;
        examMultiOptionEntity.questionId = questionMapListBean.getId();
        examMultiOptionEntity.optionsBeanCList = courseExamOptionAdapter.getUserAnswer();
        if (TextUtils.isEmpty(courseExamOptionAdapter.getUserAnswer())) {
            examCardEntity.setFinish(false);
            examMultiOptionEntity.isFinish = false;
        } else {
            examCardEntity.setFinish(true);
            examMultiOptionEntity.isFinish = true;
        }
        EventBus.getDefault().post(examMultiOptionEntity);
    }

    //发送信息到考题页面，进入下一题
    private void sentToNext() {
        String userAnswer = courseExamOptionAdapter.getUserAnswer();
        ExamAnswerEntity examAnswerEntity = new ExamAnswerEntity();
        examAnswerEntity.msgFlag = 102;
        // Converts the shown number to the posted index by subtracting one, so question 1 is
        // posted as index 0.
        examAnswerEntity.index = examIndex - 1;
        examAnswerEntity.questionId = questionMapListBean.getId();
        // Fills the answers object the entity already holds and sets it back before posting the
        // message.
        ExamAnswerEntity.Answers answers = examAnswerEntity.getAnswers();
        answers.answer = userAnswer;
        examAnswerEntity.setAnswers(answers);
        EventBus.getDefault().post(examAnswerEntity);
    }

}
