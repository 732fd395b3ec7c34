/*
 * Lists subjects as a two-level expandable menu and sends the chosen one to the server. initData
 * asks ExamSitesPresenter for the subjects, and showDataSuccess flattens them with generateDatas
 * into top-level items that carry their children as sub-items. It then builds a fresh
 * ExamSubjectAdapter and expands every group. Picking a child reaches onLoreIdClick, which asks
 * the presenter to set the subject; showSetSubjectSuccess then finishes with RESULT_OK or shows
 * the server message. The presenter field is set in getPresenter and must exist before initView
 * and initData use it.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.exam.adapter.ExamSubjectAdapter;
import com.talrivel.zhuoyue.exam.contract.ExamSitesContract;
import com.talrivel.zhuoyue.exam.entity.ExamSelectSubject;
import com.talrivel.zhuoyue.exam.presenter.ExamSitesPresenter;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamSubjectNewAct extends BaseActivity<ExamSitesPresenter, ExamSelectSubject> implements ExamSitesContract.View, ExamSubjectAdapter.OnLoreIdClickListener{

    TextView tvTitle;
    RecyclerView examSitesRecyclerView;
    private ExamSitesPresenter examSitesPresenter;
    private ExamSubjectAdapter examSubjectAdapter;
    private ArrayList<MultiItemEntity> leveloneDatas;
    private LinearLayoutManager manager;
    private Bundle bundle;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ExamSubjectActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_sites;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_sites_state_view);
    }

    /**
     * A retry from the state view repeats the same subject request that initData makes.
     */
    @Override
    protected void reloadActivity() {
        examSitesPresenter.getExamSubject();
    }

    @Override
    public ExamSitesPresenter getPresenter() {
        // Stores the instance so the lifecycle methods and click handlers can reach it; until this
        // runs the field is null.
        examSitesPresenter = new ExamSitesPresenter(this);
        return examSitesPresenter;
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initView() {
        bundle = new Bundle();
        examSitesPresenter.attachView(this, this);
        // The manager is created here but only attached to the list in showDataSuccess.
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tvTitle.setText("选择班级");
    }

    @Override
    protected void initData() {
        examSitesPresenter.getExamSubject();
    }

    @Override
    public void showDataSuccess(ExamSelectSubject datas) {
        ArrayList<MultiItemEntity> multiItemEntities = generateDatas(datas);
        examSubjectAdapter = new ExamSubjectAdapter(multiItemEntities);
        examSubjectAdapter.setOnLoreIdClickListener(this);
        examSitesRecyclerView.setAdapter(examSubjectAdapter);
        // A new adapter is built on each successful load, so earlier expand state is not kept;
        // expandAll then opens every group.
        examSitesRecyclerView.setLayoutManager(manager);
        examSubjectAdapter.expandAll();
    }

    /**
     * 设置二级菜单数据
     */
    private ArrayList<MultiItemEntity> generateDatas(ExamSelectSubject entity) {
        // One list is reused across loads and cleared first, so items from earlier responses never
        // pile up.
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }

        List<ExamSelectSubject.EntityBean> leveloneData = entity.getEntity();
        for (int i = 0; i < leveloneData.size(); i++) {
            leveloneDatas.add(leveloneData.get(i));
            // Children are attached only when the child list exists and the item has no sub-items
            // yet, so an entity object seen twice is not given its children twice. For example, a
            // group with two children adds one entry to the returned list and two sub-items under
            // it, which expandAll lays out below it.
            if (leveloneData.get(i).getChildSubjectList() != null && !leveloneData.get(i).hasSubItem()) {
                for (int j = 0; j < leveloneData.get(i).getChildSubjectList().size(); j++) {
                    leveloneData.get(i).addSubItem(leveloneData.get(i).getChildSubjectList().get(j));
                }
            }
        }
        return leveloneDatas;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String er) {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void showSetSubjectSuccess(ExamSelectSubject datas) {
        // On failure the screen stays open, so another subject can be picked.
        if (datas.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.show(datas.getMessage(), 0);
        }
    }

    @Override
    public void onLoreIdClick(int parentId, int childId) {
        // Ids reach the presenter as decimal strings, e.g. 12 becomes "12".
        examSitesPresenter.setSubject(String.valueOf(parentId), String.valueOf(childId));
    }
}
