/*
 * Binds a list of fill-in blanks to rows that hold a number label and an editable answer field.
 * Whenever any blank is edited, it posts the whole set of answers over EventBus. Each bind swaps
 * the field's text watcher, so a recycled row reports only for the item it now shows. The isSub
 * flag is read at edit time, so a call to setIsSub changes which message type later edits post.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.zhuoyue.exam.entity.ExamSubAnswerMessage;
import com.talrivel.zhuoyue.exam.entity.FillInEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamFillInAdapter extends BaseQuickAdapter<FillInEntity, BaseViewHolder> {
    /**
     * Same list the base adapter shows; each edit reads every entry from it to build the posted
     * answer list.
     */
    private final List<FillInEntity> data;
    /**
     * Messages carry this value minus one as their position, so 3 becomes 2.
     */
    private final int index;
    /**
     * False until setIsSub is called; it picks the subjective or the normal message in
     * afterTextChanged.
     */
    private boolean isSub;
    private int subIndex;
    private final int questionNum;
    private int examRecordId;
    private int questionId;

    public ExamFillInAdapter( int layoutResId, List<FillInEntity> data,int index,int questionNum,int examRecordId,int questionId,int subIndex) {
        super(layoutResId, data);
        this.data = data;
        this.questionNum = questionNum;
        this.index = index;
        this.subIndex = subIndex;
        this.examRecordId = examRecordId;
        this.questionId = questionId;
    }

    @Override
    protected void convert(BaseViewHolder helper, FillInEntity item) {
        helper.setText(R.id.exam_fill_num,item.getQuestionNum());
        EditText editText = helper.getView(R.id.exam_fill_edit);
        // The watcher is stored under the field's id as tag key, separate from the keyless tag
        // that holds the position, so the previous bind's watcher can be found and removed here.
        Object oldWatcher = editText.getTag(R.id.exam_fill_edit);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set while no watcher is attached, so filling a recycled row with this item's
        // answer neither posts a message nor writes into another item.
        helper.setText(R.id.exam_fill_edit,item.getQuestionContent());

        // Position the watcher compares against when the text changes.
        editText.setTag(helper.getAdapterPosition());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                int tagPosition = (int)editText.getTag();
                // Acts only if the row still shows the position it was bound for; a mismatch means
                // the view now belongs to another item.
                if(tagPosition==helper.getAdapterPosition()){
                    if (data != null) {
                        item.setQuestionContent(editable.toString());
                        // Collects every blank's current answer in list order, so each message
                        // carries the full set: blanks "a", "", "c" post ["a", "", "c"].
                        List<String> list = new ArrayList<>();
                        for (int i =0;i<data.size();i++){
                            list.add(data.get(i).getQuestionContent());
                        }
                        if(isSub){
                            /**
                             * 主观题填空
                             */
                            ExamSubAnswerMessage answerMessage = new ExamSubAnswerMessage();
                            answerMessage.position =index-1;
                            answerMessage.multi = list;
                            answerMessage.questionId = questionId;
                            // The type and sub-index are set only on the subjective message; the
                            // normal branch leaves them unset.
                            answerMessage.type = 4;
                            answerMessage.index = subIndex;
                            answerMessage.examRecordId = examRecordId;
                            EventBus.getDefault().post(answerMessage);
                        }else{
                            ExamNormalAnswerMessage answerMessage = new ExamNormalAnswerMessage();
                            answerMessage.position =index-1;
                            answerMessage.multi = list;
                            answerMessage.questionId = questionId;
                            answerMessage.examRecordId = examRecordId;
                            EventBus.getDefault().post(answerMessage);
                        }
                    }
                }

            }
        };
        // Kept so the next bind of this view can detach it before changing the text.
        editText.setTag(R.id.exam_fill_edit, watcher);
        editText.addTextChangedListener(watcher);
    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }
}
