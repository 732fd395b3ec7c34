/*
 * Fragment that lets the user pick several tags in a flow layout, in one of two modes chosen by
 * the LEARNING_FLAG argument. In LEARNING_SUB_CHILD mode it asks the presenter for the child
 * subjects of the parent ids passed in and shows them through showAllChildData. There the button
 * hands the chosen parent and child ids back to the host activity as a result. Otherwise it shows
 * the list passed as CHILD_SUB, sends the chosen ids to the presenter with setUserSubjectData, and
 * showDataSuccess routes the user onward. initData and onViewClicked use the presenter stored by
 * getPresenter, and showDataSuccess casts its host to GuideChooseLessonActivity.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.GuideChooseLessonActivity;
import com.talrivel.zhuoyue.activity.LoginSetPwdActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.adapter.GuideChooseLessonTwoAdapter;
import com.talrivel.zhuoyue.adapter.LearningChildSubAdapter;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.GuideChooseLessonContract;
import com.talrivel.zhuoyue.entity.AllChildSubjectEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.presenter.GuideChooseLessonPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

//  专业考试初始化

public class GuideChooseLessonTwo extends BaseFragment<GuideChooseLessonPresenter, PublicEntity>
        implements GuideChooseLessonContract.View, TagFlowLayout.OnTagClickListener {

    @BindView(R.id.guide_choose_lesson_two_flowlayout)
    TagFlowLayout guideChooseLessonTwoFlowlayout;
    @BindView(R.id.guide_choose_lesson_two_personal_done)
    TextView guideChooseLessonTwoPersonalDone;
    /**
     * Result code returned with SUBJECT_CHILD_IDS when a child-subject choice is saved.
     */
    private int RESULTCODE = 0x46;

    private static GuideChooseLessonTwo instance;
    private GuideChooseLessonTwoAdapter guideChooseLessonTwoAdapter;
    private GuideChooseLessonPresenter guideChooseLessonPresenter;

    /**
     * Copy of the CHILD_SUB list; tag positions from the flow layout index into it.
     */
    private ArrayList<VocationNewEntity.chilllBean> mDataList;
    private List<VocationNewEntity.chilllBean> childSubjectList;
    private int fromWhere;
    //子级科目集合
    private ArrayList<String> ids;
    /**
     * Child subjects from showAllChildData; in LEARNING_SUB_CHILD mode, tag positions index into
     * it.
     */
    private ArrayList<AllChildSubjectEntity.EntityBean> mSubDataList;
    /**
     * Mode read in initData and checked again in onViewClicked; it is 0 when the argument is
     * absent.
     */
    private int subFlag;


    /**
     * Returns one shared object on every call, and that object keeps its lists between uses.
     */
    public static GuideChooseLessonTwo getInstance() {
        synchronized (GuideChooseLessonTwo.class) {
            if (instance == null) {
                instance = new GuideChooseLessonTwo();
            }
        }
        return instance;
    }

    @Override
    protected int injectTarget() {
        return R.id.guide_choose_lesson_two_stateView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_choose_lesson_two;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    public GuideChooseLessonPresenter getPresenter() {
        guideChooseLessonPresenter = new GuideChooseLessonPresenter(getActivity());
        return guideChooseLessonPresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        guideChooseLessonPresenter.attachView(this, getActivity());
        subFlag = getArguments().getInt(Constant.LEARNING_FLAG, 0);
        if (subFlag == Constant.LEARNING_SUB_CHILD) {
            guideChooseLessonTwoPersonalDone.setText("保存");
            if (mSubDataList == null) {
                mSubDataList = new ArrayList<>();
            }
            // This local string shadows the ids field and is passed unchanged to
            // querySubjectByParentIds.
            String ids = getArguments().getString(Constant.SUBJECT_IDS);
            guideChooseLessonPresenter.querySubjectByParentIds(ids);
        } else {
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            }
            if (ids == null) {
                ids = new ArrayList<>();
            }
            //传递过来的数据集合
            Bundle bundle = getArguments();
            // CHILD_SUB must be present in the arguments, since the loop below calls size on the
            // result.
            childSubjectList = (List<VocationNewEntity.chilllBean>) bundle.getSerializable(Constant.CHILD_SUB);
            for (int i = 0; i < childSubjectList.size(); i++) {
                Log.i("ceshichild", childSubjectList.get(i).getSubjectName() + "---222--name");
            }
            if (mDataList != null) {
                mDataList.clear();
                mDataList.addAll(childSubjectList);
            }
            fromWhere = bundle.getInt(Constant.TO_LOGIN_TYPE, 0);
            // The adapter is given mDataList, so tag position n maps to mDataList.get(n) when the
            // selection is read.
            guideChooseLessonTwoAdapter = new GuideChooseLessonTwoAdapter(mDataList, guideChooseLessonTwoFlowlayout);
            guideChooseLessonTwoFlowlayout.setAdapter(guideChooseLessonTwoAdapter);
            guideChooseLessonTwoFlowlayout.setOnTagClickListener(this);
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String message) {
        Log.i("ceshiLesson", message + "Error");
        showShortToast(message);
    }

    @Override
    public void showDataSuccess(PublicEntity data) {
        Bundle bundle = new Bundle();
        // 判断是否是管理员
        if (data.isAdministrator()) {
            PreferencesUtils.putInt(getActivity(), Constant.USERIDKEY, data.getEntity().getId());
            bundle.putString("thirdType", ((GuideChooseLessonActivity) getActivity()).appType);
            //管理员
            startActivity(LoginSetPwdActivity.class, bundle);
            getActivity().finish();
        } else {
            //不是管理员
            GuideChooseLessonActivity activity = (GuideChooseLessonActivity) getActivity();
            // An empty or null appType leads to a full local login: the id, session token and
            // nickname are saved, and the token is also kept in DemoApplication before
            // MainActivity starts. A non-empty appType hands off to the activity's postToLogin
            // instead.
            if (TextUtils.isEmpty(activity.appType)) {
                PreferencesUtils.putInt(getActivity(), Constant.USERIDKEY, data.getEntity().getId());
                PreferencesUtils.putString(getActivity(), Constant.USER_LOGIN_TOKEN, data.getSessionId());
                DemoApplication.userLoginToken = data.getSessionId();
                PreferencesUtils.putString(getActivity(), Constant.USER_NAME_KEY, data.getEntity().getNickname());
                startActivity(MainActivity.class);
            } else {
                activity.postToLogin();
                getActivity().finish();
            }
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Returns true and does nothing else; the chosen tags are read later from getSelectedList
        // in onViewClicked.
        return true;
    }

    @OnClick({R.id.guide_choose_lesson_two_personal_done})
    public void onViewClicked() {
        //获取选择项集合
        if (this.subFlag == Constant.LEARNING_SUB_CHILD) {
            Set<Integer> selectedList = guideChooseLessonTwoFlowlayout.getSelectedList();
            List<Integer> ints = new ArrayList<>();
            // Copies the set into a list so the selections can be visited by index below.
            for (Integer selectedSet : selectedList) {
                ints.add(selectedSet);
            }
            //拼装成二级科目ID的拼接
            StringBuilder stringBuilder = new StringBuilder(new String());
            // Each selected position adds ",parentId,id", with "#" after every entry but the last;
            // subjects with parent 3 and ids 7 and 9 give ",3,7#,3,9".
            for (int j = 0; j < ints.size(); j++) {
                if (j == ints.size() - 1) {
                    stringBuilder.append("," + mSubDataList.get(ints.get(j)).getParentId() + "," + mSubDataList.get
                            (ints.get(j)).getId());
                } else {
                    stringBuilder.append("," + mSubDataList.get(ints.get(j)).getParentId() + "," + mSubDataList.get
                            (ints.get(j)).getId() + "#");
                }
            }
            // The string is built before this check; with nothing chosen it stays empty and only a
            // toast is shown.
            if (selectedList.size() == 0) {
                showShortToast("您还没有选择班型!");
            } else {
                Intent intent = new Intent();
                intent.putExtra(Constant.SUBJECT_CHILD_IDS, stringBuilder.toString());
                getActivity().setResult(RESULTCODE, intent);
                getActivity().finish();
            }
        } else {
            ids.clear();
            Set<Integer> selectedList = guideChooseLessonTwoFlowlayout.getSelectedList();
            Integer[] ints1 = selectedList.toArray(new Integer[0]);

            for (int j = 0; j < ints1.length; j++) {
                Log.i("ceshichildint", ints1[j] + "--------int");
            }
            // Turns each selected tag position into the id of the matching mDataList entry, as a
            // string.
            for (int i = 0; i < selectedList.size(); i++) {
                ids.add(String.valueOf(mDataList.get(ints1[i]).getId()));
            }
            StringBuilder stringBuilder = new StringBuilder(new String());
            // Joins the ids with commas and no trailing comma: ids 5 and 8 become "5,8".
            for (int j = 0; j < ids.size(); j++) {
                if (j != ids.size() - 1) {
                    stringBuilder.append(ids.get(j) + ",");
                } else {
                    stringBuilder.append(ids.get(j));
                }
            }
            //请求完数据后，跳转
            guideChooseLessonPresenter.setUserSubjectData(String.valueOf(mDataList.get(0).getParentId()), stringBuilder
                    .toString());
        }
    }

    @Override
    public void showAllChildData(AllChildSubjectEntity data) {
        // Replaces the list wholesale so positions in the new adapter match the mSubDataList
        // indexes that onViewClicked reads.
        mSubDataList.clear();
        mSubDataList.addAll(data.getEntity());
        LearningChildSubAdapter learningChildSubAdapter = new LearningChildSubAdapter(data.getEntity(),
                guideChooseLessonTwoFlowlayout);
        guideChooseLessonTwoFlowlayout.setAdapter(learningChildSubAdapter);
        guideChooseLessonTwoFlowlayout.setOnTagClickListener(this);

    }
}
