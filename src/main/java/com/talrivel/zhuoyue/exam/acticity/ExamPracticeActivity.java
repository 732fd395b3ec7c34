/*
 * Lists a subject's knowledge points as an expandable two-level list and starts a practice exam
 * for the point the user taps. initData reads the subject id from the intent and asks the
 * presenter for the points. showDataSuccess turns the reply into level-one items with their
 * children attached, builds the adapter and expands everything. A tap goes through onLoreIdClick
 * to the presenter, and showPointExam opens the exam screen with the created exam. The presenter
 * field is set only in getPresenter, so initView, initData and reloadActivity depend on it having
 * run first.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.exam.adapter.ExamSitesAdapter;
import com.talrivel.zhuoyue.exam.contract.ExamPracticeContract;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSitesEntity;
import com.talrivel.zhuoyue.exam.presenter.ExamPracticePresenter;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamPracticeActivity extends BaseActivity<ExamPracticePresenter, ExamSitesEntity> implements ExamPracticeContract.View, ExamSitesAdapter.OnLoreIdClickListener {


    RecyclerView examSitesRecyclerView;
    ImageView examSitesBack;
    private ExamSitesAdapter examSitesAdapter;
    private ArrayList<MultiItemEntity> leveloneDatas;
    private LinearLayoutManager layoutManager;
    private String subjectId;
    private ExamPracticePresenter presenter;

    /**
     * The extra key "subjectId" must match the key read back in initData.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ExamPracticeActivity.class);
        intent.putExtra("subjectId", id);
        context.startActivity(intent);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_sites_state_view);
    }

    @Override
    protected void reloadActivity() {
        // Reload repeats the same request; String.valueOf turns a null id into the text "null"
        // instead of failing.
        presenter.getExamPractice(String.valueOf(subjectId));
    }

    @Override
    public ExamPracticePresenter getPresenter() {
        presenter = new ExamPracticePresenter(this);
        return presenter;
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initView() {
        // The layout manager is created once here and reused each time showDataSuccess rebuilds
        // the adapter.
        presenter.attachView(this, this);
        //初始化layoutManager
        layoutManager = new LinearLayoutManager(ExamPracticeActivity.this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initData() {
        subjectId = getIntent().getStringExtra("subjectId");
        // If the intent carried no id, subjectId is null and the request is sent with "null".
        presenter.getExamPractice(String.valueOf(subjectId));

    }

    @Override
    public void showDataSuccess(ExamSitesEntity data) {
        ArrayList<MultiItemEntity> list = generateDatas(data);
        // A fresh adapter is built on every successful load, so a reload replaces the whole list
        // rather than updating it.
        examSitesAdapter = new ExamSitesAdapter(list);
        examSitesAdapter.setOnLoreIdClickListener(this);
        examSitesRecyclerView.setAdapter(examSitesAdapter);
        examSitesRecyclerView.setLayoutManager(layoutManager);
        //默认全部展开
        examSitesAdapter.expandAll();
    }

    /**
     * 重排数据逐个添加适配器能识别的数据类型
     */
    private ArrayList<MultiItemEntity> generateDatas(ExamSitesEntity data) {
        // The list is reused and cleared so repeated loads do not pile up old items.
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        List<ExamSitesEntity.EntityBean> entity = data.getEntity();
        for (int i = 0; i < entity.size(); i++) {
            // Only top-level entries go into the list; children reach the screen through expansion
            // of their parent.
            leveloneDatas.add(entity.get(i));
            if (entity.get(i).getSonLoresetPoint() == null) {
            } else {
                // hasSubItem guards against attaching the same children twice when an entity
                // object is processed again. For example, a point with 3 sons gives one level-one
                // item holding 3 sub items.
                if (!entity.get(i).hasSubItem()) {
                    for (int j = 0; j < entity.get(i).getSonLoresetPoint().size(); j++) {
                        entity.get(i).addSubItem(entity.get(i).getSonLoresetPoint().get(j));
                    }
                }
            }
        }
        return leveloneDatas;
    }

    @Override
    public void showDataError(String msg) {
        ToastUtil.show(msg, 0);
    }

    @Override
    public void showPointExam(CreateCustomExamEntity data) {
        ExamBeginAcitivity.start(ExamPracticeActivity.this, data.getEntity());
    }


    @Override
    public void onLoreIdClick(String id) {
        Log.i("wtf", "知识体系Id：" + id);
        // Both the tapped point id and the current subject id are needed to create the exam.
        mPresenter.startPointExam(id, subjectId);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_sites;
    }

    @Override
    public void setAdapter() {

    }

}
