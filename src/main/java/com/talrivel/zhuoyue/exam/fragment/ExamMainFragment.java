/*
 * Shows the user's exam summary and routes taps to the exam screens. The presenter comes from
 * getPresenter; initData attaches this view to it and asks for data. The presenter reports back
 * through showDataSuccess, which fills the count, accuracy, paper, score and rank labels and
 * starts a wave animation filled to the accuracy share. onPause and onResume together make every
 * return after the first pause reload the data. onViewClicked sends users whose stored id equals
 * the default id to the login screen.
 */
package com.talrivel.zhuoyue.exam.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gelitenight.waveview.library.WaveView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.exam.acticity.ExamFreeTestPaperActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamRealTopicTestActivity;
import com.talrivel.zhuoyue.exam.contract.ExamMainContract;
import com.talrivel.zhuoyue.exam.entity.ExamMainEntity;
import com.talrivel.zhuoyue.exam.presenter.ExamMainPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NoDoubleClickUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.widget.WaveHelper;

public class ExamMainFragment extends BaseFragment<ExamMainPresenter, ExamMainEntity> implements ExamMainContract.View {
    /**
     * Package-visible rather than private so the binding class can assign these views directly.
     */
    WaveView circleWaveview;
    ImageView examDir;
    ImageView examTime;
    TextView examTotalNum;
    TextView examPaperNum;
    TextView examRank;
    TextView examRightPercent;
    TextView examScore;

    private WaveHelper waveHelper;
    /**
     * Translucent white border drawn around the circular wave, with the width taken from
     * mBorderWidth.
     */
    private int mBorderColor = Color.parseColor("#66ffffff");
    private int mBorderWidth = 5;

    private ExamMainPresenter examMainPresenter;
    /**
     * Set only in showDataSuccess and forwarded to the free test paper screen; it stays null until
     * data has arrived.
     */
    private String custom;
    private Bundle firstBundle;
    /**
     * True until the first onPause, which keeps the first onResume from reloading.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_main;
    }

    @Override
    public ExamMainPresenter getPresenter() {
        // Each call replaces the stored presenter with a new one. initData uses the stored field,
        // so this must run before initData, or that call throws a NullPointerException.
        examMainPresenter = new ExamMainPresenter(getActivity());
        return this.examMainPresenter;
    }

    @Override
    protected int injectTarget() {
        return R.id.exam_stateView;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void initView() {
        RecordStudyTools.getInstance().savePageCount("4");
        // Sets the wave view's shape, border and two equal translucent wave colors once; the water
        // level is set later, when data arrives.
        circleWaveview.setShapeType(WaveView.ShapeType.CIRCLE);
        circleWaveview.setBorder(mBorderWidth, mBorderColor);
        circleWaveview.setWaveColor(Color.parseColor("#26ffffff"), Color.parseColor("#26ffffff"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on first display isFirst is true, so nothing happens here. After the user
        // leaves (onPause sets it false) and comes back, initData runs again with the bundle saved
        // by the previous initData call.
        if (!isFirst) {
            initData(firstBundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }


    @Override
    protected void initData(Bundle firstBundle) {
        // Stored so onResume can repeat this call with the same bundle.
        this.firstBundle = firstBundle;
        showStatusBar();
        // Attaches before requesting data so the presenter has a view to report to, through
        // showDataSuccess or showDataError.
        examMainPresenter.attachView(this, getActivity());
        examMainPresenter.getExamData();
    }

    private void showStatusBar() {
        // Only API 21 and above can set a status bar color. The flags let the layout extend under
        // the status bar while keeping stable insets, and the transparent color lets that content
        // show through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void showFragment() {
        // Reapplied whenever the fragment is shown, because the status bar settings belong to the
        // activity window rather than to this fragment.
        showStatusBar();
    }

    @Override
    public void showDataSuccess(ExamMainEntity examMainEntity) {
        // Each statistic is shown as its plain String.valueOf form, with no formatting or units
        // added.
        examTotalNum.setText(String.valueOf(examMainEntity.getEntity().getTotalCount()));
        examRightPercent.setText(String.valueOf(examMainEntity.getEntity().getAccuracy()));
        examPaperNum.setText(String.valueOf(examMainEntity.getEntity().getExamCount()));
        examScore.setText(String.valueOf(examMainEntity.getEntity().getAvgScore()));
        examRank.setText(String.valueOf(examMainEntity.getEntity().getRank()));
        // Accuracy is read as a percentage and scaled to a 0–1 level: an accuracy of 75 gives
        // 0.75. Each successful load builds and starts a new WaveHelper, and waveHelper keeps only
        // the latest one.
        waveHelper = new WaveHelper(circleWaveview, (float) examMainEntity.getEntity().getAccuracy() / 100f);
        waveHelper.start();
        custom = examMainEntity.getEntity().getCustom();
    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked(View view) {
        // The user id is reread on each tap, so a login completed elsewhere takes effect without
        // reloading the fragment.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        // Taps that NoDoubleClickUtils reports as too fast are dropped entirely, on top of the
        // debouncing listeners set by the binding.
        if (!NoDoubleClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.exam_dir:
                    break;
                case R.id.exam_time:
                    // When the stored id equals the default id, the tap opens LoginActivity with
                    // bundleHere instead of the history screen.
                    if (localUserId == Constant.USERDEFAULTID) {
                        startActivity(LoginActivity.class, bundleHere);
                    } else {
                        startActivity(ExamMyHistoryActivity.class);
                    }
                    break;
                case R.id.test_sites:
                    if (localUserId == Constant.USERDEFAULTID) {
                        startActivity(LoginActivity.class, bundleHere);
                    }
                    break;
                case R.id.wrong_test:
                    if (localUserId == Constant.USERDEFAULTID) {
                        startActivity(LoginActivity.class, bundleHere);
                    }
                    break;
                case R.id.free_group:
                    if (localUserId == Constant.USERDEFAULTID) {
                        startActivity(LoginActivity.class, bundleHere);
                    } else {
                        Bundle bundle = new Bundle();
                        // Passes the custom value from the last successful load; before any load
                        // it is null.
                        bundle.putString("custom", custom);
                        startActivity(ExamFreeTestPaperActivity.class, bundle);
                    }
                    break;
                case R.id.real_test:
                    if (localUserId == Constant.USERDEFAULTID) {
                        startActivity(LoginActivity.class, bundleHere);
                    } else {
                        startActivity(ExamRealTopicTestActivity.class);
                    }
                    break;
            }
        }
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void unRegisterSomething() {
        // Null when no data has arrived, so cancel is only called on an animation that was
        // created.
        if (waveHelper != null) {
            waveHelper.cancel();
        }
    }
}
