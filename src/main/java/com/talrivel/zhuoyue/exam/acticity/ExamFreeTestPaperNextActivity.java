/*
 * Second step of building a custom exam: it reads the rule object passed in the launching intent,
 * lets the user set question counts, and sends the rules as JSON to start an exam. The rule's
 * compose value picks the mode. Mode 1 asks the presenter for question types, which arrive in
 * showDataSuccess and fill a list adapter. Mode 2 shows a seek bar for one total count. Clicking
 * begin writes the chosen counts back into the same rule object, serializes it, and hands it to
 * the presenter, whose reply reaches showExam.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.AppManager;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.exam.adapter.ExamFreeTestAdapter;
import com.talrivel.zhuoyue.exam.contract.ExamFreeNextContract;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.CustomQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.QuestionType;
import com.talrivel.zhuoyue.exam.presenter.ExamFreeNextPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ExamFreeTestPaperNextActivity extends BaseActivity<ExamFreeNextPresenter,QuestionType> implements ExamFreeNextContract.View{
    @BindView(R.id.free_exam_RecyclerView)
    RecyclerView freeExamRecyclerView;
    @BindView(R.id.exam_totalNum)
    TextView examTotalNum;
    @BindView(R.id.exam_totalNum_seek)
    SeekBar examTotalNumSeek;
    @BindView(R.id.free_card_view)
    CardView freeCardView;
    /**
     * Rule object from the intent; the seek bar listener and the begin click change it in place,
     * and the changed object is what gets serialized.
     */
    private CustomQuestionEntity questionEntity;
    private ExamFreeTestAdapter examFreeTestAdapter;


    @Override
    public ExamFreeNextPresenter getPresenter() {
        // Each call builds a new presenter and stores it in the field; initView calls attachView
        // on this field, so it must already be set when initView runs.
        examFreeNextPresenter =new ExamFreeNextPresenter(this);
        return examFreeNextPresenter;
    }
    private ExamFreeNextPresenter examFreeNextPresenter;



    @Override
    public void setAdapter() {
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.free_state_view);
    }
    @Override
    protected void initView() {
        examFreeNextPresenter.attachView(this,this);
        freeExamRecyclerView.setHasFixedSize(true);
        freeExamRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questionEntity = (CustomQuestionEntity) getIntent().getSerializableExtra(Constant.EXAM_GROUP_KEY);
        // Integer.parseInt throws NumberFormatException on non-numeric text; a value other than 1
        // or 2 runs neither branch.
        value = Integer.parseInt(questionEntity.getCompose().getValue());

        switch (value) {
            case 1:
                freeCardView.setVisibility(View.GONE);
                freeExamRecyclerView.setVisibility(View.VISIBLE);
                examFreeNextPresenter.getExamQuestionType();
                break;
            case 2:
                freeCardView.setVisibility(View.VISIBLE);
                freeExamRecyclerView.setVisibility(View.GONE);
                examTotalNumSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress is copied both to the label and, as a string, to the compose
                        // number, so dragging to 15 sets both to "15"; the label is what the begin
                        // click checks.
                        examTotalNum.setText(String.valueOf(seekBar.getProgress()));
                        questionEntity.getCompose().setNumber(String.valueOf(seekBar.getProgress()));
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        examTotalNum.setText(String.valueOf(seekBar.getProgress()));
                        questionEntity.getCompose().setNumber(String.valueOf(seekBar.getProgress()));
                    }
                });
                break;

        }
    }

    private int value;



    @Override
    public int getLayoutId() {
        return R.layout.act_exam_free_testpaper_next;

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDataSuccess(QuestionType questionType) {
        Log.i("wtf", "size:" + questionType.getEntity().size());
        // Until this runs the adapter field is null, and a begin click in mode 1 returns without
        // doing anything.
        examFreeTestAdapter = new ExamFreeTestAdapter(R.layout.item_free_test, questionType.getEntity(), freeExamRecyclerView);
        freeExamRecyclerView.setAdapter(examFreeTestAdapter);
    }

    @Override
    public void showDataError(String error) {
        ToastUtil.show(error,0);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }
    @OnClick({R.id.freedom_back, R.id.freedom_begin_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freedom_back:
                finish();
                break;
            case R.id.freedom_begin_exam:
                if (value == 1) {
                    if (examFreeTestAdapter == null) {
                        return;
                    }
                    // Counts types whose number is "0"; with numbers "0", "5", "0" this gives 2 of
                    // 3, so the exam continues. An empty list also gives 0 == 0 and shows the
                    // toast.
                    int zero=0;
                    for (int i = 0; i <examFreeTestAdapter.getTypeList().size(); i++) {
                        if (examFreeTestAdapter.getTypeList().get(i).getNumber().equals("0")){
                           zero++;
                        }
                    }
                    if (zero == examFreeTestAdapter.getTypeList().size()){
                        ToastUtil.showLong("请多添加几道试题");
                        return;
                    }
                    // Keeps only the non-zero types and replaces the compose type list with them;
                    // in the example above, only the "5" entry is sent.
                    List<CustomQuestionEntity.ComposeBean.TypeBean> typeBeanList =new ArrayList<>();

                    for (int i = 0; i <examFreeTestAdapter.getTypeList().size(); i++) {
                        if (!"0".equals(examFreeTestAdapter.getTypeList().get(i).getNumber())){
                           typeBeanList.add(examFreeTestAdapter.getTypeList().get(i));
                        }
                    }
                    questionEntity.getCompose().setType(typeBeanList);
                    startBeginExam();
                } else {
                    // Every value other than 1 lands here, and the check reads the label text
                    // rather than the seek bar, so the label's content decides whether the exam
                    // starts.
                    if (!examTotalNum.getText().toString().equals("0")){
                        startBeginExam();
                    }else {
                        ToastUtil.showLong("请多添加几道试题");
                    }
                }
                break;
            default:
                break;
        }

    }


    private void startBeginExam() {

        Gson gson = new Gson();
        // The whole rule object, including the counts set above, becomes the request JSON;
        // startExamFreeCustom is called on mPresenter, not on the examFreeNextPresenter field.
        String json =gson.toJson(questionEntity);
        Log.i("wtf", "自由组卷规则Json："+json);

        mPresenter.startExamFreeCustom(json);
    }

    /**
     * 根据组卷返回文章id创建考试
     *
     * @param createCustomExamEntity 组卷实体类
     */
    @Override
    public void showExam(CreateCustomExamEntity createCustomExamEntity) {
        // The previous setup screen and this one are both finished around starting the exam, with
        // the returned entity passed to ExamBeginAcitivity.start.
        AppManager.getAppManager().finishActivity(ExamFreeTestPaperActivity.class);
        ExamBeginAcitivity.start(this, createCustomExamEntity.getEntity());
        finish();
    }
}
