/*
 * Shows the exam home screen: a class type/class label plus the user's exam statistics, and routes
 * taps to the history, practice, wrong-question, free-paper and real-exam screens. The presenter
 * fetches two data sets, getMajorTv and getExamData, and delivers them back through
 * onMajorTvSuccess and onExamDataSuccess. Both are requested together on first load, after the
 * subject picker returns RESULT_OK, and whenever a LoginEvent arrives over EventBus. Values stored
 * from the exam data, lastSelectSubjectIds and custom, later feed the click handlers. EventBus
 * registration made in initData is undone in unRegisterSomething.
 */
package com.talrivel.zhuoyue.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.ExamMainNewContract;
import com.talrivel.zhuoyue.entity.ExamMajorTvEntity;
import com.talrivel.zhuoyue.entity.LoginEvent;
import com.talrivel.zhuoyue.exam.acticity.ExamErrorTestActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamFreeTestPaperActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamPracticeActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamRealTopicTestActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamSubjectNewAct;
import com.talrivel.zhuoyue.exam.entity.MyExamCountEntity;
import com.talrivel.zhuoyue.presenter.ExamMainNewPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.WaveHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamMainNewFragment extends BaseFragment<ExamMainNewPresenter, ExamMajorTvEntity> implements ExamMainNewContract.View {


    /**
     * Holds either "parent/child" subject names or the "班型/班级" placeholder, and also acts as the
     * tap target that opens the subject picker.
     */
    TextView toSubjectMajor;

    TextView examRightPercent;
    TextView examTotalNum;
    TextView examScore;
    TextView examPaperNum;
    TextView num;

    LinearLayout exam_time;
    LinearLayout test_sites;
    LinearLayout wrong_test;
    LinearLayout free_group;
    LinearLayout real_test;

    private WaveHelper waveHelper;
    private int mBorderColor = Color.parseColor("#ffffff");
    private int mBorderWidth = 5;
    private ExamMainNewPresenter examMainNewPresenter;
    /**
     * Filled by onExamDataSuccess; while null or empty, the test-site and wrong-question buttons
     * send the user to the subject picker instead.
     */
    private String lastSelectSubjectIds;
    /**
     * Request code for the subject picker; onActivityResult reloads data only when this code comes
     * back with RESULT_OK.
     */
    private final static int MAJOR = 1;
    /**
     * Set to the id of the first child subject of the first entity, and only when the user is
     * logged in.
     */
    private int childSubjectId = 0;
    /**
     * Passed unchanged under the "custom" key to the free-paper screen; null until exam data has
     * arrived.
     */
    private String custom;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_exam_main_new;
    }

    @Override
    protected void showFragment() {
        super.showFragment();
        // The default user id marks a logged-out user, so the label is reset to the placeholder
        // each time the fragment is shown.
        if (localUserId == com.talrivel.zhuoyue.util.Constant.USERDEFAULTID) {
            toSubjectMajor.setText("班型/班级");
        }
    }

    @Override
    protected void initView() {
        // Relies on getPresenter having already assigned examMainNewPresenter; otherwise this call
        // would hit a null field.
        examMainNewPresenter.attachView(this,getActivity());
    }

    @Override
    public ExamMainNewPresenter getPresenter() {
        examMainNewPresenter = new ExamMainNewPresenter(getActivity());
        return examMainNewPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // repeated initData calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        examMainNewPresenter.getMajorTv();
        examMainNewPresenter.getExamData();
    }


    @Override
    public void applyResult() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String result) {

    }

    @Override
    public void showDataSuccess(ExamMajorTvEntity result) {

    }

    public void onViewClicked(View view) {
        // The user id is re-read from preferences on every tap, so a login or logout done on
        // another screen is picked up here.
        localUserId = PreferencesUtils.getInt(getActivity(), com.talrivel.zhuoyue.util.Constant.USERIDKEY);
        if ((localUserId == com.talrivel.zhuoyue.util.Constant.USERDEFAULTID)) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        switch (view.getId()) {
            case R.id.to_subject_major:
                // Started for a result so that choosing a subject triggers a reload through
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), ExamSubjectNewAct.class), MAJOR);
                break;
            case R.id.exam_time:
                startActivity(ExamMyHistoryActivity.class);
                break;
            case R.id.test_sites:
                if (TextUtils.isEmpty(lastSelectSubjectIds)) {
                    ToastUtil.show("需选择班型后进心考点练习", Toast.LENGTH_SHORT);
                    // This launch carries no request code, so returning from it does not reach the
                    // MAJOR branch of onActivityResult.
                    startActivity(ExamSubjectNewAct.class);
                    return;
                }
                ExamPracticeActivity.start(getActivity(), lastSelectSubjectIds);
                break;
            case R.id.wrong_test:
                if (TextUtils.isEmpty(lastSelectSubjectIds)) {
                    ToastUtil.show("需选择班型后进心错题练习", Toast.LENGTH_SHORT);
                    startActivity(ExamSubjectNewAct.class);
                    return;
                }
                ExamErrorTestActivity.start(getActivity(), lastSelectSubjectIds);
                break;
            case R.id.free_group:
                Bundle bundle = new Bundle();
                bundle.putString("custom", custom);
                startActivity(ExamFreeTestPaperActivity.class, bundle);
                break;
            case R.id.real_test:
                startActivity(ExamRealTopicTestActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MAJOR && resultCode == Activity.RESULT_OK) {
            examMainNewPresenter.getMajorTv();
            examMainNewPresenter.getExamData();
        }
    }

    @Override
    public void onMajorTvSuccess(ExamMajorTvEntity dataBean) {
        localUserId = PreferencesUtils.getInt(getActivity(), com.talrivel.zhuoyue.util.Constant.USERIDKEY);
        // The name is built only when the first entity has at least one child subject, e.g.
        // subject "A" with first child "B" gives "A/B"; an empty list falls through to the
        // placeholder.
        if (dataBean.getEntity() != null && !dataBean.getEntity().isEmpty() && !dataBean.getEntity().get(0).getChildSubjectList().isEmpty()) {
            // A logged-out user keeps the placeholder even when subject data came back.
            if ((localUserId == com.talrivel.zhuoyue.util.Constant.USERDEFAULTID)) {
                toSubjectMajor.setText("班型/班级");
            } else {
                toSubjectMajor.setText(dataBean.getEntity().get(0).getSubjectName() + "/" + dataBean.getEntity().get(0).getChildSubjectList().get(0).getSubjectName());
                childSubjectId = dataBean.getEntity().get(0).getChildSubjectList().get(0).getId();
            }
        } else {
            toSubjectMajor.setText("班型/班级");
        }

    }

    @Override
    public void onExamDataSuccess(MyExamCountEntity dataBean) {
        // These ids gate the practice and wrong-question buttons, so they must be stored before
        // the user taps either one.
        lastSelectSubjectIds = dataBean.getEntity().getLastSelectSubjectIds();
        examTotalNum.setText(dataBean.getEntity().getTotalCount());
        examPaperNum.setText(dataBean.getEntity().getExamCount());
        examScore.setText(dataBean.getEntity().getAverageScore());
        examRightPercent.setText(dataBean.getEntity().getAveragePrecision());
        num.setText(dataBean.getEntity().getRank());
        custom = dataBean.getEntity().getCustom();
    }

    @Override
    public void unRegisterSomething() {
        // Guarded because waveHelper may never have been created.
        if (waveHelper != null) {
            waveHelper.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; a login anywhere in the app refetches both the subject label
     * and the statistics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(LoginEvent event) {
        examMainNewPresenter.getMajorTv();
        examMainNewPresenter.getExamData();
    }
}
