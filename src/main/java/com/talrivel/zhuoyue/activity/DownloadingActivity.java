/*
 * Shows unfinished downloads as a sectioned list together with the size of the download folder and
 * the free storage. Tapping an item pauses or resumes it, and an edit mode lets the user tick
 * items and delete them. List data is always reloaded from DownloadModel with the current
 * edit-mode flag. Pause, resume, tick and delete actions go to the download service obtained from
 * DownloadBinder. Sticky DownloadMessage events, delivered on the main thread, refresh the storage
 * figures and the list. Edit mode is tracked together by isShowDel, the edit button's label and
 * the visibility of the select-all box and delete button.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.DownloadingListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.binder.DownloadBinder;
import com.talrivel.zhuoyue.course96k.Message.DownloadMessage;
import com.talrivel.zhuoyue.entity.DownloadingNewEntity;
import com.talrivel.zhuoyue.entity.DownloadingSection;
import com.talrivel.zhuoyue.model.DownloadModel;
import com.talrivel.zhuoyue.service.ImplDownloadService;
import com.talrivel.zhuoyue.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, DownloadingListAdapter.OnDownloadingClickListener {
    RecyclerView downloadingRecyclerView;
    TextView cachingSpace;
    TextView usableSpace;
    TextView downloadingEditBtn;
    CheckBox downloadingAllCkb;
    Button downloadingDel;
    /**
     * Entries currently ticked for deletion, as last read from DownloadModel; null until a tick or
     * select-all happens, and reset to null when edit mode is cancelled.
     */
    private ArrayList<String> downloadingCheckDatas;
    private DownloadingListAdapter downloadingListAdapter;
    /**
     * Edit-mode flag passed to every DownloadModel list reload, so the list is built with or
     * without its delete controls.
     */
    private boolean isShowDel;
    private List<DownloadingSection> downloadingSectionList;
    private ImplDownloadService downloadService;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.downloading_stateView);
    }

    @Override
    protected void initView() {
        // The guard keeps a second initView call from registering twice. Because the subscriber is
        // sticky, registering also delivers the last posted DownloadMessage at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clears the model's select-all state so the list never opens with every entry already
        // ticked.
        DownloadModel.setDownloadingListAllChecked(false);//保障全选 按钮非选中状态
        setBottomData();
        downloadService = DownloadBinder.getInstance(this).getDownloadService();
    }

    /**
     * Writes two formatted sizes into the bottom bar: the total size of the download folder and
     * the storage the phone still has free.
     */
    private void setBottomData() {
        File path = new File(com.talrivel.zhuoyue.course96k.video.Const96k.DOWNLOAD_PATH);
        long size = StorageUtils.getFolderSize(path);
        String formatFileSize = StorageUtils.convertFileSize(size);
        cachingSpace.setText(formatFileSize);
        //计算手机可用存储空间
        long availableMemory = StorageUtils.checkStorage();
        String formatAvailableMemory = StorageUtils.convertFileSize(availableMemory);
        usableSpace.setText(formatAvailableMemory);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDownloadServiceEvent(DownloadMessage message) {
        //每次发出更新信号都用之前的已经下载的文件夹的信息来更新荣量 和 剩余量
        setBottomData();
        // The adapter is only created when initData finds data, so with an empty list the model is
        // refreshed and the method then returns early.
        DownloadModel.getDownloadingSectionList(isShowDel);
        if (downloadingListAdapter == null) {
            return;
        }
        if (downloadingListAdapter.getData().size() == 0) {
            showEmptyView("没有未完成的下载数据");
        } else {
            downloadingListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        //展示未完成的下载数据的集合
        downloadingSectionList = DownloadModel.getDownloadingSectionList(isShowDel);
        if (downloadingSectionList.size() == 0) {
            showEmptyView("没有未完成的下载数据");
            downloadingEditBtn.setVisibility(View.GONE);
        } else {
            downloadingEditBtn.setVisibility(View.VISIBLE);
            downloadingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            downloadingListAdapter = new DownloadingListAdapter(R.layout.item_downloading, R.layout.item_downloading_title, downloadingSectionList);
            downloadingListAdapter.setOnItemClickListener(this);
            downloadingListAdapter.setOnDownloadingClickListener(this);
            downloadingRecyclerView.setAdapter(downloadingListAdapter);
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object o) {

    }

    @Override
    public void showDataError(String message) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_coupon_back:
                finish();
                break;
            case R.id.downloading_edit_btn:
                // The button's label doubles as the mode state: the edit label enters edit mode,
                // and the cancel label leaves it.
                if (downloadingEditBtn.getText().toString().equals("编辑")) {
                    isShowDel = true;
                    DownloadModel.getDownloadingSectionList(isShowDel);
                    downloadingListAdapter.notifyDataSetChanged();
                    downloadingAllCkb.setVisibility(View.VISIBLE);
                    downloadingDel.setVisibility(View.VISIBLE);
                    //全选按钮置为 默认 未选中状态
                    downloadingAllCkb.setChecked(false);
                    downloadingEditBtn.setText("取消");
                } else if (downloadingEditBtn.getText().toString().equals("取消")) {
                    isShowDel = false;
                    DownloadModel.setDownloadingListAllChecked(false);
                    // Dropping the ticked entries means a later delete press does nothing until
                    // something is ticked again.
                    downloadingCheckDatas = null;
                    List<DownloadingSection> downloadingSectionList = DownloadModel.getDownloadingSectionList(isShowDel);
                    if (downloadingSectionList.size() == 0) {
                    } else {
                        downloadingListAdapter.notifyDataSetChanged();
                    }
                    downloadingAllCkb.setVisibility(View.GONE);
                    downloadingDel.setVisibility(View.GONE);
                    downloadingEditBtn.setText("编辑");
                }
                break;
            case R.id.downloading_all_ckb:
                // By this point the click has already toggled the box. The branches copy its new
                // state into the model's select-all flag and keep edit mode on.
                if (downloadingAllCkb.isChecked()) {
                    downloadingAllCkb.setChecked(true);//只要点击了这个按钮就要返回编辑模式
                    isShowDel = true;
                    DownloadModel.setDownloadingListAllChecked(true);
                    //把保存的数据刷新
                    DownloadModel.getDownloadingSectionList(isShowDel);
                } else {
                    downloadingAllCkb.setChecked(false);//只要点击了这个按钮就要返回编辑模式
                    isShowDel = true;
                    DownloadModel.setDownloadingListAllChecked(false);
                    //把保存的数据刷新
                    DownloadModel.getDownloadingSectionList(isShowDel);
                }
                // Re-reads the ticked entries after select-all so the delete button acts on the
                // whole list, or on nothing.
                downloadingCheckDatas = DownloadModel.getDownloadingCheckDatas();
                downloadingListAdapter.notifyDataSetChanged();
                break;
            case R.id.downloading_del:
                // With nothing ticked the click is ignored and edit mode stays as it is.
                if (downloadingCheckDatas != null && !downloadingCheckDatas.isEmpty()) {
                    isShowDel = false;
                    // Deletion happens in the service first, so the list reloaded next no longer
                    // contains the removed entries.
                    downloadService.calldeleteDownloadInfo(downloadingCheckDatas);
                    List<DownloadingSection> downloadingSectionList = DownloadModel.getDownloadingSectionList(isShowDel);
                    //删除完之后就恢复成编辑模式
                    downloadingAllCkb.setVisibility(View.GONE);
                    downloadingDel.setVisibility(View.GONE);
                    // If the deletion emptied the list, the empty view replaces it and the edit
                    // button is hidden, since there is nothing left to edit.
                    if (downloadingSectionList.size() == 0) {
                        downloadingListAdapter.notifyDataSetChanged();
                        showEmptyView("没有未完成的下载数据");
                        downloadingEditBtn.setVisibility(View.GONE);
                    } else {
                        downloadingListAdapter.notifyDataSetChanged();
                        downloadingEditBtn.setText("编辑");
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            // Removes every sticky event on the default bus, not only DownloadMessage. A later
            // registration therefore will not replay stale progress.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Override
    public void checkEvent(boolean checked, String filePath) {
        // Persists the single tick change through the service, then re-reads all ticked entries to
        // keep the select-all box in step. For example, with 3 downloads, ticking the third makes
        // the count 3 of 3 and checks the box; unticking one gives 2 of 3 and clears it.
        downloadService.callUpdateLocalDb(checked, filePath);
        downloadingCheckDatas = DownloadModel.getDownloadingCheckDatas();
        int downloadingNum = DownloadModel.getDownloadingNum();
        if (downloadingCheckDatas.size() == downloadingNum) {
            downloadingAllCkb.setChecked(true);
        } else {
            downloadingAllCkb.setChecked(false);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadingSection downloadingSection = (DownloadingSection) adapter.getItem(position);
        DownloadingNewEntity downloadingEntity = downloadingSection.t;
        int status = downloadingEntity.getStatus();
        // Status 3 is treated as a running download and is paused. Statuses 2, 5, 6 and 8 are
        // resumed. Any other status ignores the tap.
        switch (status) {
            case 3:
                //点击已经启动的下载请求，让它停止
                downloadService.callPauseDownload(downloadingEntity.getDownloadId(), downloadingEntity.getUrl(), downloadingEntity.isVideo());
                break;
            case 2:
            case 5:
            case 6:
            case 8:
                //点击当前未启动的下载请求，让它启动
                downloadService.callGoOnDownload(downloadingEntity.getDownloadId(), downloadingEntity.getUrl(), downloadingEntity.isVideo());
                break;
            default:
                break;
        }
    }


    private void initDownloadingData() {
    }

}
