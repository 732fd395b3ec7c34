/*
 * Shows a vertical list of course classifications loaded through the presenter, and also sends the
 * full classification map to other screens over EventBus. initView creates the layout manager,
 * then initData prepares the outgoing message, attaches this view to the presenter and either
 * shows the network error view or requests the data; doRetry repeats that request. When the
 * presenter calls showDataSuccess, the map is posted, the content view is shown, and an adapter is
 * built from the "0" entry together with the whole map. initData and doRetry both depend on the
 * presenter field that getPresenter stores.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.ChooseLessonClassificationAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.CLClassificationFragmentContract;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.presenter.CLClassificationFragmentPresenter;
import com.talrivel.zhuoyue.util.NetWorkUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseLessonClassificationFragment extends BaseFragment<CLClassificationFragmentPresenter, VocationNewEntity> implements CLClassificationFragmentContract.View,
        BaseQuickAdapter.OnItemClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    /**
     * Shared instance handed out by getInstance; once created, every later call returns this same
     * fragment.
     */
    private static ChooseLessonClassificationFragment classificationFragment;
    /**
     * Must be assigned before showDataSuccess runs, because that method calls it without a null
     * check.
     */
    RecyclerView chooselessonClassificationRecyclerView;
    private CLClassificationFragmentPresenter clClassificationFragmentPresenter;
    private ChooseLessonClassificationAdapter classificationAdapter;
    /**
     * Created once in initData and reused; each successful load overwrites its obj before posting
     * it.
     */
    private Message message;
    private LinearLayoutManager manager;
    private List<MultiItemEntity> vocationList;

    @Override
    protected void doRetry() {
        // Repeats the request without the connectivity check that initData makes first.
        clClassificationFragmentPresenter.getVocationData();
    }

    public static ChooseLessonClassificationFragment getInstance() {
        // Locking on the class object means concurrent callers create at most one instance.
        synchronized (ChooseLessonClassificationFragment.class) {
            if (classificationFragment == null) {
                classificationFragment = new ChooseLessonClassificationFragment();
            }
        }
        return classificationFragment;
    }

    @Override
    public CLClassificationFragmentPresenter getPresenter() {
        // Each call creates a new presenter and stores it in the field that initData and doRetry
        // use.
        clClassificationFragmentPresenter = new CLClassificationFragmentPresenter(getActivity());
        return clClassificationFragmentPresenter;
    }

    @Override
    protected void initView() {
        // Only stored here; it is attached to the RecyclerView in showDataSuccess, along with the
        // adapter.
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initData(Bundle bundle) {
        message = new Message();
        // The what code stays fixed, and only obj changes between posts.
        message.what = 22;
        // The view is attached before getVocationData is called, so it is already registered when
        // a result arrives.
        clClassificationFragmentPresenter.attachView(this, getActivity());
        // With no connection, no request is sent and the error view stays up until doRetry issues
        // it.
        if(!NetWorkUtils.isNetConnected(getActivity())){
            showNetErrorView();
        }else {
            clClassificationFragmentPresenter.getVocationData();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showDataSuccess(VocationNewEntity vocationEntity) {
        //将学校首页的二级分类发送出去
        message.obj = vocationEntity.getEntity();
        EventBus.getDefault().post(message);
        showContentView();
        // HashMap.get returns null when the "0" key is absent, so the adapter would then receive a
        // null list.
        List<VocationNewEntity.chilllBean> adapterData = vocationEntity.getEntity().get("0");
        HashMap<String, List<VocationNewEntity.chilllBean>> parentHashMap = vocationEntity.getEntity();
        classificationAdapter = new ChooseLessonClassificationAdapter(R.layout.item_chooselesson_classification_vocational,adapterData,parentHashMap);
        // Each successful load builds and sets a new adapter, replacing the previous one.
        chooselessonClassificationRecyclerView.setAdapter(classificationAdapter);
        chooselessonClassificationRecyclerView.setLayoutManager(manager);
        // Item clicks are routed to onItemClick, whose body is empty.
        classificationAdapter.setOnItemClickListener(this);
    }
    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    //根据条件筛选课程  在选课里面有，在home数据中没有，用不到
    @Override
    public void showAllData(AllSubjectEntity allSubjectEntity) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_chooselesson_classification;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected int injectTarget() {
        return R.id.classification_stateView;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        // Returning false leaves child clicks unhandled by this listener.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning true marks group clicks as handled, so ExpandableListView does not expand or
        // collapse the group itself.
        return true;
    }
}
