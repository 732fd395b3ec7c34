/*
 * Lists one course's finished downloads, found by course name, and shows how much space the
 * download folder uses and how much internal storage is free. The rows come from DownloadModel as
 * an expandable list. Edit mode, select-all and delete all work by asking the model to re-flag
 * that list. They share two pieces of state: the row list (downloadList) and the selected ids
 * (downloadedCheckDatas). Tapping a row plays it offline as video or audio, or opens a chooser
 * popup for mixed items. A sticky EventBus download-finished event reloads the rows. initView
 * needs getPresenter to have run first, because it uses the presenter field that getPresenter
 * sets.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.DownloadNewAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.binder.DownloadBinder;
import com.talrivel.zhuoyue.contract.DownloadedNewContract;
import com.talrivel.zhuoyue.course96k.LocalVideoPlayActivity;
import com.talrivel.zhuoyue.course96k.Message.Cons;
import com.talrivel.zhuoyue.course96k.Message.DownloadMessage;
import com.talrivel.zhuoyue.course96k.video.Const96k;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.model.DownloadModel;
import com.talrivel.zhuoyue.presenter.DownloadedNewPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.StorageUtils;
import com.talrivel.zhuoyue.widget.ChoosePlayTypePop;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the adapter's row-click listener and the play-chooser popup's
 * listener. The DirectoryEntity type argument matches what showDataSuccess receives.
 */
public class DownloadedNewActivity extends BaseActivity<DownloadedNewPresenter, CourseDetailEntity.DirectoryEntity> implements DownloadedNewContract.View, DownloadNewAdapter.OnDownloadedClickListener, ChoosePlayTypePop.OnChoosePlayClickListener {
    TextView downloadEdTitle;//标题
    TextView downloadEdEdit;//编辑
    RecyclerView downloadedRecyclerView;
    TextView cachingSpace;//已用空间
    TextView usableSpace;//可用空间
    CheckBox allCkb;//全选框
    /**
     * Shown only in edit mode, together with allCkb.
     */
    Button downloadedDel;//底部删除按钮

    private DownloadNewAdapter downloadNewAdapter;
    private DownloadedNewPresenter downloadedNewPresenter;

    private String courseName; // 课程名
    private String courseId;//课程Id
    private int courseIndex;//课程下标（第几个课程）
    /**
     * Replaced with each list DownloadModel returns, then handed to the adapter through
     * setNewData.
     */
    private ArrayList<MultiItemEntity> downloadList; //章节Item
    /**
     * Null until select-all or checkEvent fills it, and reset to null on cancel. Delete returns
     * early while it is null or empty, and addBrother and removeBrother do nothing while it is
     * null.
     */
    private ArrayList<String> downloadedCheckDatas;//已选中的值（这里传给service删除）
    /**
     * Built once in initView and reused for every mixed item.
     */
    private ChoosePlayTypePop choosePlayTypePop;//底部播放选择框

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloaded_new;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.downloaded_stateView);
    }

    @Override
    public DownloadedNewPresenter getPresenter() {
        // Storing the presenter in the field is a side effect that initView depends on when it
        // calls attachView.
        downloadedNewPresenter = new DownloadedNewPresenter(this);
        return downloadedNewPresenter;
    }

    @Override
    protected void initView() {
        downloadedNewPresenter.attachView(this, this);

        // EventBus rejects registering the same subscriber twice, hence the check. The subscriber
        // is sticky, so registering can deliver the latest DownloadMessage at once; the handler
        // skips it while downloadNewAdapter is still null.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //默认显示文件手机卡内存
        String filePath = Const96k.DOWNLOAD_PATH;
        // Size in bytes of everything under the download folder, then formatted with a unit for
        // display.
        long fileS = StorageUtils.getFolderSize(new File(filePath));//得到当前文件的大小
        String filSize = StorageUtils.convertFileSize(fileS);//得到带单位的文件大小
        cachingSpace.setText(filSize);
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));//得到内置存储卡剩余大小

        //课程名
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        downloadEdTitle.setText(courseName);

        //课程名ID
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        //课程列表下标
        courseIndex = getIntent().getIntExtra(Constant.COURSE_DIR_INDEX, -1);

        //初始化播放选择框
        choosePlayTypePop = new ChoosePlayTypePop(this);
        choosePlayTypePop.setOnChoosePlayClickListener(this);

    }


    @Override
    protected void initData() {
        // Downloads are looked up by course name, not by courseId.
        downloadList = DownloadModel.getDownloadList(courseName);
        //初始化，避免状态错误
        DownloadModel.setShowDelete(courseName, false, false);

        // When the list is empty no adapter is created, and the edit label is hidden so edit mode
        // cannot be entered without rows.
        if (downloadList.size() == 0) { //如果没有下载完成的章节，显示空数据布局
            showEmptyView("当前课程下没有下载完成的数据,快去下载吧!");
            downloadEdEdit.setVisibility(View.GONE);
        } else {
            downloadNewAdapter = new DownloadNewAdapter(downloadList);
            downloadNewAdapter.setOnDownloadedClickListener(this);//设置点击事件
            downloadedRecyclerView.setAdapter(downloadNewAdapter);
            downloadedRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            //添加展开
            downloadNewAdapter.expandAll();
        }
    }

    /**
     * 接收eventbus中的消息 如果下载完成，则进行处理
     *
     * @param downloadMessage 下载消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage downloadMessage) {
        // Ignores every other message type. While the empty view is showing the adapter is null,
        // so a finished download does not fill the list here.
        if (downloadMessage.type == Cons.DOWNLOAD_FINISH && downloadNewAdapter != null) {
            downloadList = DownloadModel.getDownloadList(courseName);
            downloadNewAdapter.setNewData(downloadList);//更新适配器
            //添加展开
            downloadNewAdapter.expandAll();
        }
    }


    @Override
    public void setAdapter() {

    }

    /**
     * 获取课程详情+目录
     *
     * @param bean 课程目录
     */
    @Override
    public void showDataSuccess(CourseDetailEntity.DirectoryEntity bean) {
        //把整个课程章目录传入
        Bundle bundle = new Bundle();
        // The whole directory is passed as a Serializable so the next screen can show every
        // chapter.
        bundle.putSerializable(Constant.COURSE_DIR_DATA, bean);
        bundle.putInt(Constant.COURSE_DIR_INDEX, courseIndex); //默认选中的章
        //课程ID
        bundle.putInt(Constant.COURSEID, Integer.parseInt(courseId));
        startActivity(DownloadSelectActivity.class, bundle);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    public void onViewClicked(View view) {
        // Handles the edit/cancel label, select-all, delete, back and "more".
        switch (view.getId()) {
            case R.id.download_ed_edit://编辑/取消
                //点击编辑按钮
                if (downloadEdEdit.getText().toString().equals("编辑")) {
                    // setShowDelete(course, showDelete, checked) returns the list with those flags
                    // applied to every item. Here checkboxes appear, all unchecked.
                    downloadList = DownloadModel.setShowDelete(courseName, true, false);

                    downloadNewAdapter.setNewData(downloadList);//更新适配器
                    //添加展开
                    downloadNewAdapter.expandAll();
                    //赋予初值
                    allCkb.setVisibility(View.VISIBLE);
                    downloadedDel.setVisibility(View.VISIBLE);
                    allCkb.setChecked(false);
                    downloadEdEdit.setText("取消");

                } else if (downloadEdEdit.getText().toString().equals("取消")) {
                    downloadList = DownloadModel.setShowDelete(courseName, false, false);
                    // Clearing the selection makes a later delete click a no-op.
                    downloadedCheckDatas = null;

                    downloadNewAdapter.setNewData(downloadList);//更新适配器
                    //添加展开
                    downloadNewAdapter.expandAll();
                    //重置初值
                    allCkb.setVisibility(View.GONE);
                    downloadedDel.setVisibility(View.GONE);
                    downloadEdEdit.setText("编辑");
                }
                break;
            case R.id.all_ckb://全选
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state; the setChecked calls only reassert it.
                Log.i("zq", "allCkb" + allCkb.isChecked());
                if (allCkb.isChecked()) {
                    allCkb.setChecked(true);
                    //这个数据是全部数据 都挂上了选中状态
                    downloadList = DownloadModel.setShowDelete(courseName, true, true);

                    downloadNewAdapter.setNewData(downloadList);//更新适配器
                    //添加展开
                    downloadNewAdapter.expandAll();
                } else {
                    allCkb.setChecked(false);
                    //这个数据是全部数据 都挂上了非选中状态
                    downloadList = DownloadModel.setShowDelete(courseName, true, false);
                    downloadNewAdapter.setNewData(downloadList);//更新适配器
                    //添加展开
                    downloadNewAdapter.expandAll();
                }
                //然后再获取数据所有的选中的
                downloadedCheckDatas = DownloadModel.getDownloadedCheckDatas(downloadList);
                Log.i("zqdel", "点击获取选中的数据" + downloadedCheckDatas.toString());

                break;
            case R.id.downloaded_del: ///删除
                // With nothing selected the click does nothing, and edit mode stays on.
                if (downloadedCheckDatas == null || downloadedCheckDatas.isEmpty()) {
                    return;
                }
                Log.i("zqdel", "删除点击的数据" + downloadedCheckDatas.toString());

                //调用Service
                DownloadBinder.getInstance(DownloadedNewActivity.this).getDownloadService().calldeleteDownloadInfo(downloadedCheckDatas);
                //调用setShowDelete更新数据
                downloadList = DownloadModel.setShowDelete(courseName, false, false);

                //然后更新界面
                if (downloadList.size() == 0) { //如果没有下载完成的章节，显示空数据布局
                    showEmptyView("当前课程下没有下载完成的数据,快去下载吧!");
                    downloadEdEdit.setVisibility(View.GONE);
                } else {
                    downloadNewAdapter.setNewData(downloadList);//更新适配器
                    //添加展开
                    downloadNewAdapter.expandAll();
                    // Returns the label to browsing mode after delete mode has been turned off.
                    downloadEdEdit.setText("编辑");
                }
                allCkb.setVisibility(View.GONE);
                downloadedDel.setVisibility(View.GONE);
                break;
            case R.id.download_ed_title_back: //返回按钮
                finish();
                break;
            case R.id.downloading_more: //更多弹框
                // The directory request answers through showDataSuccess, which opens
                // DownloadSelectActivity, or through showDataError, which shows a toast.
                downloadedNewPresenter.getCourseDirectory(courseId, null);
                break;
        }
    }

    @Override
    public void onDeleteDownloadedClick(int position) {

    }

    /**
     * onDestroy调用 反注册
     */
    @Override
    public void unRegisterSomething() {
        //反注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering stops sticky events from reaching a destroyed activity. The flags are
            // then reset so the next open starts out of edit mode.
            EventBus.getDefault().unregister(this);
        }

        //重置删除状态为false
        DownloadModel.setShowDelete(courseName, false, false);
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * 点击Item布局播放（一级Item）
     *
     * @param type        类型
     * @param isVideo     是否是video
     * @param parentIndex 父级下标
     * @param name        标题
     * @param videoCode   videocode
     * @param videocode   播放用的videocode
     * @param courseImg   封面图片
     * @param isMixed     是否混合（弹出播放选择框）
     */
    @Override
    public void onDirDownloadedClick(boolean type, boolean isVideo, int parentIndex, String name, String videoCode, String videocode,
                                     String courseImg, boolean isMixed) {
        // Mixed items let the user pick; the choice comes back through onChoosePlayClick with the
        // same arguments.
        if (isMixed) {
            Log.i("zq", "点击混合弹窗" + videocode);
            choosePlayTypePop.setData(type, isVideo, parentIndex, name, videoCode, videocode, courseImg);
            choosePlayTypePop.showPopupWindow();
        } else {
            // The video screen gets the item name as COURSE_NAME. The audio screen gets the course
            // name there, with the item name as CATALOG_NAME.
            if (isVideo) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.COURSE_NAME, name);
                // The lowercase videocode parameter, not videoCode, is the one used for playback.
                bundle.putString(Constant.DOWNLOAD_VIDEOCODE, videocode);
                bundle.putString(Constant.COURSEID, courseId);
                startActivity(LocalVideoPlayActivity.class, bundle);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.COURSE_NAME, courseName);

                bundle.putString(Constant.CATALOG_NAME, name);
                bundle.putString(Constant.COURSE_URL_KEY, videocode);
                bundle.putInt(Constant.PARENT_INDEX, parentIndex);
                bundle.putString(Constant.COURSE_IMG_KEY, courseImg);
                bundle.putString(Constant.COURSEID, courseId);
                startActivity(AudioLocalPlayActivity.class, bundle);
            }
        }


    }

    /**
     * 点击一级Item选中状态，更新 CheckBox 内部数值
     */
    @Override
    public void checkEvent() {
        //1、获取所有选中的数据
        downloadedCheckDatas = DownloadModel.getDownloadedCheckDatas(downloadList);
        //2、赋值allckb状态
        if (downloadedCheckDatas.size() == DownloadModel.getDownloadedNum(downloadList)) {
            allCkb.setChecked(true);
        } else {
            allCkb.setChecked(false);
        }

        Log.i("zqdel", "点击获取选中的数据" + downloadedCheckDatas.toString());

    }

    /**
     * 选中时，添加附属
     *
     * @param brotherId id
     */
    @Override
    public void addBrother(String brotherId) {
        Log.i("zeb", "Ac章节选中添加附属" + brotherId + "-----" + downloadedCheckDatas);
        // The contains check keeps ids unique.
        if (downloadedCheckDatas != null && !downloadedCheckDatas.contains(brotherId)) {
            downloadedCheckDatas.add(brotherId);
        }

    }

    /**
     * 取消选中时，移除附属
     *
     * @param brotherId id
     */
    @Override
    public void removeBrother(String brotherId) {
        Log.i("zeb", "Ac章节移除添加附属" + brotherId + "-----" + downloadedCheckDatas);
        if (downloadedCheckDatas != null && downloadedCheckDatas.contains(brotherId)) {
            // remove(Object) drops only the first match, which is enough because addBrother never
            // adds duplicates.
            downloadedCheckDatas.remove(brotherId);
        }

    }

    /**
     * 播放选择框选择好了
     *
     * @param type        类型
     * @param isVideo     是否是video
     * @param parentIndex 父级下标
     * @param name        标题
     * @param videoCode   videocode
     * @param videocode   播放用的videocode
     * @param courseImg   封面
     */
    @Override
    public void onChoosePlayClick(boolean type, boolean isVideo, int parentIndex, String name, String videoCode, String videocode, String courseImg) {

        // Same routing as the non-mixed branch of onDirDownloadedClick, with the popup's isVideo
        // deciding between the video and audio screens.
        if (isVideo) { //点击跳转到视频界面
            Log.i("zq", "弹窗选择视频" + videocode);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, name);
            bundle.putString(Constant.DOWNLOAD_VIDEOCODE, videocode);
            startActivity(LocalVideoPlayActivity.class, bundle);
        } else { //点击跳转到音频界面
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, courseName);
            bundle.putString(Constant.CATALOG_NAME, name);
            bundle.putString(Constant.COURSE_URL_KEY, videocode);
            bundle.putInt(Constant.PARENT_INDEX, parentIndex);
            bundle.putString(Constant.COURSE_IMG_KEY, courseImg);
            startActivity(AudioLocalPlayActivity.class, bundle);
        }
    }
}
