/*
 * Base for activities that show a presenter's data. onCreate registers the screen with AppManager,
 * sets the layout, binds views, reads the saved user id, gets the subclass's presenter and the
 * view to cover with state views, then calls initView, initToolbar and initData in that order. The
 * BaseViewI show methods draw loading, empty and retry states on a StateLayer over that view, and
 * the retry button calls reloadActivity. Lifecycle steps are also passed to Callback, permission
 * results go to EasyPermissions, and onDestroy undoes the setup.
 */
package com.talrivel.zhuoyue.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity基类, P为界面的Presenter, E为请求成功时返回的实体
 */
public abstract class BaseActivity<P extends BasePresenter, E> extends AppCompatActivity implements BaseViewI<E> {

    protected P mPresenter;
    /**
     * Extras for the login screen, carrying TO_LOGIN_TYPE 1; showLogoutDialog passes them on.
     */
    protected Bundle bundleHere;
    /**
     * Read once in onCreate; it is Constant.USERDEFAULTID when no user id is saved.
     */
    protected int localUserId;
    protected Context context;
    private Unbinder unbinder;
    /**
     * Built in onCreate; every show method goes through it.
     */
    private StateLayer stateLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Callback.onCreate(this);
        AppManager.getAppManager().addActivity(this);
        context = this;
        // A layout id of 0 skips setContentView.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Runs after setContentView because ButterKnife looks up the bound views in the content
        // set there.
        unbinder = ButterKnife.bind(this);
        bundleHere = new Bundle();
        bundleHere.putInt(Constant.TO_LOGIN_TYPE, 1);
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY, Constant.USERDEFAULTID);
        mPresenter = getPresenter();
        // injectTarget is called only here, after the layout and presenter exist. A view it would
        // return later has no effect, and a null target makes every state view a no-op.
        stateLayer = new StateLayer(injectTarget(), this::reloadActivity);
        // The subclass hooks run last, so they can use the bound views, mPresenter and the state
        // views.
        initView();
        initToolbar();
        initData();
    }

    // Lifecycle hooks reported to the PelroVo agent, as its build weaves them into activities (BindingCardActivity)
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Callback.onPostCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Callback.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Callback.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Callback.onResume(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Callback.onPostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Callback.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Callback.onStop(this);
    }

    /** Hands the answer on to EasyPermissions, which runs the screen's @AfterPermissionGranted method. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy, in this order: subclass unregistering, presenter
        // detach, view unbinding, then removal from AppManager.
        unRegisterSomething();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The subclass hook runs before the default back handling, which finishes the activity.
        onBackPressedEvent();
        super.onBackPressed();
    }

    /**
     * 布局id
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * 加载中/空数据/重新加载等状态视图所覆盖的View, 为null时不显示状态视图
     */
    protected abstract View injectTarget();

    /**
     * 点击"重新加载"
     */
    protected abstract void reloadActivity();

    protected abstract void initData();

    public P getPresenter() {
        // By default there is no presenter, so mPresenter stays null and onDestroy skips
        // detachView.
        return null;
    }

    protected void initView() {
    }

    protected void initToolbar() {
    }

    public void onBackPressedEvent() {
    }

    public void unRegisterSomething() {
    }

    public void unRegisterSomething(Object subscriber) {
        // Unregisters only when the subscriber is registered, so a second call does nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public void showLoadingView() {
        // Each show call first clears whatever the layer showed, so only one state is visible at a
        // time.
        stateLayer.showLoading();
    }

    @Override
    public void showContentView() {
        // Hides the layer without removing it; the next show call makes it visible again.
        stateLayer.hide();
    }

    @Override
    public void showEmptyView(String msg) {
        // An image resource of 0 means no image is added above the message.
        stateLayer.showMessage(0, msg, false);
    }

    @Override
    public void showRetryView() {
        // The retry and network-error states add a "重新加载" button that calls reloadActivity; the
        // empty states do not.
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

    public void showDiyView(int imageRes, String msg) {
        // A non-zero imageRes is shown above the message, with no retry button.
        stateLayer.showMessage(imageRes, msg, false);
    }

    public void showShortToast(String msg) {
        ToastUtil.showShort(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 登录过期, 提示重新登录
     */
    public void showLogoutDialog() {
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("登录已过期,请重新登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("重新登录", (dialog, which) -> {
                    // Resets the stored user id to the default and clears the token in both
                    // preferences and the static copy on DemoApplication, then opens LoginActivity
                    // with bundleHere.
                    PreferencesUtils.putInt(this, Constant.USERIDKEY, Constant.USERDEFAULTID);
                    PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, "");
                    DemoApplication.userLoginToken = "";
                    startActivity(LoginActivity.class, bundleHere);
                })
                .show();
    }

    protected void setStatusBarNormal() {
        // Colors the status bar white through StatusBarCompat.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
    }

    /**
     * 半透明状态栏
     */
    protected void setHalfTransparent() {
        // FLAG_TRANSLUCENT_STATUS makes the status bar translucent so the layout can draw behind
        // it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 盖在目标View上的状态视图(加载中/空数据/重新加载), 第一次显示时才加入界面
     */
    static final class StateLayer {

        /**
         * The view the layer covers. layer stays null until the first show call finds this target
         * attached to a parent.
         */
        private final View target;
        private final Runnable retry;
        private FrameLayout layer;

        StateLayer(View target, Runnable retry) {
            this.target = target;
            this.retry = retry;
        }

        void showLoading() {
            FrameLayout layer = layer();
            if (layer != null) {
                // A centered ProgressBar is the whole loading state.
                layer.addView(new ProgressBar(layer.getContext()), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }

        void showMessage(int imageRes, String msg, boolean canRetry) {
            FrameLayout layer = layer();
            if (layer == null) {
                return;
            }
            Context context = layer.getContext();
            // The box stacks an optional image, the grey message padded 20px above and below, and
            // an optional retry button, all centered in the layer.
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            if (imageRes != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(imageRes);
                box.addView(image);
            }
            TextView text = new TextView(context);
            text.setText(msg);
            text.setTextColor(Color.GRAY);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 20, 0, 20);
            box.addView(text);
            if (canRetry) {
                Button button = new Button(context);
                button.setText("重新加载");
                button.setOnClickListener(v -> retry.run());
                box.addView(button);
            }
            layer.addView(box, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        void hide() {
            // If no show call has created the layer yet, there is nothing to hide.
            if (layer != null) {
                layer.setVisibility(View.GONE);
            }
        }

        /**
         * 清空并显示状态层, 没有目标View时返回null
         */
        private FrameLayout layer() {
            // With no target, or a target not attached to a parent, there is nowhere to insert the
            // layer, so every show call does nothing.
            if (target == null || target.getParent() == null) {
                return null;
            }
            if (layer == null) {
                ViewGroup parent = (ViewGroup) target.getParent();
                int index = parent.indexOfChild(target);
                layer = new FrameLayout(target.getContext());
                // The white background and clickable flag keep the content underneath from showing
                // through or receiving taps.
                layer.setBackgroundColor(Color.WHITE);
                layer.setClickable(true);
                // Giving the layer the target's Z makes child order alone decide that the layer
                // draws on top, even when the target is elevated.
                layer.setTranslationZ(target.getZ());
                if (parent instanceof RelativeLayout) {
                    //与目标View同一位置, 兄弟View对目标id的相对位置不变
                    if (target.getId() == View.NO_ID) {
                        // The alignment rules below need an id, so one is generated if the target
                        // has none.
                        target.setId(View.generateViewId());
                    }
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Aligning all four edges stretches the layer over the target despite
                    // WRAP_CONTENT. Adding it at index + 1 makes it draw after the target.
                    params.addRule(RelativeLayout.ALIGN_LEFT, target.getId());
                    params.addRule(RelativeLayout.ALIGN_TOP, target.getId());
                    params.addRule(RelativeLayout.ALIGN_RIGHT, target.getId());
                    params.addRule(RelativeLayout.ALIGN_BOTTOM, target.getId());
                    parent.addView(layer, index + 1, params);
                } else {
                    //用FrameLayout包住目标View, 状态层盖在其上
                    ViewGroup.LayoutParams params = target.getLayoutParams();
                    // The wrapper takes the target's old index and layout params, so the parent
                    // lays it out where the target was. The layer is added second, so it draws
                    // over the target.
                    parent.removeViewAt(index);
                    FrameLayout wrapper = new FrameLayout(target.getContext());
                    wrapper.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    wrapper.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    parent.addView(wrapper, index, params);
                }
            }
            // Every call clears the previous state's views, so the caller adds the new state's
            // views to an empty, visible layer.
            layer.removeAllViews();
            layer.setVisibility(View.VISIBLE);
            return layer;
        }
    }
}
