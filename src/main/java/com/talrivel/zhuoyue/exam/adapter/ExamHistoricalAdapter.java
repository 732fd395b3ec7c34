/*
 * Binds exam history records to rows, each showing an icon chosen by exam type, the name, the
 * creation time and the question count. Action buttons are shown or hidden according to submission
 * status and marking state. Each row's four buttons report taps to the one listener set through
 * setOnChildBtnClickListener, passing an action code from 0 to 3 and the row's record. The
 * handlers call that listener without a check, so it has to be set before any button is tapped.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.ExamMyHistoryEntity;
import com.talrivel.zhuoyue.exam.view.MixtureTextView;

import java.util.List;

public class ExamHistoricalAdapter extends BaseQuickAdapter<ExamMyHistoryEntity.EntityBean, BaseViewHolder> {
    private final List<ExamMyHistoryEntity.EntityBean> data;
    /**
     * Receives every row's button taps; null until setOnChildBtnClickListener is called.
     */
    private OnChildBtnClickListener listener;

    public ExamHistoricalAdapter(int layoutResId, List<ExamMyHistoryEntity.EntityBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamMyHistoryEntity.EntityBean item) {
        MixtureTextView textView = helper.getView(R.id.id_mixtureTextview);
        ImageView imageView = helper.getView(R.id.exam_historical_icon);
        // Types 1 to 4 each pick an icon; any other type sets none, so the view keeps whatever
        // background it already had.
        switch (item.getType()) {
            case 1:
                imageView.setBackgroundResource(R.drawable.exam_true_flag);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.exam_sites_flag);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.exam_error_test_flag);
                break;
            case 4:
                imageView.setBackgroundResource(R.drawable.exam_free_group_flag);
                break;
        }

        textView.setText(item.getExamName());
        // The creation time is shown exactly as the record gives it, and the question count is
        // turned into text.
        helper.setText(R.id.exam_history_date, item.getCreateTime())
                .setText(R.id.exam_history_questionNum, String.valueOf(item.getQuestionCount()));
        int status = item.getStatus(); //状态：1未交卷，2已交卷
        int marking = item.getMarking();
        // setGone with true shows a view and with false hides it, so an unsubmitted exam shows
        // only the continue button plus the no-marking view.
        if (status == 1) { /**未交卷**/
            helper.setGone(R.id.exam_history_continue, true)
                    .setGone(R.id.exam_history_once_again, false)
                    .setGone(R.id.exam_history_look_analysis, false)
                    .setGone(R.id.exam_history_go_on_eval, false)
                    .setGone(R.id.exam_his_is_marking, false)
                    .setGone(R.id.exam_his_no_marking, true);
        } else if(status==2) {
            // Submitted with marking 1: only the go-on-eval button is shown among the four
            // actions.
            if(marking==1){
                helper.setGone(R.id.exam_history_continue, false)
                        .setGone(R.id.exam_history_once_again, false)
                        .setGone(R.id.exam_history_look_analysis, false)
                        .setGone(R.id.exam_history_go_on_eval, true)
                        .setGone(R.id.exam_his_is_marking, false)
                        .setGone(R.id.exam_his_no_marking, true);
            }else if(marking==2){
                // Submitted with marking 2: the once-again and look-analysis buttons are shown,
                // and continue and go-on-eval are hidden.
                helper.setGone(R.id.exam_history_continue, false)
                        .setGone(R.id.exam_history_once_again, true)
                        .setGone(R.id.exam_history_look_analysis, true)
                        .setGone(R.id.exam_history_go_on_eval, false)
                        .setGone(R.id.exam_his_is_marking, false)
                        .setGone(R.id.exam_his_no_marking, true);
            }else if(marking==3){
                // Marking 3 only swaps the marking indicators and leaves the four buttons as the
                // row last had them. Status or marking values not listed change no visibility at
                // all.
                helper.setGone(R.id.exam_his_is_marking, true)
                        .setGone(R.id.exam_his_no_marking, false);
            }
        }

        // Listeners are set again on every bind so that the captured item matches the record the
        // row now shows. The codes are 0 continue, 1 once again, 2 look analysis, 3 go on eval.
        helper.getView(R.id.exam_history_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildBtnClick(0, item);
            }
        });
        helper.getView(R.id.exam_history_once_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildBtnClick(1, item);
            }
        });
        helper.getView(R.id.exam_history_look_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildBtnClick(2, item);
            }
        });
        helper.getView(R.id.exam_history_go_on_eval).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildBtnClick(3, item);
            }
        });
    }

    public void setOnChildBtnClickListener(OnChildBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildBtnClickListener {
        /**
         * position is the action code from 0 to 3, not the row's place in the list.
         */
        void onChildBtnClick(int position, ExamMyHistoryEntity.EntityBean entityBean);
    }

}
