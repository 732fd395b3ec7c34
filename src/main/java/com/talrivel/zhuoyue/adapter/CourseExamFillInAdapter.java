/*
 * Binds each blank of a fill-in exam question to an editable row in a RecyclerView list. It writes
 * typed text back into the shared entity list and broadcasts that list over EventBus. Each bind
 * first detaches the watcher left by an earlier binding, fills the row, then attaches a new
 * watcher kept as a view tag. The shared card's finish flag is recomputed on every bind and every
 * edit, and setIsSub chooses which message an edit publishes.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;
import com.talrivel.zhuoyue.exam.entity.ExamFillInMessage;
import com.talrivel.zhuoyue.exam.entity.FillInEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 题库列表填空adapter
 */

public class CourseExamFillInAdapter extends BaseQuickAdapter<FillInEntity, BaseViewHolder> {

    /**
     * Answer-card state shared with the caller, marked finished when at least one blank holds
     * text.
     */
    private final ExamCardEntity examCardEntity;
    private final int questionId;
    /**
     * Same list given to the superclass; edits change its entries in place, and the whole list is
     * posted with each message.
     */
    private final List<FillInEntity> data;
    private final int questionNum;
    /**
     * Defaults to false, which selects message flag 104; true selects 108.
     */
    private boolean isSub;

    public CourseExamFillInAdapter(int layoutResId, List<FillInEntity> data, int questionId, int questionNum, ExamCardEntity examCardEntity) {
        super(layoutResId, data);
        this.data = data;
        this.questionId = questionId;
        this.questionNum = questionNum;
        this.examCardEntity = examCardEntity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FillInEntity item) {
        EditText editText1 = helper.getView(R.id.exam_fill_edit);
        // Recycled rows keep their earlier watcher, and without removing it watchers would pile
        // up, so one keystroke would save and post several times.
        Object oldWatcher = editText1.getTag(R.id.exam_fill_edit);
        if (oldWatcher instanceof TextWatcher) {
            editText1.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.addOnClickListener(R.id.exam_fill_edit);
        helper.setText(R.id.exam_fill_num, item.getQuestionNum());
        // No watcher is attached at this point, so filling in the stored answer is not treated as
        // a user edit.
        helper.setText(R.id.exam_fill_edit, item.getQuestionContent());

        examCardEntity.setFinish(isAnyFilled());
        final EditText editText = helper.getView(R.id.exam_fill_edit);
        // The untagged slot holds the bound position, separate from the keyed slot that holds the
        // watcher.
        editText.setTag(helper.getAdapterPosition());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Saves only if the row is still bound to the same position and the field has
                // focus, which skips text set by code.
                if ((int) editText.getTag() == helper.getAdapterPosition()) {
                    if (editText.hasFocus()) {
                        //保存当前空的答案
                        data.get(helper.getAdapterPosition()).setQuestionContent(s.toString());
                        //发送数据更新消息
                        if (!isSub) {
                            ExamFillInMessage examFillInMessage = new ExamFillInMessage();
                            // Flag 104 carries the answer card; the 108 branch sends the question
                            // number instead.
                            examFillInMessage.msgFlag = 104;
                            examFillInMessage.questionId = questionId;
                            examFillInMessage.fillInEntityList = data;
                            examFillInMessage.examCardEntity = examCardEntity;
                            EventBus.getDefault().post(examFillInMessage);
                        } else {
                            ExamFillInMessage examFillInMessage = new ExamFillInMessage();
                            examFillInMessage.msgFlag = 108;
                            examFillInMessage.questionId = questionId;
                            examFillInMessage.questionNum = questionNum;
                            examFillInMessage.fillInEntityList = data;
                            EventBus.getDefault().post(examFillInMessage);
                        }
                        //改变答题卡状态 finish和 unfinish
                        examCardEntity.setFinish(isAnyFilled());
                        Log.i("lalala", "填空题----editText监听---空编号:" + helper.getAdapterPosition() + "---内容:" + s.toString());
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.exam_fill_edit, watcher);
    }

    /**
     * Returns on the first non-empty answer; an empty list gives false.
     */
    private boolean isAnyFilled() {
        for (FillInEntity entity : data) {
            if (!TextUtils.isEmpty(entity.getQuestionContent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes effect for edits made after the call, since the watcher reads the field when text
     * changes.
     */
    public void setIsSub(boolean tf) {
        isSub = tf;

    }
}
