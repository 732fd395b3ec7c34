/*
 * Builds a free-form exam paper from user choices: paper name, question source, answer time,
 * question-type mode, and a subject/course pair picked from lists the presenter loads. initView
 * asks the presenter for the subject list; showUserCustomSubject then fills in the first subject
 * and course as defaults and builds both pickers, so the pickers and the fields entity,
 * subjectPos, professionId, subjectId and hasCourse exist only after that reply. checkAndSendData
 * validates the form, writes it into questionEntity, and then either sends it as JSON to start the
 * exam or hands it to ExamFreeTestPaperNextActivity. showExam opens the created exam and closes
 * this screen, and a "custom" intent extra can be replayed through GroupExamRecordPop.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.exam.contract.ExamFreeRecordContract;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.CustomQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSelectSubject;
import com.talrivel.zhuoyue.exam.entity.GroupExamRecordEntity;
import com.talrivel.zhuoyue.exam.presenter.ExamFreeRecordPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.StringUtils;
import com.talrivel.zhuoyue.widget.GroupExamRecordPop;

import java.util.List;

/**
 * Acts as the view for the presenter's replies (subject list, created exam, record check) and as
 * the click target of the record popup.
 */
public class ExamFreeTestPaperActivity extends BaseActivity<ExamFreeRecordPresenter, GroupExamRecordEntity> implements ExamFreeRecordContract.View, GroupExamRecordPop.OnRecordClickListener {

    /**
     * The view fields are used from initView onward without being assigned here, so they must
     * already be bound to the layout by then.
     */
    EditText freeExamName;
    CheckBox fromError;
    CheckBox fromNeverDo;
    CheckBox fromNothing;
    EditText freeExamTime;
    CheckBox questionTypeUnlimit;
    CheckBox questionTypeRandom;
    CheckBox questionCustom;
    TextView freedomNextStep;
    TextView userSubjectName;
    TextView userProgramName;
    private ExamFreeRecordPresenter examFreeRecordPresenter;
    private OptionsPickerView subjectPickerView;
    private OptionsPickerView programPickerView;
    private List<ExamSelectSubject.EntityBean> entity;//专业列表值
    private int subjectPos;//专业索引
    /**
     * Id of the chosen course, the second half of the "professionId,subjectId" pair; null when the
     * chosen subject has no courses.
     */
    private String subjectId;
    /**
     * Id of the chosen subject, the first half of the subject pair sent in the paper rules.
     */
    private String professionId;
    /**
     * True only when the current subject has at least one course; it gates the course picker and
     * blocks submission when false.
     */
    private boolean hasCourse;
    /**
     * Reused across submissions: getParameterJson overwrites its fields, and the same object is
     * serialized or passed on to the next screen.
     */
    private CustomQuestionEntity questionEntity;
    /**
     * Serialized rules from the "custom" intent extra, sent as-is when the user accepts the record
     * popup.
     */
    private String custom;
    private GroupExamRecordPop groupExamRecordPop;

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_free_testpaper;
    }

    @Override
    public ExamFreeRecordPresenter getPresenter() {
        // This is the only place examFreeRecordPresenter is set, so initView depends on
        // getPresenter having run first.
        examFreeRecordPresenter = new ExamFreeRecordPresenter(this);
        return examFreeRecordPresenter;
    }

    @Override
    protected void initView() {
        questionEntity = new CustomQuestionEntity();
        examFreeRecordPresenter.attachView(this, this);
        // The reply arrives in showUserCustomSubject, which builds the pickers; until then entity
        // is null and the subject and course rows ignore clicks.
        examFreeRecordPresenter.getExamFreeCustomSubject();//获取自由组卷的专业
        // Defaults match a first submission with source 1 and compose 3, so the button starts with
        // the start-paper text.
        fromError.setChecked(true);
        questionTypeUnlimit.setChecked(true);
        freedomNextStep.setText(getResources().getString(R.string.exam_start_paper));
        groupExamRecordPop = new GroupExamRecordPop(this);
        groupExamRecordPop.setOnRecordClickListener(this);
        // The extras bundle can be absent, so custom stays null and the popup in
        // showUserCustomSubject is skipped.
        if (getIntent().getExtras() != null) {
            custom = getIntent().getExtras().getString("custom");
        }

    }

    @Override
    public void showDataSuccess(GroupExamRecordEntity groupExamRecordEntity) {
        // Opens the record popup only when the reply's flag is set; accepting it goes through
        // onRecordClick.
        if (groupExamRecordEntity.isEntity()) {
            groupExamRecordPop.showPopupWindow();
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_custom_stateView);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    /**
     * Each source and question-type row behaves like a radio button that can also be cleared:
     * checking one unchecks its two siblings, so at most one per group is checked, and clicking
     * the checked one leaves the group empty.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freedom_back:
                finish();
                break;
            case R.id.freedom_next_step:
                checkAndSendData();
                break;
            case R.id.user_subject_ll://选择专业
                // Both pickers are built only after the subject list arrives, so these guards also
                // keep a null picker from being shown.
                if (entity != null) {
                    subjectPickerView.show();
                }
                break;
            case R.id.user_program_ll://选择班级
                if (entity != null && hasCourse) {
                    programPickerView.show();
                }
                break;
            case R.id.from_error_ll:
                if (fromError.isChecked()) {
                    fromError.setChecked(false);
                } else {
                    fromError.setChecked(true);
                    fromNeverDo.setChecked(false);
                    fromNothing.setChecked(false);
                }
                break;
            case R.id.from_never_do_ll:
                if (fromNeverDo.isChecked()) {
                    fromNeverDo.setChecked(false);
                } else {
                    fromNeverDo.setChecked(true);
                    fromError.setChecked(false);
                    fromNothing.setChecked(false);
                }
                break;
            case R.id.from_nothing_ll:
                if (fromNothing.isChecked()) {
                    fromNothing.setChecked(false);
                } else {
                    fromNothing.setChecked(true);
                    fromError.setChecked(false);
                    fromNeverDo.setChecked(false);
                }
                break;
            case R.id.question_type_unlimit_ll:
                // Only the unlimited mode submits straight away, so the button reads start-paper
                // when it is checked and next-step in every other state, including when no mode is
                // checked.
                if (questionTypeUnlimit.isChecked()) {
                    questionTypeUnlimit.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionTypeUnlimit.setChecked(true);
                    questionTypeRandom.setChecked(false);
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_start_paper));
                }
                break;
            case R.id.question_type_random_ll:
                if (questionTypeRandom.isChecked()) {
                    questionTypeRandom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionTypeRandom.setChecked(true);
                    questionTypeUnlimit.setChecked(false);
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                }
                break;
            case R.id.question_custom_ll:
                if (questionCustom.isChecked()) {
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionCustom.setChecked(true);
                    questionTypeUnlimit.setChecked(false);
                    questionTypeRandom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so later values
     * are never read for a rejected form.
     */
    private void checkAndSendData() {
        String trim = freeExamName.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            showShortToast("试卷名称不能为空!");
            return;
        } else {
            // Length is measured by StringUtils.signTextLength rather than String.length, with 20
            // as the upper bound.
            if (StringUtils.signTextLength(trim) > 20) {
                showShortToast("试卷名称不能超过20字");
                return;
            }
        }
        if (!(fromError.isChecked() || fromNeverDo.isChecked() || fromNothing.isChecked())) {
            showShortToast("试卷来源必须选择一项!");
            return;
        }
        // Because the click handlers keep at most one box checked, only one of these assignments
        // fires: wrong answers give 1, never done gives 2, nothing gives 3.
        int source = 0;
        if (fromError.isChecked()) {
            source = 1;
        }
        if (fromNeverDo.isChecked()) {
            source = 2;
        }
        if (fromNothing.isChecked()) {
            source = 3;
        }
        String timeText = freeExamTime.getText().toString().trim();
        int answerTime;
        if (TextUtils.isEmpty(timeText)) {
            showShortToast("请设置答题时间!");
            return;
        } else {
            // Accepted minutes run from 0 to 180 inclusive; for example 180 passes and 181 is
            // rejected.
            answerTime = Integer.parseInt(timeText);
            if (answerTime < 0 || answerTime > 180) {
                showShortToast("请设置正确的答题时间!");
                return;
            }
        }
        if (!(questionCustom.isChecked() || questionTypeUnlimit.isChecked() || questionTypeRandom.isChecked())) {
            showShortToast("题型与题量必须选择一项!");
            return;
        }
        // Mode codes are custom 1, random 2 and unlimited 3, again with only one box checked.
        int compose = 0;
        if (questionCustom.isChecked()) {
            compose = 1;
        }
        if (questionTypeRandom.isChecked()) {
            compose = 2;
        }
        if (questionTypeUnlimit.isChecked()) {
            compose = 3;
        }

        // This check runs before the pair is joined, so subjectId is never null here; a subject
        // without courses would otherwise produce a pair such as "12,null".
        if (!hasCourse) {
            showShortToast("该班级下没有课程");
            return;
        }
        // Unlimited mode needs no further settings, so the JSON goes straight to the presenter and
        // the result arrives in showExam.
        if (compose == 3) {
            String json = getParameterJson(trim, source, professionId + "," + subjectId, answerTime, compose);
            Log.i("wtf", "自由组卷规则Json：" + json);
            mPresenter.startExamFreeCustom(json);
        } else {
            // The returned JSON is ignored here; the call is kept only to fill questionEntity
            // before it is put in the bundle for the next screen.
            getParameterJson(trim, source, professionId + "," + subjectId, answerTime, compose);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.EXAM_GROUP_KEY, questionEntity);
            startActivity(ExamFreeTestPaperNextActivity.class, bundle);
        }
    }

    /**
     * Writes the form into questionEntity, storing the numbers as strings, and serializes it with
     * Gson; s is the subject pair, for example "12,34".
     */
    private String getParameterJson(String trim, int source, String s, int answerTime, int compose) {
        questionEntity.setExamName(trim);
        questionEntity.setSubject(s);
        questionEntity.setSource(String.valueOf(source));
        questionEntity.setAnswerTime(String.valueOf(answerTime));
        CustomQuestionEntity.ComposeBean composeBean = new CustomQuestionEntity.ComposeBean();
        composeBean.setValue(String.valueOf(compose));
        questionEntity.setCompose(composeBean);
        Gson gson = new Gson();
        String json = gson.toJson(questionEntity);
        return json;
    }


    @Override
    public void onRecordClick() {
        // Replays the rules passed in through the intent rather than the form's current values.
        mPresenter.startExamFreeCustom(custom);
        groupExamRecordPop.dismiss();
    }

    @Override
    public void showUserCustomSubject(ExamSelectSubject userSubject) {
        // The first subject and its first course become the defaults, which matches subjectPos
        // starting at 0 so both pickers open on that entry.
        entity = userSubject.getEntity();
        if (entity != null && !entity.isEmpty()) {
            String name = entity.get(0).getSubjectName();
            userSubjectName.setText(name);
            // getChildSubjectList is dereferenced without a null check here, unlike in the subject
            // picker's listener.
            if (entity.get(0).getChildSubjectList().size() > 0) {
                String programName = entity.get(0).getChildSubjectList().get(0).getSubjectName();
                userProgramName.setText(programName);
                subjectId = String.valueOf(entity.get(0).getChildSubjectList().get(0).getId());
                hasCourse = true;
            } else {
                hasCourse = false;
            }
            professionId = String.valueOf(entity.get(0).getId());
        } else {
            hasCourse = false;
        }
        // The subject picker must be built first, because its listener calls setPicker on
        // programPickerView when the subject changes.
        initCustomPicker();
        initCustomProgramPicker();
        // The popup for a passed-in record waits until the subject list has loaded.
        if(!TextUtils.isEmpty(custom))
            groupExamRecordPop.showPopupWindow();
    }

    @Override
    public void showExam(CreateCustomExamEntity customExamEntity) {
        // Opens the created exam and finishes this screen, so back navigation does not return to
        // the form.
        ExamBeginAcitivity.start(this, customExamEntity.getEntity());
        finish();
    }

    /**
     * 初始化专业
     */
    private void initCustomPicker() {
        //条件选择器初始化

        subjectPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (subjectPos != options1) {
                    //选择专业后 班级数据要重新加入

                    subjectPos = options1;
                    // This branch runs only when a different subject is chosen, so re-confirming
                    // the same subject keeps the course already picked.
                    String name = entity.get(options1).getSubjectName();
                    userSubjectName.setText(name);
                    if (entity.get(subjectPos).getChildSubjectList() != null
                            && !entity.get(subjectPos).getChildSubjectList().isEmpty()) {
                        // The course picker is reloaded with the new subject's courses, and the
                        // first course becomes the selection.
                        programPickerView.setPicker(entity.get(subjectPos).getChildSubjectList());
                        //默认显示第一个班级
                        String programText = entity.get(subjectPos).getChildSubjectList().get(0).getSubjectName();
                        userProgramName.setText(programText);
                        professionId = String.valueOf(entity.get(subjectPos).getId());
                        subjectId = String.valueOf(entity.get(subjectPos).getChildSubjectList().get(0).getId());
                        hasCourse = true;
                    } else {
                        hasCourse = false;
                        professionId = String.valueOf(entity.get(subjectPos).getId());
                        // Clearing subjectId and hasCourse makes checkAndSendData refuse
                        // submission until a subject with courses is chosen.
                        subjectId = null;
                        userProgramName.setText("该班级下没有课程");
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubjectCancel = v.findViewById(R.id.subject_cancel);
                TextView tvSubjectOk = v.findViewById(R.id.subject_ok);
                tvSubjectCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subjectPickerView.dismiss();
                    }
                });
                tvSubjectOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData sends the current wheel position to onOptionsSelect; cancel
                        // only dismisses, so the selection stays as it was.
                        subjectPickerView.returnData();
                        subjectPickerView.dismiss();
                    }
                });
            }
        })
                .build();
        subjectPickerView.setPicker(entity);
    }

    /**
     * 初始化班级
     */
    private void initCustomProgramPicker() {
        //条件选择器初始化
        programPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String programText = entity.get(subjectPos).getChildSubjectList().get(option1).getSubjectName();
                subjectId = String.valueOf(entity.get(subjectPos).getChildSubjectList().get(option1).getId());
                userProgramName.setText(programText);
            }
        }).setLayoutRes(R.layout.pickerview_custom_program_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvProgramCancel = v.findViewById(R.id.program_cancel);
                TextView tvProgramOk = v.findViewById(R.id.program_ok);

                tvProgramCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        programPickerView.dismiss();
                    }
                });
                tvProgramOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        programPickerView.returnData();
                        programPickerView.dismiss();
                    }
                });
            }
        }).build();
        // With an empty subject list the course picker is built without data, but the hasCourse
        // guard in onViewClicked keeps it from being shown.
        if (entity != null && !entity.isEmpty()) {
            programPickerView.setPicker(entity.get(subjectPos).getChildSubjectList());
        }
    }

}
