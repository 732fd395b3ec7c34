/*
 * Binds the rows of one composite exam question in a sectioned list. Header rows render the
 * sub-question stem as rich text, and item rows render that sub-question's answer area. The answer
 * area is one of three things: a nested option list for types 1 to 3, a nested fill-in list for
 * type 4, or an EditText for type 5. Every answer change is posted on the default EventBus as an
 * ExamSubAnswerMessage carrying the constructor's record id, question id and a position derived
 * from the row's layout position. The isShowAnswer flag is flipped by setIsShowAnswer, which
 * rebinds every row. Each bind then adds or removes a footer, or toggles a layout, that shows the
 * correct answer and the analysis.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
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
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSection2;
import com.talrivel.zhuoyue.exam.entity.ExamSubAnswerMessage;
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
 * Rows alternate header, item, header, item, so header rows sit at even positions and item rows at
 * odd ones. Every sub-question number in this class is computed from that layout. It also serves
 * as the image-click callback for all RichText content it renders.
 */
public class ExamSubTrunkAdapter extends BaseSectionQuickAdapter<ExamSection2, BaseViewHolder> implements OnImageClickListener {
    private final List<ExamSection2> dataList;
    /**
     * Number given by the owner of this adapter; each posted message carries it as index - 1.
     */
    private final int index;
    /**
     * When true, binds add the correct-answer and analysis views; when false, they remove or hide
     * them.
     */
    private boolean isShowAnswer;
    /**
     * One shared callback applied to every RichText render in this adapter, so stems and analyses
     * size their images the same way.
     */
    private ImageFixCallback imageFixCallback;
    /**
     * Fill-in entries cached by adapter position. A row keeps the same FillInEntity list across
     * rebinds, so text already typed is not rebuilt from the model.
     */
    private final SparseArray<ArrayList<FillInEntity>> editNums = new SparseArray<>();
    /**
     * Copied into every posted answer message, together with questionId below.
     */
    private int examRecordId;
    private int questionId;

    /**
     * data must follow the header/item alternation that convertHead and convert rely on for
     * numbering.
     */
    public ExamSubTrunkAdapter(int layoutResId, int sectionHeadResId, List<ExamSection2> data, int index, int examRecordId, int questionId) {
        super(layoutResId, sectionHeadResId, data);
        this.dataList = data;
        this.index = index;
        this.examRecordId = examRecordId;
        this.questionId = questionId;
        // While an image loads, onSizeReady gives it a fixed 300 by 300 box. Once the image is
        // ready, onImageReady resizes the holder to the width and height passed in. The other
        // callbacks do nothing.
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
            public void onImageReady(ImageHolder holder, int width, int height) {
                holder.setSize(width, height);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        };
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamSection2 item) {
        // Header row: shows "问题(n): " followed by the item's header text, rendered as rich text
        // with clickable images.
        final TextView title = helper.getView(R.id.exam_option_content);
        // Clears any click listener on the head view, so tapping a header does nothing.
        helper.getView(R.id.option_head).setOnClickListener(null);
        // n is the adapter position / 2 + 1. Header position 0 gives 1, and position 4 gives 3,
        // matching the even-position layout of headers.
        RichText.from("问题(" + ((helper.getAdapterPosition() / 2) + 1) + "): " + item.header)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .clickable(true)
                .fix(imageFixCallback)
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        // Any image that fails to load in the stem is replaced by this placeholder
                        // drawable.
                        return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .imageClick(this)
                .singleLoad(true).into(title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamSection2 item) {
        // Item row: the section's payload is the sub-question whose answer area is built below
        // according to its type.
        ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean t = item.t;
        // Stops this holder from being recycled. Each bind attaches new listeners and a new nested
        // adapter, and these then stay with one row instead of moving to another sub-question.
        helper.setIsRecyclable(false);
        int type = t.getType();
        switch (type) {
            // Types 1 and 3 share the same flow: a nested option list where a tap posts the single
            // key of the tapped option.
            case 1:
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView subRecyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                // Vertical scrolling is disabled on the nested list, so it lays out at full height
                // inside the outer list.
                subRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> optionContextList = t.getOptionContextList();
                List<String> answerOptList = t.getUserAnswerJson().getAnswerOptList();

                // Marks every option whose key matches a saved user answer as clicked, before the
                // adapter is built. Saved keys ["B"] with options A, B, C marks only B. A key with
                // no matching option marks nothing.
                for (String iString : answerOptList) {
                    int size = optionContextList.size();
                    for (int i = 0; i < size; i++) {
                        if (iString.equals(optionContextList.get(i).getKey())) {
                            optionContextList.get(i).setClick(true);
                        }
                    }
                }
                // A new option adapter is built on each bind from the sub-question's own option
                // list. The click flags set above are therefore what it starts with.
                final ExamOptionAdapter adapter = new ExamOptionAdapter(R.layout.item_exam_begin_tab, optionContextList, mContext);
                // The adapter is stored as the view's tag, and the touch listener below reads it
                // back from there instead of capturing the local variable.
                subRecyclerView.setTag(adapter);

                // Tap handling runs through an item-touch listener on the RecyclerView. The
                // adapter's own item-click listener below has an empty body.
                subRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExamOptionAdapter mAdapter = (ExamOptionAdapter) subRecyclerView.getTag();
                        mAdapter.setCheckPosition(position);
                        ExamSubAnswerMessage message = new ExamSubAnswerMessage();
                        // The message position is one less than the index given to the
                        // constructor.
                        message.position = index - 1;
                        // Item rows sit at odd layout positions, so (position + 1) / 2 gives the
                        // sub-question number. Position 1 gives 1, and position 5 gives 3, the
                        // same number its header shows.
                        message.index = (helper.getLayoutPosition() + 1) / 2;
                        message.answer = mAdapter.getItem(position).getKey();
                        message.type = type;
                        message.questionId = questionId;
                        message.examRecordId = examRecordId;
                        EventBus.getDefault().post(message);
                    }
                });
                // Registered with an empty body; taps are handled by the touch listener above.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                // The footer is inflated against the nested list's parent, without being attached,
                // and then added to the option adapter as a footer.
                if (isShowAnswer) {
                    View tabFootView = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) subRecyclerView.getParent(), false);
                    LinearLayout rightAnswerLL = tabFootView.findViewById(R.id.exam_right_answer_ll);
                    TextView examRightAnswer = tabFootView.findViewById(R.id.exam_right_answer);
                    ImageView isRight = tabFootView.findViewById(R.id.exam_is_right);
                    LinearLayout yourAnswerLL = tabFootView.findViewById(R.id.exam_your_answer_ll);
                    TextView examYourAnswer = tabFootView.findViewById(R.id.exam_your_answer);
                    ImageView examYourIsRight = tabFootView.findViewById(R.id.exam_your_is_right);
                    TextView analysisContent = tabFootView.findViewById(R.id.analysis_content);

                    TextView pointContent = tabFootView.findViewById(R.id.exam_point_content);
                    TextView pointTitle = tabFootView.findViewById(R.id.exam_point_title);
                    TextView answerContent = tabFootView.findViewById(R.id.answer_content);
                    LinearLayout answerContentLayout = tabFootView.findViewById(R.id.answer_content_layout);
                    // The footer is added only when the adapter has none. It hides the
                    // user's-answer row and the point rows, and shows the first correct key plus
                    // the analysis.
                    if (adapter.getFooterLayoutCount() != 1) {
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(tabFootView);
                            yourAnswerLL.setVisibility(View.GONE);
                            // Only element 0 of the correct-answer list is shown, so an empty list
                            // throws here.
                            examRightAnswer.setText(t.getAnswerOptList().get(0));
                            answerContent.setText(t.getAnswerOptList().get(0));
                            answerContentLayout.setVisibility(View.VISIBLE);
                            setRichTextContent(t.getAnalyzeContext(), analysisContent);
                            pointTitle.setVisibility(View.GONE);
                            pointContent.setVisibility(View.GONE);
                        }
                    }
                } else {

                    // When answers are hidden, one existing footer is removed so the nested list
                    // shows only the options.
                    if (adapter.getFooterLayoutCount() == 1) {
                        adapter.removeAllFooterView();
                    }
                }
                // The adapter is set after the footer step, so the list is laid out with its
                // footer already in place or removed.
                subRecyclerView.setAdapter(adapter);
                break;
            // Type 2 builds the same nested option list, but taps toggle options and post the
            // whole clicked set.
            case 2:
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView subMulRecyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                subMulRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> optionContextMulList = t.getOptionContextList();
                List<String> answerOptMulList = t.getUserAnswerJson().getAnswerOptList();
                for (String iString : answerOptMulList) {
                    int size = optionContextMulList.size();
                    for (int i = 0; i < size; i++) {
                        if (iString.equals(optionContextMulList.get(i).getKey())) {
                            optionContextMulList.get(i).setClick(true);
                        }
                    }
                }
                final ExamOptionAdapter adapterM = new ExamOptionAdapter(R.layout.item_exam_begin_tab, optionContextMulList, mContext);
                subMulRecyclerView.setTag(adapterM);
                subMulRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExamOptionAdapter mAdapter = (ExamOptionAdapter) subMulRecyclerView.getTag();
                        // Toggles the tapped option in multi-select mode. The loop below then
                        // reads the click flags of all options to build the answer.
                        mAdapter.setMultiCheckPosition(true, position);
                        // Collects the keys of every clicked option in list order. Options A, B, C
                        // with A and C clicked posts ["A", "C"]. Clearing all options posts an
                        // empty list.
                        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data = mAdapter.getData();
                        List<String> answer = new ArrayList<>();
                        int size = data.size();
                        for (int i = 0; i < size; i++) {
                            ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean optionContextListBean = data.get(i);
                            if (optionContextListBean.isClick()) {
                                answer.add(optionContextListBean.getKey());
                            }
                        }
                        ExamSubAnswerMessage message = new ExamSubAnswerMessage();
                        message.position = index - 1;
                        message.type = type;
                        message.questionId = questionId;
                        message.examRecordId = examRecordId;
                        // Sub-question number from the odd layout position, as in type 1. The
                        // answer goes in message.multi instead of message.answer.
                        message.index = (helper.getLayoutPosition() + 1) / 2;
                        message.multi = answer;
                        EventBus.getDefault().post(message);
                    }
                });
                if (isShowAnswer) {
                    View tabFootView = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) subMulRecyclerView.getParent(), false);
                    LinearLayout rightAnswerLL = tabFootView.findViewById(R.id.exam_right_answer_ll);
                    TextView examRightAnswer = tabFootView.findViewById(R.id.exam_right_answer);
                    ImageView isRight = tabFootView.findViewById(R.id.exam_is_right);
                    LinearLayout yourAnswerLL = tabFootView.findViewById(R.id.exam_your_answer_ll);
                    TextView examYourAnswer = tabFootView.findViewById(R.id.exam_your_answer);
                    ImageView examYourIsRight = tabFootView.findViewById(R.id.exam_your_is_right);
                    TextView analysisContent = tabFootView.findViewById(R.id.analysis_content);

                    TextView pointContent = tabFootView.findViewById(R.id.exam_point_content);
                    TextView pointTitle = tabFootView.findViewById(R.id.exam_point_title);
                    TextView answerContent = tabFootView.findViewById(R.id.answer_content);
                    LinearLayout answerContentLayout = tabFootView.findViewById(R.id.answer_content_layout);
                    if (adapterM.getFooterLayoutCount() != 1) {
                        if (adapterM.getFooterLayoutCount() == 0) {
                            adapterM.addFooterView(tabFootView);
                            yourAnswerLL.setVisibility(View.GONE);
                            // Joins every correct key with commas: ["A", "C"] becomes "A,C". The
                            // test is on what has been built so far, so if the first key is empty,
                            // the next key gets no leading comma.
                            StringBuilder builder = new StringBuilder();
                            for (String answer : t.getAnswerOptList()) {
                                if (!TextUtils.isEmpty(builder))
                                    builder.append(",").append(answer);
                                else builder.append(answer);
                            }
                            examRightAnswer.setText(builder.toString());
                            answerContent.setText(builder.toString());
                            answerContentLayout.setVisibility(View.VISIBLE);
                            setRichTextContent(t.getAnalyzeContext(), analysisContent);
                            pointTitle.setVisibility(View.GONE);
                            pointContent.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (adapterM.getFooterLayoutCount() == 1) {
                        adapterM.removeAllFooterView();
                    }
                }
                subMulRecyclerView.setAdapter(adapterM);
                break;
            // Type 3 repeats type 1: a single-choice option list, one key per tap, and the first
            // correct key in the footer.
            case 3:
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView subJudRecyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                subJudRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> optionJudContextList = t.getOptionContextList();
                List<String> answerJudOptList = t.getUserAnswerJson().getAnswerOptList();
                for (String iString : answerJudOptList) {
                    int size = optionJudContextList.size();
                    for (int i = 0; i < size; i++) {
                        if (iString.equals(optionJudContextList.get(i).getKey())) {
                            optionJudContextList.get(i).setClick(true);
                        }
                    }
                }
                final ExamOptionAdapter adapterJ = new ExamOptionAdapter(R.layout.item_exam_begin_tab, optionJudContextList, mContext);
                subJudRecyclerView.setTag(adapterJ);
                subJudRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExamOptionAdapter mAdapter = (ExamOptionAdapter) subJudRecyclerView.getTag();
                        // Single-check mode, as in type 1; the tapped option's key is posted in
                        // message.answer.
                        mAdapter.setCheckPosition(position);
                        ExamSubAnswerMessage message = new ExamSubAnswerMessage();
                        message.position = index - 1;
                        message.answer = mAdapter.getItem(position).getKey();
                        message.type = type;
                        message.questionId = questionId;
                        message.examRecordId = examRecordId;
                        message.index = (helper.getLayoutPosition() + 1) / 2;
                        EventBus.getDefault().post(message);
                    }
                });
                adapterJ.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                if (isShowAnswer) {
                    View tabFootView = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) subJudRecyclerView.getParent(), false);
                    LinearLayout rightAnswerLL = tabFootView.findViewById(R.id.exam_right_answer_ll);
                    TextView examRightAnswer = tabFootView.findViewById(R.id.exam_right_answer);
                    ImageView isRight = tabFootView.findViewById(R.id.exam_is_right);
                    LinearLayout yourAnswerLL = tabFootView.findViewById(R.id.exam_your_answer_ll);
                    TextView examYourAnswer = tabFootView.findViewById(R.id.exam_your_answer);
                    ImageView examYourIsRight = tabFootView.findViewById(R.id.exam_your_is_right);
                    TextView analysisContent = tabFootView.findViewById(R.id.analysis_content);

                    TextView pointContent = tabFootView.findViewById(R.id.exam_point_content);
                    TextView pointTitle = tabFootView.findViewById(R.id.exam_point_title);
                    TextView answerContent = tabFootView.findViewById(R.id.answer_content);
                    LinearLayout answerContentLayout = tabFootView.findViewById(R.id.answer_content_layout);
                    if (adapterJ.getFooterLayoutCount() != 1) {
                        if (adapterJ.getFooterLayoutCount() == 0) {
                            adapterJ.addFooterView(tabFootView);
                            yourAnswerLL.setVisibility(View.GONE);
                            examRightAnswer.setText(t.getAnswerOptList().get(0));
                            answerContent.setText(t.getAnswerOptList().get(0));
                            answerContentLayout.setVisibility(View.VISIBLE);
                            setRichTextContent(t.getAnalyzeContext(), analysisContent);
                            pointTitle.setVisibility(View.GONE);
                            pointContent.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (adapterJ.getFooterLayoutCount() == 1) {
                        adapterJ.removeAllFooterView();
                    }
                }
                subJudRecyclerView.setAdapter(adapterJ);
                break;
            // Type 4 is fill-in. Each blank is an entry in a nested ExamFillInAdapter, which is
            // given the numbers it needs to post its own answers.
            case 4:
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView subFillRecyclerView = helper.getView(R.id.sub_trunk_recyclerView);

                List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean.UserAnswerJsonBean.BlankAnswerMapListBean> blankAnswerMapList = t.getUserAnswerJson().getBlankAnswerMapList();
                // Looks up the cached entries for this adapter position. They are built only the
                // first time, so text already typed survives a rebind.
                ArrayList<FillInEntity> editNum = editNums.get(helper.getAdapterPosition());
                // First bind for this position: the new list is put in the cache before it is
                // filled, and the loops below add to that same list.
                if (editNum == null) {
                    editNum = new ArrayList<>();
                    editNums.put(helper.getAdapterPosition(), editNum);
                    // Saved blank answers seed one entry each, labelled "1,", "2,", and so on,
                    // carrying the user's text. Three saved answers give labels "1,", "2," and
                    // "3,".
                    if (blankAnswerMapList != null && blankAnswerMapList.size() > 0) {
                        for (int i = 0; i < blankAnswerMapList.size(); i++) {
                            editNum.add(new FillInEntity((i + 1) + ",", blankAnswerMapList.get(i).getUserAnswer()));
                        }
                    } else {
                        // With no saved answers, one empty entry is made per correct blank, so the
                        // number of input rows follows the answer key.
                        for (int i = 0, s2 = t.getAnswerBlankList().size(); i < s2; i++) {
                            editNum.add(new FillInEntity((i + 1) + ",", ""));
                        }
                    }
                }

                subFillRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Adapter position / 2; with items at odd positions, position 3 gives 1, and i + 1
                // is passed as the sub-question number 2.
                int i = helper.getAdapterPosition() / 2;
                // Takes the same entry list that the cache holds, so the cache sees any change the
                // fill-in adapter makes to its entries.
                final ExamFillInAdapter fillInAdapter = new ExamFillInAdapter(R.layout.item_fill_in_answer, editNum, index, i + 1, examRecordId, questionId, (helper.getLayoutPosition() + 1) / 2);
                // Tells the fill-in adapter that it is rendering a sub-question.
                fillInAdapter.setIsSub(true);
                if (isShowAnswer) {

                    View tabFootView = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) subFillRecyclerView.getParent(), false);
                    LinearLayout rightAnswerLL = tabFootView.findViewById(R.id.exam_right_answer_ll);
                    TextView examRightAnswer = tabFootView.findViewById(R.id.exam_right_answer);
                    ImageView isRight = tabFootView.findViewById(R.id.exam_is_right);
                    LinearLayout yourAnswerLL = tabFootView.findViewById(R.id.exam_your_answer_ll);
                    TextView examYourAnswer = tabFootView.findViewById(R.id.exam_your_answer);
                    ImageView examYourIsRight = tabFootView.findViewById(R.id.exam_your_is_right);
                    TextView analysisContent = tabFootView.findViewById(R.id.analysis_content);

                    TextView pointContent = tabFootView.findViewById(R.id.exam_point_content);
                    TextView pointTitle = tabFootView.findViewById(R.id.exam_point_title);
                    TextView answerContent = tabFootView.findViewById(R.id.answer_content);
                    LinearLayout answerContentLayout = tabFootView.findViewById(R.id.answer_content_layout);
                    // With no footer yet, adds one showing every correct blank joined by commas.
                    // The right/wrong icon and the user's-answer row are hidden.
                    if (fillInAdapter.getFooterLayoutCount() != 1) {
                        if (fillInAdapter.getFooterLayoutCount() == 0) {
                            fillInAdapter.addFooterView(tabFootView);
                            yourAnswerLL.setVisibility(View.GONE);
                            // Unlike types 1 to 3, the fill-in footer also hides the right/wrong
                            // icon.
                            isRight.setVisibility(View.GONE);

                            // Same comma join as type 2, but over the blank answers: ["3", "5"]
                            // becomes "3,5".
                            StringBuilder builder = new StringBuilder();
                            for (String answer : t.getAnswerBlankList()) {
                                if (!TextUtils.isEmpty(builder))
                                    builder.append(",").append(answer);
                                else builder.append(answer);
                            }

                            examRightAnswer.setText(builder.toString());
                            answerContent.setText(builder.toString());
                            answerContentLayout.setVisibility(View.VISIBLE);
                            setRichTextContent(t.getAnalyzeContext(), analysisContent);
                            pointTitle.setVisibility(View.GONE);
                            pointContent.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (fillInAdapter.getFooterLayoutCount() == 1) {
                        fillInAdapter.removeAllFooterView();
                    }
                }
                subFillRecyclerView.setAdapter(fillInAdapter);
                break;
            // Type 5 is free text. The nested list is hidden, and the row's own EditText holds the
            // answer.
            case 5:
                helper.setVisible(R.id.sub_trunk_answer_edit, true)
                        .setVisible(R.id.sub_trunk_recyclerView, false);
                // Restores text the user already entered, which afterTextChanged saved into the
                // model. Otherwise the field starts empty.
                if (t.getUserAnswerJson().isOptAnswer()) {
                    helper.setText(R.id.sub_trunk_answer_edit, t.getUserAnswerJson().getSpecialAnswer());
                } else {
                    helper.setText(R.id.sub_trunk_answer_edit, "");
                }
                EditText answerEdit = helper.getView(R.id.sub_trunk_answer_edit);
                // Tags the field with the row's adapter position. afterTextChanged compares this
                // tag with the holder's current position before saving or posting.
                answerEdit.setTag(helper.getAdapterPosition());
                answerEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // only react while the edit text is still bound to this row
                        if ((int) answerEdit.getTag() == helper.getAdapterPosition()) {
                            // The text is written back into the model first, so a later bind can
                            // restore it through isOptAnswer and getSpecialAnswer.
                            t.getUserAnswerJson().setOptAnswer(true);
                            t.getUserAnswerJson().setSpecialAnswer(s.toString());
                            ExamSubAnswerMessage message = new ExamSubAnswerMessage();
                            message.position = index - 1;
                            message.answer = s.toString();
                            message.type = type;
                            message.questionId = questionId;
                            message.examRecordId = examRecordId;
                            message.index = (helper.getLayoutPosition() + 1) / 2;
                            EventBus.getDefault().post(message);
                        }
                    }
                });
                // Type 5 has no footer. Instead the row's own answer layout is made visible, with
                // the point, user's-answer and right/wrong views hidden.
                if (isShowAnswer) {
                    helper.setVisible(R.id.item_exam_answer_layout, true)
                            .setVisible(R.id.exam_point_title, false)
                            .setVisible(R.id.exam_point_content, false)
                            .setVisible(R.id.exam_your_answer_ll, false)
                            .setGone(R.id.answer_content_layout, true)
                            .setVisible(R.id.exam_is_right, false);
                    // The special answer is rendered as rich text into both the right-answer view
                    // and the answer-content view. A null value shows "无".
                    setRichTextContent(t.getSpecialAnswer(), helper.getView(R.id.exam_right_answer));
                    setRichTextContent(t.getSpecialAnswer(), helper.getView(R.id.answer_content));
                    setRichTextContent(t.getAnalyzeContext(), helper.getView(R.id.analysis_content));
                } else {
                    // With answers hidden, only the answer layout is hidden; its contents keep
                    // whatever was last rendered.
                    helper.setVisible(R.id.item_exam_answer_layout, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Renders possibly null rich text into a TextView with the shared image callback, a
     * placeholder for failed images, and click-to-open. A null input renders "无".
     */
    private void setRichTextContent(String analysisContent, TextView analysis) {
        try {
            // A null string is replaced by "无" before parsing, so callers can pass model fields
            // directly.
            RichText.from(null == analysisContent ? "无" : analysisContent)
                    .clickable(true)
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .fix(imageFixCallback)
                    .errorImage((holder, config, textView) -> mContext.getResources().getDrawable(R.drawable.richtext_placeholder))
                    .imageClick(this)
                    .into(analysis);
        } catch (Exception ignored) {
            // Any exception while building or rendering the rich text is caught, and the view
            // shows plain "无" instead.
            analysis.setText("无");
        }
    }

    /**
     * Called for taps on any image in a stem or analysis. It opens ExamPhotoActivity with the URL
     * of the tapped image only.
     */
    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // Rebinds every row before the photo screen opens.
        notifyDataSetChanged();
        Intent intent = new Intent();
        // position indexes the list of image URLs passed in. With ["a.png", "b.png"] and position
        // 1, "b.png" is sent.
        intent.putExtra(Constant.EXAM_PHOTOS, imageUrls.get(position));
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Call this to switch all rows between the answering and answer-review layouts.
     */
    public void setIsShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
        // A full rebind is needed because each row adds or removes its footer, or toggles its
        // answer layout, only while being bound.
        notifyDataSetChanged();
    }
}
