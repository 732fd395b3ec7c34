/*
 * Shows the test options for a subject's wrong-answer set. start puts the subject id in the
 * intent, and initData reads it back under the same key. Each of the three mode buttons either
 * sends a user who is not logged in to LoginActivity or asks the presenter to start an error exam
 * with mode 1, 2 or 3. When the presenter returns the created exam through showErrorExam, it is
 * opened in ExamBeginAcitivity.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.exam.contract.ExamErrorTestContract;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.QuestionContentEntity;
import com.talrivel.zhuoyue.exam.presenter.ExamErrorTestPresenter;
import com.talrivel.zhuoyue.util.Constant;

/**
 * 错题集测试界面
 */
public class ExamErrorTestActivity extends BaseActivity<ExamErrorTestPresenter,QuestionContentEntity> implements ExamErrorTestContract.View {

    /**
     * Created in getPresenter and dereferenced in initView, so getPresenter must have run before
     * initView.
     */
    private ExamErrorTestPresenter examErrorTestPresenter;
    private String subjectId;

    /**
     * The "subjectId" key here must match the key read in initData.
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, ExamErrorTestActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.error_state_view);
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public ExamErrorTestPresenter getPresenter() {
        examErrorTestPresenter = new ExamErrorTestPresenter(this);
        return examErrorTestPresenter;
    }

    @Override
    protected void initView() {
        examErrorTestPresenter.attachView(this,this);
    }

    @Override
    protected void initData() {
        // Stays null if the screen was opened without the extra, and is then passed to the
        // presenter as null.
        subjectId = getIntent().getStringExtra("subjectId");
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_error_test;
    }

    @Override
    public void showDataSuccess(QuestionContentEntity t) {
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_error_test_back:
                finish();
                break;
            case R.id.error_sort:
                // The mode is sent as a string: "1" for error_sort, "2" for error_random and "3"
                // for error_high_frequency. The same login check guards each of the three modes.
                if (localUserId == Constant.USERDEFAULTID) {//判断用户是否登录
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    mPresenter.startErrorExam(subjectId, String.valueOf(1));
                }
                break;
            case R.id.error_random:
                if (localUserId == Constant.USERDEFAULTID) {//判断用户是否登录
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    mPresenter.startErrorExam(subjectId, String.valueOf(2));
                }
                break;
            case R.id.error_high_frequency:
                if (localUserId == Constant.USERDEFAULTID) {//判断用户是否登录
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    mPresenter.startErrorExam(subjectId, String.valueOf(3));
                }
                break;
        }
    }

    /**
     * Presenter callback after a successful startErrorExam; only the exam entity is passed on to
     * the exam screen.
     */
    @Override public void showErrorExam(CreateCustomExamEntity data) {
        ExamBeginAcitivity.start(this,data.getEntity());
    }
}
