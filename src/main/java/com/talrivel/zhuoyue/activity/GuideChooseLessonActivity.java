/*
 * Hosts a two-step lesson-choosing flow in one container. The first step fragment is shown at
 * start. A main-thread EventBus Message carrying the chosen subject list swaps in the second step,
 * along with that list and the caller's entry code. The entry code, read from the intent under
 * TO_LOGIN_TYPE, also decides what closing does, whether from the close image or the back key.
 * initView must register the activity with EventBus before changeFragment can receive anything.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.entity.ThirdLoginEvent;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.fragment.GuideChooseLessonOne;
import com.talrivel.zhuoyue.fragment.GuideChooseLessonTwo;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideChooseLessonActivity extends BaseActivity {


    @BindView(R.id.guide_choose_lesson_close)
    ImageView guideChooseLessonClose;

    @BindView(R.id.guide_choose_lesson_fragment)
    FrameLayout guideChooseLessonFragment;
    /**
     * Both step fragments are built in initView; the second gets its arguments only when a
     * selection message arrives.
     */
    private Fragment guideChooseLessonFragmentOne;
    private Fragment guideChooseLessonFragmentTwo;

    private FragmentTransaction fragmentTransaction;
    private FragmentManager supportFragmentManager;
    /**
     * Entry code from the intent, -1 when the extra is absent; only 1 and 2 change what closing
     * does.
     */
    private int fromWhere;
    private List<VocationNewEntity.chilllBean> childSubjectList;
    /**
     * Third-party login type from the thirdType extra, forwarded by postToLogin; null when the
     * extra is missing.
     */
    public String appType;

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {
        // EventBus throws when one subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fromWhere = getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);
        appType = getIntent().getStringExtra("thirdType");
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        guideChooseLessonFragmentOne = new GuideChooseLessonOne();
        // Tells the first step it is running as part of registration, through LEARNING_FLAG.
        Bundle bundle = BundleFactory.builder()
                .putData(Constant.LEARNING_FLAG, Constant.REGISTER_FLAG).end();
        guideChooseLessonFragmentOne.setArguments(bundle);
        guideChooseLessonFragmentTwo = new GuideChooseLessonTwo();
        fragmentTransaction.add(R.id.guide_choose_lesson_fragment, guideChooseLessonFragmentOne).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(Message msg) {
        // Messages with any other what code are ignored here.
        if (msg.what == Constant.GUIDE_CHOOSE_EXAM_SUB) {
            // Unchecked cast: the sender must put a List of chilllBean in obj, and that list must
            // also be Serializable for the bundle below.
            childSubjectList = (List<VocationNewEntity.chilllBean>) msg.obj;
            for (int i = 0; i < childSubjectList.size(); i++) {
                Log.i("ceshichild", childSubjectList.get(i).getSubjectName() + "---111--name");
            }
            Bundle bundle = BundleFactory.builder()
                    .putData(Constant.CHILD_SUB, (Serializable) childSubjectList)
                    .putData(Constant.TO_LOGIN_TYPE, fromWhere)
                    .end();
            guideChooseLessonFragmentTwo.setArguments(bundle);
            // A FragmentTransaction can be committed only once, so a fresh one is begun instead of
            // reusing the one committed in initView.
            fragmentTransaction = supportFragmentManager.beginTransaction();
            // replace removes the first step from the container, leaving the second step as the
            // fragment shown there.
            fragmentTransaction.replace(R.id.guide_choose_lesson_fragment, guideChooseLessonFragmentTwo).commit();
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
        return R.layout.activity_guide_choose_lesson;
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
        super.unRegisterSomething(this);
    }

    @OnClick(R.id.guide_choose_lesson_close)
    public void onViewClicked() {
        finshToWhere();
    }

    private void finshToWhere() {
        // Code 1 opens the main screen. Code 2 posts a sticky message, which a subscriber
        // registering later still receives, and then finishes this screen. Any other code,
        // including the default -1, does nothing here.
        switch (fromWhere) {
            case 1:
                startActivity(MainActivity.class);
                break;
            case 2:
                Message message = new Message();
                message.what = 27;
                EventBus.getDefault().postSticky(message);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same exit path as the close image and sets the enter/exit animation; the
        // key is still passed to super afterwards.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            finshToWhere();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void postToLogin() {
        // Wraps the stored appType in a ThirdLoginEvent for whichever subscriber handles that
        // event.
        EventBus.getDefault().post(new ThirdLoginEvent(appType));
    }
}
