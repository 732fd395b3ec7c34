/*
 * Loads the user's current subjects through the presenter and shows them in two expandable lists:
 * top-level subjects with their children, and attached subjects with theirs. initData requests the
 * data with myAcademic, and the presenter answers through showDataSuccess or showDataError.
 * showDataSuccess sets the canAddSub and canAddChild flags and the comma-joined parentIds that the
 * click handler checks before opening LearningAddActivity for a result. onActivityResult passes
 * the chosen ids to userAddSubject, and showSaveAddSuccessData reloads with myAcademic. One shared
 * bundle is reused for every launch, so keys put by an earlier launch stay in it.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.LearningHorSubAdapter;
import com.talrivel.zhuoyue.adapter.LearningHorSubChildAdapter;
import com.talrivel.zhuoyue.adapter.LearningHorSubTestAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.LearningContract;
import com.talrivel.zhuoyue.entity.LearningEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.LearningPresenter;
import com.talrivel.zhuoyue.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 在学科目
 */
public class LearningActivity extends BaseActivity<LearningPresenter, LearningEntity> implements LearningContract.View, LearningHorSubTestAdapter.OnStudyListener {
    //一级
    RelativeLayout titleMsgLayout;
    TextView subjectMsg;
    LinearLayout addSubject;
    RecyclerView learningRecyclerView;
    //二级科目
    TextView subjectChildMsg;
    TextView addChildsubject;
    RecyclerView learningChildRecyclerView;
    LinearLayout nodata_lin;
    TextView empty_message;
    private LearningPresenter learningPresenter;
    /**
     * Top-level subject list from the latest response that had one; entity below ends up holding
     * the same list once generateDatas runs.
     */
    private List<LearningEntity.EntityBean.SubjectListBean> parentMaps;
    private List<LearningEntity.EntityBean.SubjectListBean> entity;
    private ArrayList<LearningEntity.EntityBean.SubjectListBean> parentMapsBeen;
    private ArrayList<LearningEntity.EntityBean.AttachSubjectListBean> subMpsBeen;
    /**
     * Top-level ids, each followed by a comma, so ids 5 and 9 give "5,9,". It stays null until a
     * non-empty list arrives and is not cleared by a later empty one.
     */
    private String parentIds;
    private boolean canAddSub;
    private boolean canAddChild;
    private Bundle bundle;
    /**
     * The two request codes tell the launches apart; onActivityResult pairs them with result codes
     * 0x45 and 0x46.
     */
    private int REQUESTCODE_ONE = 0x42;
    private int REQUESTCODE_TWO = 0x43;
    private LearningHorSubTestAdapter subTestAdapter;
    private LearningHorSubAdapter learningHorSubAdapter;
    private LearningHorSubChildAdapter learningHorSubChildAdapter;
    /**
     * Reused across loads by generateDatas, which clears it instead of allocating a new list.
     */
    private ArrayList<MultiItemEntity> leveloneDatas;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning;
    }

    @Override
    public LearningPresenter getPresenter() {
        // Kept in a field because initView, initData, reloadActivity and the result handlers all
        // call this same instance.
        learningPresenter = new LearningPresenter(this);
        return learningPresenter;
    }

    @Override
    public void setAdapter() {
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.learning_state_view);
    }

    @Override
    protected void reloadActivity() {
        // Retries with the same request that initData makes.
        learningPresenter.myAcademic();
    }

    @Override
    protected void initView() {
        learningPresenter.attachView(this, this);
        empty_message.setText("暂无班级");
        learningRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        learningChildRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        parentMapsBeen = new ArrayList<>();
        subMpsBeen = new ArrayList<>();
        //一级展开
        subTestAdapter = new LearningHorSubTestAdapter(null);
        subTestAdapter.setOnStudyListener(this);
        learningRecyclerView.setAdapter(subTestAdapter);
        // Replaces the non-scrolling manager set above with a plain vertical one.
        learningRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //二级展开
        learningHorSubChildAdapter = new LearningHorSubChildAdapter(null);
        learningChildRecyclerView.setAdapter(learningHorSubChildAdapter);
    }

    @Override
    protected void initData() {
        bundle = new Bundle();
        learningPresenter.myAcademic();
    }

    @Override
    public void showDataSuccess(LearningEntity learningEntity) {
        // A null top-level list is handled like an empty one: adding a top-level subject is
        // allowed, adding a child is not, and the empty view is shown.
        if (learningEntity.getEntity().getSubjectList() != null) {
            parentMaps = learningEntity.getEntity().getSubjectList();
            if (parentMaps.size() == 0) {
                canAddSub = true;
                canAddChild = false;
                nodata_lin.setVisibility(View.VISIBLE);
                learningRecyclerView.setVisibility(View.GONE);
            } else {
                nodata_lin.setVisibility(View.GONE);
                learningRecyclerView.setVisibility(View.VISIBLE);
                // Joins every top-level id for the child-subject picker, which receives it under
                // SUBJECT_IDS.
                StringBuilder stringBuilder = new StringBuilder(1024);
                for (LearningEntity.EntityBean.SubjectListBean item : parentMaps) {
                    stringBuilder.append(item.getId() + ",");
                }
                parentIds = stringBuilder.toString();
                // Three or more top-level subjects block adding another but still allow children.
                // For example, a size of 2 falls through to the last branch and allows both.
                if (parentMaps.size() >= 3) {
                    canAddSub = false;
                    canAddChild = true;
                } else if (parentMaps.size() == 0) {
                    canAddSub = true;
                    canAddChild = false;
                } else {
                    canAddSub = true;
                    canAddChild = true;
                }
                if (parentMaps.size() == 0) {
                    subjectMsg.setText("您还没有选择班级---点击选择");
                } else {
                    subjectMsg.setText("您已经选择的班级");
                }
                // The returned list is the reused leveloneDatas field, which the adapter now
                // holds. expandAll only runs when there is something to expand.
                ArrayList<MultiItemEntity> res = generateDatas(learningEntity);
                subTestAdapter.setNewData(res);
                if (!res.isEmpty()) {
                    subTestAdapter.expandAll();
                }
            }
        } else {
            canAddSub = true;
            canAddChild = false;
            nodata_lin.setVisibility(View.VISIBLE);
            learningRecyclerView.setVisibility(View.GONE);
        }
        // Attached subjects are handled apart from the top-level result. When this list is null,
        // the child adapter keeps whatever it showed before.
        if (learningEntity.getEntity().getAttachSubjectList() != null) {
            ArrayList<MultiItemEntity> subs = generateSubDatas(learningEntity);
            learningHorSubChildAdapter.setNewData(subs);
            if (!subs.isEmpty()) {
                learningHorSubChildAdapter.expandAll();
            }
        }
    }

    //一级展开
    private ArrayList<MultiItemEntity> generateDatas(LearningEntity learningEntity) {
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        // For each parent, the parent is added to the flat list and its children become sub-items,
        // so expandAll can show them under it.
        entity = learningEntity.getEntity().getSubjectList();
        for (int i = 0; i < entity.size(); i++) {
            Log.i("ceshiLive", entity.get(i).getSubjectName() + "-------one");
            leveloneDatas.add(entity.get(i));
            if (entity.get(i).getChildSubjectList() != null) {
                for (int j = 0; j < entity.get(i).getChildSubjectList().size(); j++) {
                    Log.i("ceshiLive", entity.get(i).getChildSubjectList().get(j).getSubjectName() + "-------two");
                    entity.get(i).addSubItem(entity.get(i).getChildSubjectList().get(j));
                }
            }
        }
        return leveloneDatas;
    }

    //二级展开
    private ArrayList<MultiItemEntity> generateSubDatas(LearningEntity learningEntity) {
        // This local list hides the field of the same name, so each call builds a fresh list.
        ArrayList<MultiItemEntity> leveloneDatas = new ArrayList<>();
        List<LearningEntity.EntityBean.AttachSubjectListBean> attachSubjectList = learningEntity.getEntity().getAttachSubjectList();
        for (int i = 0; i < attachSubjectList.size(); i++) {
            leveloneDatas.add(attachSubjectList.get(i));
            if (attachSubjectList.get(i).getChildSubjectList() != null) {
                for (int j = 0; j < attachSubjectList.get(i).getChildSubjectList().size(); j++) {
                    attachSubjectList.get(i).addSubItem(attachSubjectList.get(i).getChildSubjectList().get(j));
                }
            }
        }
        return leveloneDatas;
    }

    @Override
    public void showDataError(String msg) {
        // Errors only raise a toast; flags, lists and visibility stay as they were.
        showShortToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a top-level pick, the subject id defaults to 0 if absent and is wrapped as ",id,0".
        // For example, id 12 sends ",12,0".
        if (resultCode == 0x45 && requestCode == REQUESTCODE_ONE) {
            int subinf_subjectId = data.getIntExtra(Constant.SUBJECT_ID, 0);
            String studyNow = ("," + subinf_subjectId + ",0");
            learningPresenter.userAddSubject(studyNow);
        } else if (resultCode == 0x46 && requestCode == REQUESTCODE_TWO) {
            // A child pick sends the id string exactly as the picker returned it.
            String subinf_attachSubjectId = data.getStringExtra(Constant.SUBJECT_CHILD_IDS);
            learningPresenter.userAddSubject(subinf_attachSubjectId);
        }
    }

    /**
     * Dispatches clicks by view id; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.learning_title_back:
                finish();
                break;
            case R.id.title_close:
                // Hiding the title message only ever goes one way; nothing here shows it again.
                if (titleMsgLayout.getVisibility() == View.VISIBLE) {
                    titleMsgLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.add_subject:
                // canAddSub comes from the last showDataSuccess and is false until a load sets it.
                if (canAddSub) {
                    bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
                    startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_ONE);
                } else {
                    showShortToast("班级已达上限,不可增加");
                }
                break;
            case R.id.add_childsubject:
                // parentIds is empty until a non-empty top-level list has loaded, so this check
                // runs before canAddChild.
                if (TextUtils.isEmpty(parentIds)) {
                    showShortToast("可能出了点问题,请稍后再试~");
                } else if (canAddChild) {
                    // Passes every top-level id so the picker can offer children of any loaded
                    // subject.
                    bundle.putString(Constant.SUBJECT_IDS, parentIds);
                    bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB_CHILD);
                    startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_TWO);
                } else {
                    showShortToast("您还没有选择班级,请先选择班级");
                }
                break;
        }
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void showSaveAddSuccessData(PublicEntity entity) {
        // After a successful save, refetches so the lists and flags reflect the new subject.
        learningPresenter.myAcademic();
    }

    @Override
    public void onStudyListener(int subjectId) {
        // Starts the same child picker as the add button, but for a single subject id instead of
        // the joined list. The shared request code means its result goes through the 0x46 branch.
        bundle.putString(Constant.SUBJECT_IDS, String.valueOf(subjectId));
        bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB_CHILD);
        startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_TWO);
    }
}
