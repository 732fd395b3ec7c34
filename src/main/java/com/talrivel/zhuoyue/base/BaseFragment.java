/*
 * Base for MVP screens. onCreateView inflates the subclass layout, binds views with ButterKnife,
 * reads the stored user id, obtains the presenter and builds a state layer over the view whose id
 * injectTarget gives; it then calls initView and initData, in that order. The BaseViewI state
 * methods all go to that layer, and its retry action calls doRetry. onDestroyView runs the
 * subclass cleanup, detaches the presenter and then unbinds the views. When the fragment is shown
 * again, through hide/show or a pager's visibility hint, showFragment rereads the user id.
 */
package com.talrivel.zhuoyue.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment基类, P为界面的Presenter, E为请求成功时返回的实体
 */
public abstract class BaseFragment<P extends BasePresenter, E> extends Fragment implements BaseViewI<E> {

    protected P mPresenter;
    protected Bundle bundleHere;
    protected int localUserId;
    protected Context mContext;
    private Unbinder unbinder;
    private BaseActivity.StateLayer stateLayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        bundleHere = new Bundle();
        // Subclasses pass this bundle to the login screen; it marks the request with TO_LOGIN_TYPE
        // 1.
        bundleHere.putInt(Constant.TO_LOGIN_TYPE, 1);
        // Falls back to USERDEFAULTID when nothing is stored, which ClassMyFragment treats as
        // signed out.
        localUserId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        mPresenter = getPresenter();
        // An id of 0 leaves target null; otherwise the lookup runs inside the inflated layout, so
        // the id may also be the root itself.
        View target = injectTarget() == 0 ? null : view.findViewById(injectTarget());
        if (target == view) {
            //状态视图要盖在根布局上, 给根布局包一层
            FrameLayout root = new FrameLayout(mContext);
            if (view.getLayoutParams() != null) {
                root.setLayoutParams(view.getLayoutParams());
            }
            // The original root fills the wrapper, and the method returns the wrapper rather than
            // the original root.
            root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view = root;
        }
        stateLayer = new BaseActivity.StateLayer(target, this::doRetry);
        initView();
        // initData runs last, after the views are bound and the presenter exists, because
        // subclasses start their requests there.
        initData(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        unRegisterSomething();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Unbinding nulls the bound view fields, so it comes after the subclass hook, which can
        // still reach its views.
        unbinder.unbind();
        super.onDestroyView();
    }

    /** Hands the answer on to EasyPermissions, which runs the fragment's @AfterPermissionGranted method. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showFragment();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists, as with pager fragments, so showFragment
        // only runs once getView is non-null.
        if (isVisibleToUser && getView() != null) {
            showFragment();
        }
    }

    protected int getLayoutResource() {
        return 0;
    }

    /**
     * 加载中/空数据/重新加载等状态视图所覆盖的View的id, 为0时不显示状态视图
     */
    protected abstract int injectTarget();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 点击"重新加载"
     */
    protected abstract void doRetry();

    /**
     * Returns null by default, in which case no presenter is detached on destroy.
     */
    public P getPresenter() {
        return null;
    }

    /**
     * 界面重新显示时调用
     */
    protected void showFragment() {
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY, Constant.USERDEFAULTID);
    }

    public void unRegisterSomething() {
    }

    public void updateEvent() {
    }

    public void updateUserInfo(Message event) {
    }

    @Override
    public void showLoadingView() {
        stateLayer.showLoading();
    }

    @Override
    public void showContentView() {
        stateLayer.hide();
    }

    @Override
    public void showEmptyView(String msg) {
        stateLayer.showMessage(0, msg, false);
    }

    @Override
    public void showRetryView() {
        stateLayer.showMessage(0, "加载失败", true);
    }

    @Override
    public void showNetErrorView() {
        stateLayer.showMessage(0, "网络异常,请检查网络连接", true);
    }

    @Override
    public void showCommentEmptyView() {
        stateLayer.showMessage(0, "暂无内容", false);
    }

    public void showShortToast(String msg) {
        ToastUtil.showShort(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
