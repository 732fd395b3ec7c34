/*
 * Runs a three-step password-reset screen where three fragments share one container and only one
 * is visible at a time. initView registers with EventBus and adds all three fragments in one
 * transaction, showing the first. After that, changeFragment swaps which step is visible whenever
 * a Message arrives whose what field names a step. The fragmentTransaction field is replaced
 * before every commit, and unRegisterSomething undoes the EventBus registration.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.fragment.ForgetPwdFragmentOne;
import com.talrivel.zhuoyue.fragment.ForgetPwdFragmentThree;
import com.talrivel.zhuoyue.fragment.ForgetPwdFragmentTwo;
import com.talrivel.zhuoyue.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.forget_pwd_title_back)
    ImageView forgetPwdTitleBack;
    @BindView(R.id.forget_pwd_fragment)
    FrameLayout forgetPwdFragment;
    /**
     * Kept so onSaveInstanceState can start its removal transaction without looking the manager up
     * again.
     */
    private FragmentManager supportFragmentManager;
    /**
     * Reassigned before each use, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private Fragment forgetPwdFragmentOne;
    private Fragment forgetPwdFragmentTwo;
    private Fragment forgetPwdFragmentThree;

    @Override
    public void setAdapter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the superclass restores no saved state,
        // including previously attached fragments.
        super.onCreate(null);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // Fragments are created only while the fields are still null, so a repeated initView
        // reuses the existing instances.
        if (forgetPwdFragmentOne == null) {
            forgetPwdFragmentOne = new ForgetPwdFragmentOne();
        }
        if (forgetPwdFragmentTwo == null) {
            forgetPwdFragmentTwo = new ForgetPwdFragmentTwo();
        }
        if (forgetPwdFragmentThree == null) {
            forgetPwdFragmentThree = new ForgetPwdFragmentThree();
        }
        // All three fragments go into the same container, and the isAdded checks keep any of them
        // from being added twice.
        if (!forgetPwdFragmentOne.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentOne);
        }
        if (!forgetPwdFragmentTwo.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentTwo);
        }
        if (!forgetPwdFragmentThree.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentThree);
        }

        // Hiding instead of replacing keeps steps two and three alive, with their view state,
        // while step one is shown.
        fragmentTransaction.hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentThree).show(forgetPwdFragmentOne).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Removes all three fragments before state is saved. commitAllowingStateLoss avoids the
        // IllegalStateException a plain commit can raise once state saving has begun.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.remove(forgetPwdFragmentOne);
        fragmentTransaction.remove(forgetPwdFragmentTwo);
        fragmentTransaction.remove(forgetPwdFragmentThree);
        fragmentTransaction.commitAllowingStateLoss();
        // Only outState is forwarded to the superclass; outPersistentState is not passed on.
        super.onSaveInstanceState(outState);
    }

    /**
     * MAIN thread mode delivers posted Messages on the UI thread, where fragment transactions must
     * run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(Message msg) {
        // Each branch shows the requested step and hides the other two. A what value that matches
        // none of the three constants leaves the screen unchanged.
        if (msg.what == Constant.FORGETPWD_FRAGMENT_ONE) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentOne).hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentThree).commit();
        } else if (msg.what == Constant.FORGETPWD_FRAGMENT_TWO) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentTwo).hide(forgetPwdFragmentOne).hide(forgetPwdFragmentThree).commit();
        } else if (msg.what == Constant.FORGETPWD_FRAGMENT_THREE) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentThree).hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentOne).commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void applyResult() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void unRegisterSomething() {
        // Mirrors the guard in initView, so calling this when not registered does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressedEvent() {

    }

    @OnClick(R.id.forget_pwd_title_back)
    public void onViewClicked() {
        // The back arrow just closes the activity.
        finish();
    }
}
