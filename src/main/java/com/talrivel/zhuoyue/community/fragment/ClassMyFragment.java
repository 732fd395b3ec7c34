/*
 * Shows the signed-in user's class list one page at a time. ClassMyPresenter fetches page
 * currentPage and calls back. showDataSuccess replaces the list on page 1 and appends to it
 * otherwise, while onDataEmpty and onDataNoEmpty swap the list for a message layout.
 * Pull-to-refresh, retry, login and MyClassListRefreshEvent all restart at page 1. Loading more
 * advances the page only while the presenter's isLoadMore is set. Each result callback ends by
 * stopping the refresh layout's spinners.
 */
package com.talrivel.zhuoyue.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.adapter.ClassMyListAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.community.ClassDetailsActivity;
import com.talrivel.zhuoyue.contract.ClassMyContract;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.entity.LoginEvent;
import com.talrivel.zhuoyue.entity.MyClassListRefreshEvent;
import com.talrivel.zhuoyue.fragment.ClassFragment;
import com.talrivel.zhuoyue.presenter.ClassMyPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的班级(圈子)列表
 */
public class ClassMyFragment extends BaseFragment<ClassMyPresenter, ClassAllEntity>
        implements ClassMyContract.View, BaseQuickAdapter.OnItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Filled by ClassMyFragment_ViewBinding when the base class binds the view, and set back to
     * null on destroy.
     */
    BGARefreshLayout classMyRefresh;
    RecyclerView classMyListView;
    LinearLayout classMyEmptyLayout;
    TextView classMyEmptyMessage;
    TextView classMyGoJoin;

    /**
     * getInstance keeps handing back this one fragment, so its fields, currentPage included, carry
     * over between uses of its view.
     */
    private static ClassMyFragment instance;
    /**
     * Same object as the base mPresenter, since getPresenter stores what it returns; a new one is
     * made each time the view is created.
     */
    private ClassMyPresenter presenter;
    private ClassMyListAdapter adapter;

    private int currentPage = 1;

    public static ClassMyFragment getInstance() {
        synchronized (ClassMyFragment.class) {
            if (instance == null) {
                instance = new ClassMyFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_my_list;
    }

    @Override
    public ClassMyPresenter getPresenter() {
        presenter = new ClassMyPresenter(getActivity());
        return presenter;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_my_refresh;
    }

    @Override
    protected void initView() {
        classMyRefresh.setDelegate(this);
        classMyRefresh.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        //还没有加入班级时,前去全部班级
        classMyGoJoin.setOnClickListener(view -> {
            // A stored id equal to USERDEFAULTID counts as signed out and opens login with
            // bundleHere. Otherwise, when nested in ClassFragment, it asks the parent to move to
            // position 0.
            if (PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY, Constant.USERDEFAULTID) == Constant.USERDEFAULTID) {
                startActivity(LoginActivity.class, bundleHere);
            } else if (getParentFragment() instanceof ClassFragment) {
                ((ClassFragment) getParentFragment()).setPosition(0);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData runs on each view creation, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Attaching before the first request gives the presenter a view to call back.
        presenter.attachView(this, getActivity());
        showLoadingView();

        adapter = new ClassMyListAdapter(R.layout.item_class_all_list, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classMyListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classMyListView.setAdapter(adapter);

        // Reset because the shared instance may keep a higher page from an earlier view.
        currentPage = 1;
        presenter.getMyClassList(currentPage);
    }

    @Override
    public void showDataSuccess(ClassAllEntity classAllEntity) {
        classMyEmptyLayout.setVisibility(View.GONE);
        classMyRefresh.setVisibility(View.VISIBLE);
        // For example, after one load-more currentPage is 2, and the new rows are added after
        // those from page 1.
        if (currentPage == 1) {
            adapter.setNewData(classAllEntity.getEntity().getList());
        } else {
            adapter.addData(classAllEntity.getEntity().getList());
        }
        applyResult();
    }

    /**
     * 还没有加入任何班级
     *
     * @param userName 用户名称
     */
    @Override
    public void onDataEmpty(String userName) {
        showEmptyLayout(userName + ",您还没有加入任何班级");
    }

    /**
     * 没有返回班级数据(如未登录)
     */
    @Override
    public void onDataNoEmpty(ClassAllEntity classAllEntity) {
        showEmptyLayout(classAllEntity.getMessage());
    }

    /**
     * Hiding the refresh layout also hides the list, which reappears on the next successful load.
     */
    private void showEmptyLayout(String message) {
        applyResult();
        classMyEmptyMessage.setText(message);
        classMyEmptyLayout.setVisibility(View.VISIBLE);
        classMyRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showDataError(String errorMsg) {
        applyResult();
        // A message matching the logout string opens MainActivity's logout dialog when that
        // activity is the host. Any other message, or any other host, gets a toast.
        if (getResources().getString(R.string.logout).equals(errorMsg) && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLogoutDialog();
        } else {
            showShortToast(errorMsg);
        }
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {
        classMyRefresh.endRefreshing();
        classMyRefresh.endLoadingMore();
    }

    @Override
    protected void doRetry() {
        currentPage = 1;
        presenter.getMyClassList(currentPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClassAllEntity.EntityBean.ListBean bean = (ClassAllEntity.EntityBean.ListBean) adapter.getItem(position);
        // Returns without opening details when the adapter has no item at that position.
        if (bean == null) {
            return;
        }
        Bundle bundle = BundleFactory.builder()
                .putData(Constant.CLASS_ID_KEY, String.valueOf(bean.getId()))
                .putData(Constant.CLASS_NAME, bean.getName())
                .putData(Constant.USER_HEAD_URL, bean.getImageMap().getMobileUrlMap().getLarge())
                .end();
        startActivity(ClassDetailsActivity.class, bundle);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        presenter.getMyClassList(currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no more pages are loading.
        if (!presenter.isLoadMore) {
            return false;
        }
        // The page advances before the request, so showDataSuccess sees a value above 1 and
        // appends.
        currentPage++;
        presenter.getMyClassList(currentPage);
        return true;
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Signing in reloads from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(LoginEvent loginEvent) {
        currentPage = 1;
        presenter.getMyClassList(currentPage);
    }

    /**
     * 发表话题等操作后刷新我的班级
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyClassListRefresh(MyClassListRefreshEvent event) {
        currentPage = 1;
        presenter.getMyClassList(currentPage);
    }
}
