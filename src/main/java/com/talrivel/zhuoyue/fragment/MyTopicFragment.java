/*
 * Shows a paged list of the user's own topics, fetched through ClassHotPresenter by the "which"
 * argument and a page number. initData builds the adapter over topicList and requests page 1, and
 * each successful response is appended to that list. Pull-down clears the list and restarts at
 * page 1, while pull-up asks for the next page only while presenter.isMore is true. Tapping a row
 * opens TopicDetailsActivity, and tapping an image opens a preview once the storage permission is
 * held.
 */
package com.talrivel.zhuoyue.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.ClassDetailsListAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.community.TopicDetailsActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ClassHotContract;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.presenter.ClassHotPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的话题
 */

public class MyTopicFragment extends BaseFragment<ClassHotPresenter, ClassTopicListEntity> implements ClassHotContract.View, BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    TextView classHotNickName;
    TextView classHotGoBuy;
    LinearLayout classHotEmptyLayout;
    RecyclerView classHotListView;
    BGARefreshLayout classHotRefresh;
    /**
     * The same list is handed to the adapter in initData, so the fragment changes rows by clearing
     * or appending here and then calling notifyDataSetChanged.
     */
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList = new ArrayList<>();
    private ClassDetailsListAdapter adapter;
    /**
     * Page numbers start at 1. doRetry resends this value, so a retry asks again for the last
     * requested page.
     */
    private int currentPage = 1;
    /**
     * Read once in initData and sent unchanged with every getMyTopic call.
     */
    private int which;
    private ClassHotPresenter presenter;

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;

    @Override
    public ClassHotPresenter getPresenter() {
        // initData and the refresh callbacks dereference this field, so it has to be set before
        // they run.
        presenter = new ClassHotPresenter(getActivity());
        return presenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {

        classHotRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder viewHolder = RefreshUtil.getRefreshHolder(true);
        classHotRefresh.setRefreshViewHolder(viewHolder);

        classHotGoBuy.setOnClickListener(v -> ToastUtil.showShort("去选购"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoadingView();
        // Clearing and resetting the page makes a repeated initData start from an empty first page
        // instead of adding to old rows.
        topicList.clear();
        // Needs the fragment's arguments Bundle to be set, or this throws. A missing "which" key
        // reads as 0.
        which = getArguments().getInt("which");
        currentPage = 1;
        presenter.attachView(this, getActivity());
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnImageClickListener(v -> photoPreviewWrapper(v));
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classHotListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classHotListView.setAdapter(adapter);
        presenter.getMyTopic(which, currentPage);

    }

    @Override
    public void showDataSuccess(ClassTopicListEntity mData) {
        // Pages accumulate here, so only a refresh removes earlier rows. An empty page adds
        // nothing.
        topicList.addAll(mData.getEntity().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataError(String failCode) {
        showShortToast(failCode);
    }

    @Override
    protected void doRetry() {
        presenter.getMyTopic(which, currentPage);
    }

    @Override
    public void applyResult() {
        // Both indicators are ended because this method does not know whether a refresh or a
        // load-more started the request.
        classHotRefresh.endRefreshing();
        classHotRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The old rows are dropped before page 1 is requested, and isMore is reset so load-more
        // works again after an earlier last page.
        topicList.clear();
        adapter.notifyDataSetChanged();
        presenter.isMore=true;
        currentPage = 1;
        presenter.getMyTopic(which, currentPage);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. For example, with
        // currentPage 3 and isMore true, page 4 is requested and true is returned.
        if (presenter.isMore) {
            currentPage++;
            presenter.getMyTopic(which, currentPage);
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_hot_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ClassTopicListEntity.EntityBean.ListBean> list = adapter.getData();
        Bundle bundle = new Bundle();
        // Passes the creator's nickname under USER_HEAD_URL and the topic id as text under
        // TOPIC_ID.
        bundle.putString(Constant.USER_HEAD_URL, list.get(position).getCreateUser().getNickname());
        bundle.putString(Constant.TOPIC_ID, String.valueOf(list.get(position).getId()));
        startActivity(TopicDetailsActivity.class, bundle);
    }

    @Override
    public void setUserName(String userName) {

    }

    private BGANinePhotoLayout pendingPhotoLayout;

    /**
     * EasyPermissions calls this method when request code 1 is granted, and it replays the preview
     * for the stored layout.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewAfterPermission() {
        photoPreviewWrapper(pendingPhotoLayout);
    }

    private void photoPreviewWrapper(BGANinePhotoLayout photoLayout) {
        // The layout is stored before the null check so the permission callback can retry the same
        // preview.
        pendingPhotoLayout = photoLayout;
        if (photoLayout == null) {
            return;
        }
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // With one image, only the clicked item is passed. With several, the full list and the
            // clicked position are passed. With zero images, nothing opens.
            if (photoLayout.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir, photoLayout.getCurrentClickItem()));
            } else if (photoLayout.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir, photoLayout.getData(), photoLayout.getCurrentClickItemPosition()));
            }
        } else {
            // Granting this request leads back to photoPreviewAfterPermission through its
            // annotation.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    protected int injectTarget() {
        return R.id.class_hot_refresh;
    }

    @Override
    public void onDataEmpty(ClassTopicListEntity classTopicListEntity) {

    }

}
