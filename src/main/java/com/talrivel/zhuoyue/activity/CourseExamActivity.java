/*
 * Runs a course practice exam: it reads course, catalog and package ids from the intent, asks the
 * presenter for the questions, and turns each one into a pager page plus a numbered card in a
 * jump-to popup. Question pages post answers over EventBus, and each handler picks its case by
 * msgFlag. It stores the answer in questionMap, keyed by question id with key 0 for a whole answer
 * and keys from 1 for sub-questions, and some handlers also store it in newQuestionMap. Confirming
 * submit runs workData, which ends in the presenter's save call.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.CourseExamContract;
import com.talrivel.zhuoyue.entity.CourseExamEntity;
import com.talrivel.zhuoyue.entity.ExamForCourseEntity;
import com.talrivel.zhuoyue.exam.adapter.QuestionPagerAdapter;
import com.talrivel.zhuoyue.exam.entity.ExamAnswerEntity;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;
import com.talrivel.zhuoyue.exam.entity.ExamFillInMessage;
import com.talrivel.zhuoyue.exam.entity.ExamMultiOptionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSubCountMessage;
import com.talrivel.zhuoyue.exam.entity.ExamSubOptionMessage;
import com.talrivel.zhuoyue.exam.entity.FillInEntity;
import com.talrivel.zhuoyue.fragment.CourseExamContentFragment;
import com.talrivel.zhuoyue.presenter.CourseExamPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.widget.CourseExamCardPop;
import com.talrivel.zhuoyue.widget.CourseExamExitPop;
import com.talrivel.zhuoyue.widget.ExamFinishPop;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements the card popup's click callback so that tapping a card moves the pager; see
 * onCardItemClick.
 */
public class CourseExamActivity extends BaseActivity<CourseExamPresenter,CourseExamEntity> implements CourseExamContract.View, CourseExamCardPop.OnCardItemClickLister {

    TextView examTitleName;
    ViewPager examViewpager;
    private ArrayList<Fragment> fragments;
    private CourseExamCardPop examCardPop;
    /**
     * Set in getPresenter; initView attaches the view through it, and initData and workData send
     * their requests through it.
     */
    private CourseExamPresenter courseExamPresenter;
    private String courseName;
    private int courseId;
    private int catalogId;
    private int packCourseId;
    /**
     * Answers by question id. The inner map holds key 0 for a single, multiple or fill-in answer,
     * and keys 1..n for the sub-questions of a shared question, which getSubCount fills with empty
     * strings.
     */
    private HashMap<Integer, Map<Integer,String>> questionMap;
    /**
     * Answer records by question id, each with type "1" and the answer string, written by the
     * single and multiple choice handlers; workData logs this map as JSON.
     */
    private HashMap<Integer, Entity> newQuestionMap;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_stateView);
    }

    @Override
    public CourseExamPresenter getPresenter() {
        // Stored in the field as well as returned, because the rest of the activity reaches the
        // presenter through courseExamPresenter.
        courseExamPresenter = new CourseExamPresenter(this);
        return courseExamPresenter;
    }

    @Override
    protected void initView() {
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)){
            //注册EventBus
            EventBus.getDefault().register(this);
        }
        //初始化Presenter
        courseExamPresenter.attachView(this,this);
        //获取Intent传过来的信息
        getIntentMessage();
    }

    /**
     * Missing int extras default to -1; initData treats a packCourseId of -1 as no package and
     * sends null in its place.
     */
    private void getIntentMessage(){
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        courseId = getIntent().getIntExtra(Constant.COURSEID,-1);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID,-1);
        packCourseId = getIntent().getIntExtra(Constant.PACKCOURSE_ID,-1);

    }
    @Override
    protected void initData() {
        if (packCourseId != -1){
            courseExamPresenter.getCourseExam(String.valueOf(courseId),String.valueOf(packCourseId),String.valueOf(catalogId));
        }else {
            courseExamPresenter.getCourseExam(String.valueOf(courseId),null,String.valueOf(catalogId));

        }
        // Reuses the list on a repeat call, so pages from an earlier load are dropped before
        // showDataSuccess adds new ones.
        if (fragments == null){
            fragments = new ArrayList<>();
        }else {
            fragments.clear();
        }
        // Fresh maps each time, so answers from a previous load are discarded; every subscriber
        // method reads these maps and needs them set.
        questionMap = new HashMap<>();
        newQuestionMap = new HashMap<>();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_exam_activity;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(CourseExamEntity courseExamEntity) {
        // Builds one page and one card per question in server order, numbered from 1; with 3
        // questions the pages get EXAM_NOW_NUM 1, 2 and 3, each with EXAM_TOTAL_NUM 3.
        ArrayList<ExamCardEntity> examCardEntities = new ArrayList<>();

        List<CourseExamEntity.EntityBean.QuestionMapListBean> questionMapList = courseExamEntity.getEntity().getQuestionMapList();
        int questionNum = 0;
        for (int i = 0 ;i<questionMapList.size();i++){
            questionNum = questionNum+1;
            ExamCardEntity examCardEntity = new ExamCardEntity(questionNum,false);
            CourseExamContentFragment courseExamContentFragment = new CourseExamContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_TOTAL_NUM,questionMapList.size());
            bundle.putInt(Constant.EXAM_NOW_NUM,questionNum);
            bundle.putSerializable(Constant.EXAM_DATA,questionMapList.get(i));
            // The same card entity object goes into the page arguments and into the card list
            // given to the popup.
            bundle.putSerializable(Constant.EXAM_CARD_DATA,examCardEntity);
            courseExamContentFragment.setArguments(bundle);
            fragments.add(courseExamContentFragment);
            examCardEntities.add(examCardEntity);
        }
        // The popup is created only here, so the handlers that call examCardPop.updateCardIsClick
        // assume the questions have already loaded.
        examCardPop = new CourseExamCardPop(this,examCardEntities);
        examCardPop.setOnCardItemClickListener(this);
        QuestionPagerAdapter questionPagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
        examViewpager.setAdapter(questionPagerAdapter);
    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubOptionData(ExamSubOptionMessage subOptionMessage){
        if (subOptionMessage.msgFlag == 106){
            int questionId = subOptionMessage.questionId;
            String questionContent = subOptionMessage.questionContent;
            int questionNum = subOptionMessage.questionNum;
            questionMap.get(questionId).put(questionNum,questionContent);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void optionChangeView(ExamAnswerEntity examAnswerEntity){
        if (examAnswerEntity.msgFlag == 102){
            final int viewIndex = examAnswerEntity.index;
            // The upper bound keeps the last page in place: with 5 pages, index 3 moves to page 4
            // but index 4 does not move.
            if (viewIndex>=0 && viewIndex<fragments.size()-1){
                //延迟切换到下一题
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        examViewpager.setCurrentItem(viewIndex+1);
                    }
                },100);
            }
            int question_id = examAnswerEntity.questionId;
            Map<Integer,String> map = new HashMap<>();
            String answer = examAnswerEntity.answers.answer;
            map.put(0,answer);
            questionMap.put(question_id,map);


            Entity entity = new Entity();
            entity.setType("1");
            entity.setAnswer(answer);
            newQuestionMap.put(question_id,entity);
            examCardPop.updateCardIsClick();
        }
    }

    /**
     * 多选题：选择的选项排序后用@拼接
     * @param examMultiOptionEntity 多选题Entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMultiOptiondata(ExamMultiOptionEntity examMultiOptionEntity){
        if (examMultiOptionEntity.msgFlag == 103){
            String optionsBeanCList = examMultiOptionEntity.optionsBeanCList;
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(optionsBeanCList)) {
                char[] options = new char[optionsBeanCList.length()];
                for (int i = 0; i < optionsBeanCList.length(); i++) {
                    options[i] = optionsBeanCList.charAt(i);
                }
                //排序
                Arrays.sort(options);
                //遍历数组options
                for(int index=0;index<options.length;index++){
                    // Each character except the last gets a trailing @; optionsBeanCList and
                    // options have the same length, so this test finds the last element.
                    if (index != optionsBeanCList.length()-1){
                        sb.append(options[index]);
                        sb.append("@");
                    }else {
                        sb.append(options[index]);
                    }
                }
            }
            Map<Integer,String> map = new HashMap<>();
            map.put(0,sb.toString());
            Entity entity = new Entity();
            entity.setType("1");
            entity.setAnswer(sb.toString());
            int question_id = examMultiOptionEntity.questionId;
            // newQuestionMap is updated on every change, even before the selection is finished.
            newQuestionMap.put(question_id,entity);
            // questionMap keeps the answer only once isFinish is set; an unfinished selection
            // removes any earlier entry for the question.
            if (examMultiOptionEntity.isFinish){
                questionMap.put(question_id,map);
            }else {
                if (questionMap.containsKey(question_id)){
                    questionMap.remove(question_id);
                }
            }
            examCardPop.updateCardIsClick();
        }
    }
    /**
     * 子题多选题：选择的选项排序后用@拼接
     * @param examMultiOptionEntity 多选题Entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubMultiOptiondata(ExamMultiOptionEntity examMultiOptionEntity){
        if (examMultiOptionEntity.msgFlag == 107){
            String optionsBeanCList = examMultiOptionEntity.optionsBeanCList;
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(optionsBeanCList)) {
                char[] options = new char[optionsBeanCList.length()];
                for (int i = 0; i < optionsBeanCList.length(); i++) {
                    options[i] = optionsBeanCList.charAt(i);
                }
                //排序
                Arrays.sort(options);
                //遍历数组options
                for(int index=0;index<options.length;index++){
                    if (index != optionsBeanCList.length()-1){
                        sb.append(options[index]);
                        sb.append("@");
                    }else {
                        sb.append(options[index]);
                    }
                }
            }
            int question_id = examMultiOptionEntity.questionId;
            int questionNum = examMultiOptionEntity.questionNum;
            questionMap.get(question_id).put(questionNum,sb.toString());
        }
    }
    /**
     * 填空题：空格中的内容==包含顺序
     * @param examFillInMessage 填空的Entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFillInData(ExamFillInMessage examFillInMessage){
        if (examFillInMessage.msgFlag == 104){
            List<String> list = new ArrayList<>();
            List<String> noEmptyList = new ArrayList<>();
            List<FillInEntity> fillInEntityList = examFillInMessage.fillInEntityList;
            for(int index=0;index<fillInEntityList.size();index++){
                FillInEntity fillInEntity = fillInEntityList.get(index);
                String questionContent = fillInEntity.getQuestionContent();
                if (TextUtils.isEmpty(questionContent)){
                    list.add(" ");
                }else {
                    noEmptyList.add(questionContent);
                    list.add(questionContent);
                }
            }
            StringBuilder sb = new StringBuilder(new String());
            for (int index = 0;index<list.size();index++){
                if (index != list.size()-1){
                    sb.append(list.get(index));
                    sb.append("@");
                }else {
                    sb.append(list.get(index));
                }
            }
            int question_id = examFillInMessage.questionId;
            Log.i("yeyeye", "填空题" + sb.toString());
            Map<Integer,String> map = new HashMap<>();
            map.put(0,sb.toString());
            ExamCardEntity examCardEntity = examFillInMessage.examCardEntity;
            // The answer is kept only if at least one blank has text; when every blank is empty,
            // the question's entry is removed.
            if (noEmptyList.size() != 0){
                questionMap.put(question_id,map);
            }else if (noEmptyList.size() == 0){
                if (questionMap.containsKey(question_id)){
                    questionMap.remove(question_id);
                }
            }
            examCardPop.updateCardIsClick();
        }
    }
    /**
     * 填空题：空格中的内容==包含顺序
     * @param examFillInMessage 填空的Entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubFillInData(ExamFillInMessage examFillInMessage){
        if (examFillInMessage.msgFlag == 108){
            List<String> list = new ArrayList<>();
            List<FillInEntity> fillInEntityList = examFillInMessage.fillInEntityList;
            for(int index=0;index<fillInEntityList.size();index++){
                FillInEntity fillInEntity = fillInEntityList.get(index);
                String questionContent = fillInEntity.getQuestionContent();
                if (TextUtils.isEmpty(questionContent)){
                    list.add(" ");
                }else {
                    list.add(questionContent);
                }
            }
            StringBuilder sb = new StringBuilder(new String());
            for (int index = 0;index<list.size();index++){
                if (index != list.size()-1){
                    sb.append(list.get(index)+"@");
                }else {
                    sb.append(list.get(index));
                }
            }
            int question_id = examFillInMessage.questionId;
            questionMap.get(question_id).put(examFillInMessage.questionNum,sb.toString());
        }
    }

    /**
     * 共用题：子题数量
     * @param examSubCountMessage 子题数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubCount(ExamSubCountMessage examSubCountMessage){
        if (examSubCountMessage.msgFlag == 110){

            int subSize = examSubCountMessage.subSize;
            Map<Integer,String> subMap = new HashMap<>();
            for (int i = 1;i < subSize+1;i++){
                subMap.put(i,"");
            }
            int examJointId = examSubCountMessage.questionId;
            questionMap.put(examJointId,subMap);
        }
    }
    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        RichText.recycle();
    }

    @Override
    public void showExamFinishData(ExamForCourseEntity examForCourseEntity) {
        showShortToast(examForCourseEntity.getMessage());
        finish();
    }

    /**
     * Back asks for confirmation before closing. The card button acts only after the questions
     * have loaded. Submit asks for confirmation and then runs workData.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_back:
                CourseExamExitPop courseExamExitPop = new CourseExamExitPop(this);
                courseExamExitPop.setOnExamExitClickListener(new CourseExamExitPop.OnExamExitClickListener() {
                    @Override
                    public void onExamExitClick() {
                        finish();
                    }
                });
                courseExamExitPop.showPopupWindow();
                break;
            case R.id.exam_question_card:
                if (examCardPop !=null){
                    examCardPop.updateCardIsClick();
                    // The popup is anchored to the tapped view.
                    examCardPop.showPopupWindow(view);
                }
                break;
            case R.id.exam_put_question:
                ExamFinishPop examFinishPop = new ExamFinishPop(this);
                examFinishPop.setOnExamFinishClickListener(new ExamFinishPop.OnExamFinishClickListener() {
                    @Override
                    public void onExamFinishClick() {
                        workData();
                    }

                    @Override
                    public void onExamDoneContinueClick() {

                    }
                });
                examFinishPop.showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Runs after the submit confirmation; it logs newQuestionMap as JSON and asks the presenter to
     * save, passing the course and catalog ids.
     */
    private void workData() {
        List<Entity> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, String>> entry : questionMap.entrySet()) {
            Integer question_id = entry.getKey();
            Entity entity = new Entity();
            Map<Integer, String> firstMap = entry.getValue();
            Iterator<Map.Entry<Integer, String>> iterator = firstMap.entrySet().iterator();
            Map<Integer, String> secondMap = new HashMap<>();
            while (iterator.hasNext()){
                Map.Entry<Integer, String> secondEntry = iterator.next();
                Integer questionNum = secondEntry.getKey();
                String answer = secondEntry.getValue();
                if (questionNum == 0){
                    continue;
                }
                secondMap.put(questionNum,answer);
            }
            list.add(entity);
        }
        Log.i("zq","questionJson"+new Gson().toJson(newQuestionMap));
        if (packCourseId != -1){
            courseExamPresenter.saveCourseExam(String.valueOf(courseId),String.valueOf(catalogId),null);
        }else {
            courseExamPresenter.saveCourseExam(String.valueOf(courseId),String.valueOf(catalogId),null);

        }
    }
    /**
     * Answer record kept in newQuestionMap; both handlers that create one set type to "1", and
     * answer holds the answer string in a field typed Object.
     */
    public class Entity{
        String type;
        Object answer;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getAnswer() {
            return answer;
        }

        public void setAnswer(Object answer) {
            this.answer = answer;
        }
    }

    @Override
    public void onCardItemClick(int position) {
        // Card numbers start at 1 while pager pages start at 0, so card 3 opens page 2; false
        // switches without the slide animation.
        examViewpager.setCurrentItem(position-1,false);
    }

    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };
}
