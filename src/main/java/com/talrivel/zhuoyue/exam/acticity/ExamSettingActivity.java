/*
 * Settings screen with one checkbox that decides whether exam answers are shown, with the choice
 * returned to the caller as a result. initData reads the current choice from the launching intent
 * and sets the box to its inverse, so checked means answers hidden. finishBack, reached from the
 * back control or the back key, turns the box state back into the EXAM_SHOW_ANSWER extra and
 * finishes with result code RESULTCODE. Both views are filled by ExamSettingActivity_ViewBinding.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.Constant;

public class ExamSettingActivity extends BaseActivity  implements CompoundButton.OnCheckedChangeListener {

    ImageView examSettingBack;
    CheckBox examSetAnswerbox;
    private boolean isShowAnswer = false;
    private int RESULTCODE = 802;

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Inverted mapping: an extra of true leaves the box unchecked, so a missing extra (default
        // false) shows it checked.
        if (getIntent().getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false)) {
            examSetAnswerbox.setChecked(false);
        }else {
            examSetAnswerbox.setChecked(true);
        }
        // The listener is set after the initial setChecked, so that setup call does not reach
        // onCheckedChanged.
        examSetAnswerbox.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_setting;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.exam_setting_back) {
          finishBack();
        }
    }

    /**
     * Reads the checkbox directly rather than isShowAnswer, so the returned value matches the box
     * even if no change event fired; unchecked returns true.
     */
    private void finishBack(){
        Intent intent = new Intent();
        if (!examSetAnswerbox.isChecked()) {
            isShowAnswer = true;
        }else {
            isShowAnswer =false;
        }
        intent.putExtra(Constant.EXAM_SHOW_ANSWER, isShowAnswer);
        // The caller must match this fixed result code, not RESULT_OK, to read the extra.
        setResult( RESULTCODE,intent);
        this.finish();
    }

    @Override
    public void onBackPressedEvent() {
         finishBack();
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String er) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps isShowAnswer in step under the same inverted rule used by finishBack.
        if (!isChecked) {
            isShowAnswer = true;
        }else {
            isShowAnswer =false;
        }
    }
}
