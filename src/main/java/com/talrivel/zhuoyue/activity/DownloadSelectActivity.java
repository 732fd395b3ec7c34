/*
 * Shows one course package's directory tree so the user can pick a chapter or lesson to download.
 * initData reads the directory entity, package index, course id and order number from the intent
 * extras, and generateDatas turns every package's catalog into an expandable list; only the list
 * at index is shown. A click goes to onDirDownloadClick, which stores the clicked position in
 * fields and in changeDirUIMap. startCourse then works out the catalog id and the id of the entry
 * before it, and asks the presenter for a download code. onCodeSuccess hands the play URL and the
 * stored fields to the download service, and the service's results come back as sticky EventBus
 * messages shown as toasts.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.logger.Logger;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.DownloadSelectAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.binder.DownloadBinder;
import com.talrivel.zhuoyue.contract.DownloadSelectContract;
import com.talrivel.zhuoyue.course96k.Message.Cons;
import com.talrivel.zhuoyue.course96k.Message.DownloadMessage;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.model.DownloadModel;
import com.talrivel.zhuoyue.presenter.DownloadSelectPresenter;
import com.talrivel.zhuoyue.service.ImplDownloadService;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.StorageUtils;
import com.talrivel.zhuoyue.widget.UsualDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadSelectActivity extends BaseActivity<DownloadSelectPresenter, CourseDetailEntity> implements DownloadSelectContract.View, DownloadSelectAdapter.OnDownloadClickListener {
    @BindView(R.id.download_select_title_back)
    ImageView titleBack;
    @BindView(R.id.caching_num)
    TextView cachingNum;
    @BindView(R.id.usable_space)
    TextView usableSpace;
    @BindView(R.id.download_select_list)
    RecyclerView downloadList;
    @BindView(R.id.to_downloading_btn)
    LinearLayout toDownloadingBtn;
    String TAG = "zqdown";
    /**
     * Holds one list per course package, each with that package's top-level catalog entries;
     * generateDatas clears and refills the same instance.
     */
    private ArrayList<ArrayList<MultiItemEntity>> dirsDatas;
    /**
     * 判断变化的目录的是几级目录以及变化的位置
     * level_1 1级目录index,level_2 2级目录index,level_3 3级目录index,level_isCatalog 是否是1有2级目录下的
     */
    private Map<String, Integer> changeDirUIMap = new HashMap<>();
    /**
     * Set only in getPresenter; initView dereferences it, so it is null until getPresenter has
     * run.
     */
    private DownloadSelectPresenter presenter;
    private DownloadSelectAdapter downloadSelectAdapter;
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    /**
     * Position of the course package in directoryEntity's entity list, defaulting to 0; it chooses
     * the list shown and the package used in startCourse and onCodeSuccess.
     */
    private int index;
    private ImplDownloadService downloadService;
    private int packCourseId;
    /**
     * These click fields are read again in onCodeSuccess after the presenter replies, so a later
     * click replaces what that reply uses.
     */
    private boolean isCatalog ,isVideo ;
    private int courseId;
    private int parentCatalogIndex ,catalogIndex;
    private int catalogId;
    private String courseName ,orderNo;
    private String parentName;
    /**
     * Id of the catalog entry just before the clicked one in reading order, or 0 when the clicked
     * entry is the first; it is sent with the download-code request.
     */
    private int prevCatalogId;

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.download_layout);
    }

    @Override
    public void showDataSuccess(CourseDetailEntity entity) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public DownloadSelectPresenter getPresenter() {
        presenter = new DownloadSelectPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_select;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from settings with mobile data and the wifi-only
        // preference still on shows the dialog again; the continue action is empty and the other
        // opens system settings.
        if (NetWorkUtils.isMobileByType(this) && PreferencesUtils.getBoolean(this, Constant.ONLY_WIFI)) {
            UsualDialog dialog = new UsualDialog();
            dialog.setMessage("已设置为仅允许wifi环境下下载，是否继续？");
            dialog.setOnNegativeClickListener("继续下载", () -> {

            });
            dialog.setOnPositiveClickListener("前去设置", () -> {
                startActivity(SysSettingActivity.class);
            });
            dialog.setPositiveColor(R.color.main_color);
            dialog.show(getSupportFragmentManager(), "UsualDialog");
        }

    }

    @Override
    protected void initView() {
        cachingNum.setText(String.valueOf(DownloadModel.getDownloadingNum()));
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));
        presenter.attachView(this, this);
        // The check stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unRegisterSomething() {
        unRegisterSomething(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        cachingNum.setText(String.valueOf(DownloadModel.getDownloadingNum()));
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData() {
        titleBack.setOnClickListener(v -> finish());
        toDownloadingBtn.setOnClickListener(v -> {
            startActivity(DownloadingActivity.class);
        });
        // Without extras directoryEntity stays null, and generateDatas then throws on getEntity.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            directoryEntity = (CourseDetailEntity.DirectoryEntity) bundle.getSerializable(Constant.COURSE_DIR_DATA);
            index = bundle.getInt(Constant.COURSE_DIR_INDEX, 0);
            courseId = bundle.getInt(Constant.COURSEID, 0);
            orderNo = bundle.getString(Constant.ORDER_NUM_KEY);
        }
        initDirData();
        downloadService = DownloadBinder.getInstance(this).getDownloadService();
    }

    private void initDirData() {
        ArrayList<ArrayList<MultiItemEntity>> arrayLists = generateDatas();
        // index must be below the number of packages; expandAll opens the sub-items that
        // generateDatas attached to each top-level entry.
        downloadSelectAdapter = new DownloadSelectAdapter(arrayLists.get(index));
        downloadSelectAdapter.setOnDownloadClickListener(this);
        downloadList.setAdapter(downloadSelectAdapter);
        downloadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        downloadSelectAdapter.expandAll();
    }

    @Override
    public void onDirDownloadClick(boolean isCatalog, boolean isVideo, int parentCatalogIndex, int catalogIndex, int catalogId, String courseName, String parentName) {
        Log.i(TAG, "点击的是否是视频" + isVideo);
        this.isCatalog = isCatalog;
        this.isVideo = isVideo;
        this.parentCatalogIndex = parentCatalogIndex;
        this.catalogIndex = catalogIndex;
        this.catalogId = catalogId;
        this.courseName = courseName;
        this.parentName = parentName;
        // Level 1 is always the activity's package index. isCatalog true is stored as 0 and false
        // as 1, and startCourse treats 0 as a top-level entry and anything else as a sub-entry.
        changeDirUIMap.put(Constant.DIR_LEVEL_1, index);
        changeDirUIMap.put(Constant.DIR_LEVEL_2, parentCatalogIndex);
        changeDirUIMap.put(Constant.DIR_LEVEL_3, catalogIndex);
        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, isCatalog ? 0 : 1);
        startCourse();
    }

    private void startCourse() {
        // The map values are unboxed here, and onDirDownloadClick has put all four keys before
        // this runs.
        if (changeDirUIMap.get(Constant.DIR_LEVEL_1) == -1 || changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == -1) {
            showShortToast("没有有效的课程!");
            return;
        }
        // Any lookup failure, such as an index out of range or a null list, is logged and shown as
        // the same toast as an invalid course.
        try {
            // bean 代表课程包  ---  即 1级目录
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course = directoryEntity.getEntity().get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
            //课程包 id
            packCourseId = course.getId();
            if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) != 0) {
                // 前去播放的是 子目录
                int lv2Index = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                int lv3Index = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean> subCatalogList = course.getCatalogList().get(lv2Index).getSubCatalogList();

                //目录 id
                catalogId = subCatalogList.get(lv3Index).getId();

                // Example with top-level entries A(subs a1, a2) and B(sub b1): b1 gives lv2 1 and
                // lv3 0, so the previous id is a2's; a2 gives a1's; a1 gives 0.
                if (lv3Index == 0) {
                    if (lv2Index == 0) {
                        //最上面,上面没有id了
                        prevCatalogId = 0;
                    } else {
                        //当前目录不是 一级目录下面的第一个的时候,取上一个的最后一个元素 的Id
                        List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = course.getCatalogList();
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = catalogList.get(lv2Index - 1);
                        // When the preceding top-level entry has no sub list, its own id is used;
                        // an empty but non-null sub list makes size() - 1 equal -1, which throws
                        // into the catch.
                        if (catalogListBean.getSubCatalogList() != null) {
                            prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                        } else {
                            prevCatalogId = catalogListBean.getId();
                        }

                    }
                } else {
                    prevCatalogId = subCatalogList.get(lv3Index - 1).getId();
                }
            } else {
                // 前去播放的是 大标题
                int lv2Index = changeDirUIMap.get(Constant.DIR_LEVEL_2);

                // Top-level click with the same example: B takes a2's id as previous, because A's
                // last sub-entry precedes it, and A gives 0.
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean =
                        course.getCatalogList().get(lv2Index);
                catalogId = catalogListBean.getId();
                if (lv2Index == 0) {
                    //就是最上面,上面没有id了
                    prevCatalogId = 0;
                } else {
                    //当前目录不是 一级目录下面的第一个的时候,取上一个的最后一个元素 的Id
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = course.getCatalogList();
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean2 = catalogList.get(lv2Index - 1);
                    if (catalogListBean2.getSubCatalogList() != null) {
                        prevCatalogId = catalogListBean2.getSubCatalogList().get(catalogListBean2.getSubCatalogList().size() - 1).getId();
                    } else {
                        prevCatalogId = catalogListBean2.getId();
                    }
                }
            }
            //去查询下载码
            presenter.getResDownloadCode(packCourseId + "", catalogId + "", courseId + "", prevCatalogId + "");
        } catch (Exception e) {
            Logger.i(e.getMessage());
            showShortToast("没有有效的课程!");
        }
    }

    @Override
    public void onCodeSuccess(PlayCodeInfoEntity entity) {
        // Not inside a try, so a missing entity or material here throws out of the callback.
        String playUrl = entity.getEntity().getMaterial().getPlayUrl();
        Log.i("wtf", "videoCode:" + playUrl);
        // The cover image and name come from the package at index; the other arguments are the
        // fields stored by the last click.
        downloadService.gotoDownload(playUrl, isCatalog, isVideo, parentCatalogIndex, catalogIndex, packCourseId,
                directoryEntity.getEntity().get(index).getCourse().getImageMap().getMobileUrlMap().getLarge(),
                directoryEntity.getEntity().get(index).getCourse().getCourseName(),
                courseName, parentName, index);
        cachingNum.setText(String.valueOf(DownloadModel.getDownloadingNum()));
    }

    /**
     * Being sticky, a message posted before registration is delivered when initView registers;
     * message types other than these three are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage message) {
        if (message.type == Cons.HASDOWNLOAD) {
            showShortToast("该文件已在下载列表中!");
        } else if (message.type == Cons.ADD_DOWNLOAD_SUCCESS) {
            showShortToast("添加至下载列表成功!");
        } else if (message.type == Cons.DOWNLOAD_ERROR) {
            showShortToast("源文件错误,下载失败!");
        }
    }

    /**
     * Builds one list per package holding only its top-level entries; each entry's sub list is
     * copied into its expandable sub-items.
     */
    private ArrayList<ArrayList<MultiItemEntity>> generateDatas() {
        if (null == dirsDatas) {
            dirsDatas = new ArrayList<>();
        } else {
            dirsDatas.clear();
        }
        List<CourseDetailEntity.DirectoryEntity.EntityBean> infos = directoryEntity.getEntity();
        if (null != infos) {
            // A null entity list leaves dirsDatas empty, and initDirData's get(index) then throws.
            for (int i = 0; i < infos.size(); i++) {
                ArrayList<MultiItemEntity> res = new ArrayList<>();
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course = infos.get(i).getCourse();
                List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogBeanList = course.getCatalogList();
                for (int j = 0; j < catalogBeanList.size(); j++) {
                    res.add(catalogBeanList.get(j));
                    // The hasSubItem check keeps sub-items from being added twice when the same
                    // entity objects are processed again.
                    if (catalogBeanList.get(j).getSubCatalogList() != null && !catalogBeanList.get(j).hasSubItem()) {
                        for (int k = 0; k < catalogBeanList.get(j).getSubCatalogList().size(); k++) {
                            catalogBeanList.get(j).addSubItem(catalogBeanList.get(j).getSubCatalogList().get(k));
                        }
                    }
                }
                dirsDatas.add(res);
            }
        }
        return dirsDatas;
    }
}
