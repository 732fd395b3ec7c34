/*
 * Shows the list of all classes in a pull-to-refresh RecyclerView and pages through it with the
 * presenter. Each request goes through presenter.getClassAllList with the page number held in
 * currentPage. showDataSuccess then replaces the adapter's data on page 1 and appends it on any
 * later page. Both showDataSuccess and applyResult stop the refresh and load-more indicators.
 * Pull-down refresh, updateEvent and a LoginEvent from EventBus all restart at page 1. Load-more
 * advances the page only when the presenter reports more data. Tapping an item opens that class's
 * details for a stored user, or the login screen otherwise.
 */
package com.talrivel.zhuoyue.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.adapter.ClassAllListAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.community.ClassDetailsActivity;
import com.talrivel.zhuoyue.contract.ClassAllListContract;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.entity.LoginEvent;
import com.talrivel.zhuoyue.presenter.ClassAllListPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部班级列表
 */
public class ClassAllListFragment extends BaseFragment<ClassAllListPresenter, ClassAllEntity>
        implements ClassAllListContract.View, BaseQuickAdapter.OnItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout classAllRefresh;
    RecyclerView classAllListView;

    /**
     * Cached by getInstance and returned on every later call, so all callers share one fragment
     * object.
     */
    private static ClassAllListFragment instance;
    private ClassAllListPresenter presenter;
    private ClassAllListAdapter adapter;

    private List<ClassAllEntity.EntityBean.ListBean> classList;
    private BGAMeiTuanRefreshViewHolder refreshHolder;

    /**
     * One-based page of the latest request; showDataSuccess reads it to choose between replacing
     * and appending.
     */
    private int currentPage = 1;

    public static ClassAllListFragment getInstance() {
        // Locking on the class object keeps two threads from each creating a fragment while
        // instance is still null.
        synchronized (ClassAllListFragment.class) {
            if (instance == null) {
                instance = new ClassAllListFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_all_list;
    }

    @Override
    public ClassAllListPresenter getPresenter() {
        // Builds a new presenter on each call and stores it; initData and every paging method use
        // the stored one.
        presenter = new ClassAllListPresenter(getActivity());
        return presenter;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_all_refresh;
    }

    @Override
    protected void initView() {
        // initData hands this same list to the adapter as its backing data.
        classList = new ArrayList<>();
        classAllRefresh.setDelegate(this);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        classAllRefresh.setRefreshViewHolder(refreshHolder);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Guarded so that a repeated initData does not register twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.attachView(this, getActivity());
        showLoadingView();

        adapter = new ClassAllListAdapter(R.layout.item_class_all_list, classList);
        adapter.setOnItemClickListener(this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);

        classAllListView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        classAllListView.setAdapter(adapter);

        // The first load always starts at page 1 with a null name.
        getNewData(null);
    }

    private void getNewData(String nickName) {
        currentPage = 1;
        presenter.getClassAllList(nickName, currentPage);
    }

    @Override
    public void showDataError(String errorMsg) {
        // An error text equal to the logout string is handled through MainActivity's logout dialog
        // instead of a toast; the cast requires the fragment to be hosted by MainActivity.
        if (getResources().getString(R.string.logout).equals(errorMsg)) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.showLogoutDialog();
        } else {
            showShortToast(errorMsg);
        }
    }

    @Override
    public void showDataSuccess(ClassAllEntity classAllEntity) {
        // Example: after a pull-down refresh, currentPage is 1 and the new list replaces the old
        // one. After two load-mores it is 3, and the page-3 list is appended.
        if (currentPage == 1) {
            adapter.setNewData(classAllEntity.getEntity().getList());
        } else {
            adapter.addData(classAllEntity.getEntity().getList());
        }
        // Both indicators are stopped, whichever action started the request.
        classAllRefresh.endRefreshing();
        classAllRefresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {
        classAllRefresh.endRefreshing();
        classAllRefresh.endLoadingMore();
    }

    @Override
    protected void doRetry() {
        // Retries the page that was last requested rather than page 1, so a failed load-more
        // repeats that same page.
        presenter.getClassAllList(null, currentPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A stored user id of -1 sends the tap to LoginActivity with the base class's bundleHere
        // instead of opening the class.
        if (PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY) != -1) {
            ClassAllEntity.EntityBean.ListBean classAllListBean = (ClassAllEntity.EntityBean.ListBean) adapter.getItem(position);
            // The class id goes in as a String, and the large mobile image URL is stored under
            // USER_HEAD_URL.
            Bundle bundle = BundleFactory.builder()
                    .putData(Constant.CLASS_ID_KEY, String.valueOf(classAllListBean.getId()))
                    .putData(Constant.CLASS_NAME, classAllListBean.getName())
                    .putData(Constant.USER_HEAD_URL, classAllListBean.getImageMap().getMobileUrlMap().getLarge())
                    .end();
            startActivity(ClassDetailsActivity.class, bundle);
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        presenter.getClassAllList(null, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load, so no request is
        // made and currentPage stays unchanged.
        boolean isMore = presenter.isLoadMore;
        if (!isMore) {
            return false;
        }
        // The page is advanced before the request so that showDataSuccess sees a page above 1 and
        // appends.
        currentPage++;
        presenter.getClassAllList(null, currentPage);
        return true;
    }

    @Override
    public void onAddClassSuccess(AddClassEntity addClassEntity) {
        showShortToast(addClassEntity.getMessage());
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        refreshHolder = null;
    }

    @Override
    public void updateEvent() {
        currentPage = 1;
        presenter.getClassAllList(null, currentPage);
    }

    /**
     * EventBus delivers this on the main thread, so the reload is started from UI-thread code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(LoginEvent loginEvent) {
        currentPage = 1;
        presenter.getClassAllList(null, currentPage);
    }
}
