/*
 * Shows a paged, pull-to-refresh list of hot class topics, loading each page through
 * ClassHotPresenter and taking results back through the ClassHotContract.View callbacks. initData
 * resets paging, attaches the presenter, wires up the adapter and requests page 1.
 * Pull-to-refresh, updateEvent and login events also restart at page 1, while load-more moves to
 * the next page only when the presenter reports more data. showDataSuccess replaces the adapter
 * data for page 1, appends it for later pages, and then stops both refresh indicators. Tapping a
 * topic opens its details, gated by the topic's look permission or a stored user id, and tapping
 * images opens a preview once storage permission is granted.
 */
package com.talrivel.zhuoyue.community.fragment;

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
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.adapter.ClassDetailsListAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.community.TopicDetailsActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ClassHotContract;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.entity.LoginEvent;
import com.talrivel.zhuoyue.fragment.ClassFragment;
import com.talrivel.zhuoyue.presenter.ClassHotPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 班级热门列表
 */
public class ClassHotFragment extends BaseFragment<ClassHotPresenter, ClassTopicListEntity>
        implements ClassHotContract.View, BaseQuickAdapter.OnItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    TextView classHotNickName;
    TextView classHotGoBuy;
    TextView empty_message;
    LinearLayout classHotEmptyLayout;
    LinearLayout nodata_lin;
    RecyclerView classHotListView;
    BGARefreshLayout classHotRefresh;

    /**
     * Shared instance returned by getInstance; it is created lazily on the first call.
     */
    private static ClassHotFragment instance;
    private ClassHotPresenter presenter;
    private ClassDetailsListAdapter adapter;

    /**
     * Backing list handed to the adapter; initData creates it only when it is still null, so a
     * repeated initData reuses the same list.
     */
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList;

    /**
     * One-based page number, sent to the presenter as a string; every path that reloads from the
     * top resets it to 1.
     */
    private int currentPage = 1;

    public static ClassHotFragment getInstance() {
        // Locking on the class means two threads making the first call at the same time still end
        // up with one instance.
        synchronized (ClassHotFragment.class) {
            if (instance == null) {
                instance = new ClassHotFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_hot_list;
    }

    @Override
    public ClassHotPresenter getPresenter() {
        // Builds a new presenter on every call and stores it in the field that initData, retry and
        // the paging handlers all read.
        presenter = new ClassHotPresenter(getActivity());
        return presenter;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_hot_refresh;
    }

    @Override
    protected void initView() {
        classHotRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        classHotRefresh.setRefreshViewHolder(refreshHolder);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starting at 1 means the first response reaches showDataSuccess as a replacement rather
        // than an append.
        currentPage = 1;

        if (topicList == null) {
            topicList = new ArrayList<>();
        }

        showLoadingView();
        presenter.attachView(this, getActivity());

        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, null);
        adapter.setOnItemClickListener(this);
        // Image taps pass the tapped nine-photo layout on to photoPreviewWrapper.
        adapter.setOnImageClickListener(this::photoPreviewWrapper);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);

        classHotListView.setLayoutManager(new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false));
        classHotListView.setAdapter(adapter);

        presenter.getHotClassList(String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(ClassTopicListEntity classTopicListEntity) {
        nodata_lin.setVisibility(View.GONE);
        // An empty list swaps the refresh list for the empty layout, and its button casts the
        // parent fragment to ClassFragment and switches it to position 1.
        if (classTopicListEntity.getEntity().getList().isEmpty()) {
            classHotEmptyLayout.setVisibility(View.VISIBLE);
            classHotRefresh.setVisibility(View.GONE);
            classHotGoBuy.setOnClickListener(view -> {
                ClassFragment classFragment = (ClassFragment) getParentFragment();
                classFragment.setPosition(1);
            });
        } else {
            classHotEmptyLayout.setVisibility(View.GONE);
            classHotRefresh.setVisibility(View.VISIBLE);
            // For example, page 1 replaces all rows, while a later load-more that raised
            // currentPage to 3 appends page 3's rows after the existing ones.
            if (currentPage == 1) {
                adapter.setNewData(classTopicListEntity.getEntity().getList());
            } else {
                adapter.addData(classTopicListEntity.getEntity().getList());
            }
            // Ends both indicators, because either a refresh or a load-more may have started this
            // request.
            applyResult();
        }
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }

    @Override
    public void setAdapter() {
    }

    @Override
    protected void doRetry() {
        // Retrying always asks for the first page.
        presenter.getHotClassList(String.valueOf(1));
    }

    @Override
    public void applyResult() {
        classHotRefresh.endRefreshing();
        classHotRefresh.endLoadingMore();
    }

    @Override
    public void onDataEmpty(ClassTopicListEntity classTopicListEntity) {
        // Shows the no-data layout with the message from the response and hides both the list and
        // the empty-class layout.
        nodata_lin.setVisibility(View.VISIBLE);
        classHotRefresh.setVisibility(View.GONE);
        classHotEmptyLayout.setVisibility(View.GONE);
        empty_message.setText(classTopicListEntity.getMessage());
    }

    @Override
    public void setUserName(String classRealName) {
        classHotNickName.setText(classRealName);
    }

    @Override
    public void updateEvent() {
        currentPage = 1;
        presenter.getHotClassList(String.valueOf(currentPage));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        presenter.getHotClassList(String.valueOf(currentPage));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isMore is read from the presenter. Returning false leaves currentPage unchanged and
        // tells BGARefreshLayout no load-more is in progress. For example, with isMore true on
        // page 2, currentPage becomes 3, "3" is requested, and true is returned so the footer
        // stays visible until applyResult ends it.
        boolean isMore = presenter.isMore;
        if (!isMore) {
            return false;
        }

        currentPage++;
        presenter.getHotClassList(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ClassTopicListEntity.EntityBean.ListBean> topicBean = adapter.getData();
        // A topic with lookPermission 1 opens directly. Any other value needs a stored user id
        // other than -1; otherwise a toast is shown and the login screen opens.
        if (topicBean.get(position).getLookPermission() == 1) {
            Bundle bundle = new Bundle();
            // Class id and topic id go to the details screen as strings under the Constant keys.
            bundle.putString(Constant.CLASS_ID_KEY, String.valueOf(topicBean.get(position).getClassesId()));
            bundle.putString(Constant.TOPIC_ID, String.valueOf(topicBean.get(position).getId()));
            startActivity(TopicDetailsActivity.class, bundle);
        } else {
            if (PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY) != -1) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.CLASS_ID_KEY, String.valueOf(topicBean.get(position).getClassesId()));
                bundle.putString(Constant.TOPIC_ID, String.valueOf(topicBean.get(position).getId()));
                startActivity(TopicDetailsActivity.class, bundle);
            } else {
                showShortToast("该话题需要登陆后浏览");
                startActivity(LoginActivity.class, bundleHere);
            }
        }
    }

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;

    /**
     * Last tapped photo layout, kept so the preview can resume after permission is granted.
     */
    private BGANinePhotoLayout pendingPhotoLayout;

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewAfterPermission() {
        photoPreviewWrapper(pendingPhotoLayout);
    }

    private void photoPreviewWrapper(BGANinePhotoLayout photo) {
        // Saved before the null check, so a null tap also clears the pending layout.
        pendingPhotoLayout = photo;
        if (photo == null) {
            return;
        }

        // Directory under external storage that is passed to the preview activity for saving
        // images.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // A single image previews the clicked item, several images preview the whole list
            // starting at the clicked position, and zero images open nothing.
            if (photo.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir,
                        photo.getCurrentClickItem()));
            } else if (photo.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir,
                        photo.getData(), photo.getCurrentClickItemPosition()));
            }
        } else {
            // Asks for the permission with a rationale text; a grant leads back here through
            // photoPreviewAfterPermission.
            EasyPermissions.requestPermissions(this,
                    "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * Delivered on the main thread, so the reload below starts from the UI thread and restarts at
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(LoginEvent loginEvent) {
        currentPage = 1;
        presenter.getHotClassList(String.valueOf(currentPage));
    }
}
