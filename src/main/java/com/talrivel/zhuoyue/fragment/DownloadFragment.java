/*
 * Lists finished course downloads and shows a banner with the count of downloads still in
 * progress. initView sets up the RecyclerView and adapter and registers this fragment with
 * EventBus. initList rebuilds the list from DownloadModel and runs from initData, from onResume
 * and whenever a DOWNLOAD_FINISH message arrives. Tapping a course opens DownloadedNewActivity
 * with its id, name and index, and tapping the banner opens DownloadingActivity.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.DownloadedNewActivity;
import com.talrivel.zhuoyue.activity.DownloadingActivity;
import com.talrivel.zhuoyue.adapter.DownloadedAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.course96k.Message.Cons;
import com.talrivel.zhuoyue.course96k.Message.DownloadMessage;
import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.zhuoyue.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.zhuoyue.entity.DownloadedEntity;
import com.talrivel.zhuoyue.model.DownloadModel;
import com.talrivel.zhuoyue.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_download;
    }

    private List<OwnDownloadInfo> ownDownloadInfos;
    //下载器所有数据
    private OwnDownloadInfoDao downloadInfoDao;
    //已下载课程id
    private ArrayList<String> downloadedIds;
    //已下载课程详情
    private ArrayList<OwnDownloadInfo> ownDownloadList;
    //已下载 课程按照课程id分组集合
    private ArrayList<DownloadedEntity> downloadedListData;


    @Override
    protected int injectTarget() {
        return 0;
    }

    private static DownloadFragment instance;

    /**
     * Creates the single shared instance lazily, inside a lock on the class, so concurrent first
     * calls cannot each create one.
     */
    public static DownloadFragment getInstance() {
        synchronized (DownloadFragment.class) {
            if (instance == null) {
                instance = new DownloadFragment();
            }
        }
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to this screen, so downloads that finished elsewhere show up
        // even without an event.
        initList();
    }

    @Override
    protected void initView() {
        downloadedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        // An existing list is reused and cleared, so a re-created view starts empty until initList
        // fills it.
        if (downloadedListData == null) {
            downloadedListData = new ArrayList<>();
        } else {
            downloadedListData.clear();
        }
        downloadedAdapter = new DownloadedAdapter(R.layout.item_downloaded_course, downloadedListData);
        downloadedAdapter.setOnItemClickListener(this);
        downloadedRecyclerView.setAdapter(downloadedAdapter);
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again without an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unRegisterSomething() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initList();
    }


    LinearLayout myDownloading;
    TextView downloadingNum;
    RecyclerView downloadedRecyclerView;
    private DownloadedAdapter downloadedAdapter;

    /**
     * The subscription is sticky, so registering also delivers the last sticky DownloadMessage at
     * once, and a finish posted before registration still triggers a refresh; other message types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDownloadServiceEvent(DownloadMessage message) {
        switch (message.type) {
            case Cons.DOWNLOAD_FINISH:
                initList();
                break;
        }
    }

    public void onViewClicked() {
        startActivity(DownloadingActivity.class);
    }

    /**
     * Uses downloadedAdapter and the bound views, so it must not run before initView. With 0
     * downloads in progress the banner is hidden; with 3 it is shown and reads "3".
     */
    public void initList() {
        int downloadingNumber = DownloadModel.getDownloadingNum();
        if (downloadingNumber == 0) {
            myDownloading.setVisibility(View.GONE);
        } else {
            myDownloading.setVisibility(View.VISIBLE);
            downloadingNum.setText(String.valueOf(downloadingNumber));
        }
        handleData();
        downloadedAdapter.setNewData(downloadedListData);
    }

    private void handleData() {
        // Builds a new list from the values of the map returned by getDownloadedData, one entry
        // per value; the old list object is replaced rather than refilled, so setNewData must be
        // given this new reference.
        downloadedListData = new ArrayList<>(DownloadModel.getDownloadedData().values());
        Log.i("zqdown", downloadedListData.size() + "已完成的集合数据");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's current data at the tapped position, and its course
        // id, name and index travel to the next screen under the Constant keys in the Bundle.
        DownloadedEntity downloadedEntity = (DownloadedEntity) adapter.getItem(position);
        downloadedEntity.getCourseName();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.COURSEID, downloadedEntity.getCourseId());
        bundle.putString(Constant.COURSE_NAME,downloadedEntity.getCourseName());
        bundle.putInt(Constant.COURSE_DIR_INDEX,downloadedEntity.getCourseIndex());
        startActivity(DownloadedNewActivity.class, bundle);
    }
}
