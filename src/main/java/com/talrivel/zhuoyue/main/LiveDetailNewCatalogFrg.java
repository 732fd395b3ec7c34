/*
 * Shows the course catalog of a live course as an expandable two-level list. initData attaches the
 * presenter built in getPresenter, reads the stored user id and asks for the catalog of the host
 * LiveDetailNewAct's courseId. The presenter answers through showDataSuccess or showDataError.
 * showDataSuccess flattens the reply with generateDatas, installs a new adapter and expands every
 * chapter. Button clicks routed here by the binding class go on to the host activity.
 */
package com.talrivel.zhuoyue.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.LiveCourseDetailCatalogAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.LiveDetailNewCatalogFrgContract;
import com.talrivel.zhuoyue.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.zhuoyue.entity.LiveCourseDetailEntity;
import com.talrivel.zhuoyue.presenter.LiveDetailNewCatalogFrgPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播详情 目录Frg
 */
public class LiveDetailNewCatalogFrg extends BaseFragment<LiveDetailNewCatalogFrgPresenter, LiveCourseDetailCatalogEntity> implements LiveDetailNewCatalogFrgContract.View {
    RecyclerView recyclerView;
    /**
     * Holds only chapter entries; a chapter's children reach the adapter as its sub items, not as
     * elements of this list.
     */
    private ArrayList<MultiItemEntity> entityList;
    private LiveCourseDetailCatalogAdapter adapter;
    /**
     * Set by getPresenter and used by initData, so getPresenter has to run before initData.
     */
    private LiveDetailNewCatalogFrgPresenter presenter;
    LiveDetailNewAct activity;
    private String catalogId;

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    /**
     * 直播课程目录数据
     */
    @Override
    public void showDataSuccess(LiveCourseDetailCatalogEntity entity) {
        entityList = generateDatas(entity);
        adapter = new LiveCourseDetailCatalogAdapter(entityList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Children exist only as sub items, so without expanding, only the chapter rows would
        // show.
        adapter.expandAll();//展开 所有列表
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_live_detail_new_catalog;
    }

    @Override
    public LiveDetailNewCatalogFrgPresenter getPresenter() {
        presenter = new LiveDetailNewCatalogFrgPresenter(getContext());
        return presenter;
    }

    @Override
    protected void initView() {
        LiveCourseDetailEntity liveCourseDetailEntity = (LiveCourseDetailEntity) getArguments().get("liveDetail");


    }

    /**
     * 目录 树形数据：章节后接其子目录
     */
    private ArrayList<MultiItemEntity> generateDatas(LiveCourseDetailCatalogEntity entity) {
        // The same list object is kept and cleared, so a second reply replaces the chapters
        // instead of appending to them.
        if (entityList == null) {
            entityList = new ArrayList<>();
        } else {
            entityList.clear();
        }
        List<LiveCourseDetailCatalogEntity.EntityBean> entityBeans = entity.getEntity();
        if (entityBeans != null) {
            for (int i = 0; i < entityBeans.size(); i++) {
                entityList.add(entityBeans.get(i));
                if (entityBeans.get(i).getChildCourseCatalogList() == null)
                    continue;
                // A chapter that already has sub items is skipped, so a chapter object seen again
                // does not get its children added twice.
                if (entityBeans.get(i).hasSubItem())
                    continue;
                for (int x = 0; x < entityBeans.get(i).getChildCourseCatalogList().size(); x++) {
                    // sort is the child's position inside its own chapter: a chapter with three
                    // children gives them 0, 1 and 2.
                    entityBeans.get(i).getChildCourseCatalogList().get(x).setSort(x);
                    entityBeans.get(i).addSubItem(entityBeans.get(i).getChildCourseCatalogList().get(x));
                }
            }
        }

        return entityList;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.attachView(this, getActivity());
        int userId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        presenter.getLiveCourseCatalog(userId, ((LiveDetailNewAct) getActivity()).courseId);
        // Cached for the feedback and share clicks.
        activity = (LiveDetailNewAct) getActivity();
    }

    /**
     * Called by the binding class for the feedback, share and consult buttons; the view id picks
     * the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_feedback:
                activity.feedback();
                break;
            case R.id.rb_share:
                activity.share();
                break;
            case R.id.rb_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();
                break;
        }
    }
}
